/*
 * Builds the object graph for the home left-drawer fragment from a HomeLeftDrawerModule and an
 * AppComponent. The Builder requires both before build, and the constructor wires every provider
 * once in initialize. The repository manager is looked up from AppComponent on each request. Every
 * other provider is wrapped in DoubleCheck, so it yields one instance per component. inject then
 * sets the fragment's presenter and adapter, and the adapter given to the presenter is the same
 * object the fragment receives.
 */
package com.valsavio.vpn.di.component;

import com.valsavio.vpn.di.module.HomeLeftDrawerModule;
import com.valsavio.vpn.di.module.HomeLeftDrawerModule_ProvideDrawerAdapterFactory;
import com.valsavio.vpn.di.module.HomeLeftDrawerModule_ProvideDrawerItemListFactory;
import com.valsavio.vpn.di.module.HomeLeftDrawerModule_ProvideHomeLeftDrawerModelFactory;
import com.valsavio.vpn.di.module.HomeLeftDrawerModule_ProvideHomeLeftDrawerViewFactory;
import com.valsavio.vpn.mvp.contract.HomeLeftDrawerContract;
import com.valsavio.vpn.mvp.model.HomeLeftDrawerModel;
import com.valsavio.vpn.mvp.model.HomeLeftDrawerModel_Factory;
import com.valsavio.vpn.mvp.model.entity.local.DrawerItem;
import com.valsavio.vpn.mvp.presenter.HomeLeftDrawerPresenter;
import com.valsavio.vpn.mvp.presenter.HomeLeftDrawerPresenter_Factory;
import com.valsavio.vpn.mvp.ui.adapter.DrawerAdapter;
import com.valsavio.vpn.mvp.ui.fragments.HomeLeftDrawerFragment;
import com.valsavio.vpn.mvp.ui.fragments.HomeLeftDrawerFragment_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerHomeLeftDrawerComponent implements HomeLeftDrawerComponent {
  private Provider<HomeLeftDrawerModel> homeLeftDrawerModelProvider;

  private Provider<HomeLeftDrawerContract.Model> provideHomeLeftDrawerModelProvider;

  private Provider<HomeLeftDrawerContract.View> provideHomeLeftDrawerViewProvider;

  private Provider<List<DrawerItem>> provideDrawerItemListProvider;

  private Provider<DrawerAdapter> provideDrawerAdapterProvider;

  private Provider<HomeLeftDrawerPresenter> homeLeftDrawerPresenterProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private DaggerHomeLeftDrawerComponent(
      HomeLeftDrawerModule homeLeftDrawerModuleParam,
      AppComponent appComponentParam) {
    initialize(homeLeftDrawerModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final HomeLeftDrawerModule homeLeftDrawerModuleParam,
      final AppComponent appComponentParam) {
    // Delegates to AppComponent on each get; a null repository manager fails with a
    // NullPointerException carrying this message instead of being passed on.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          private final AppComponent appComponent = appComponentParam;
          @Override
          public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each provider is assigned before any factory that takes it, so no factory captures a null
    // field; reordering these statements would break that.
    this.homeLeftDrawerModelProvider =
        DoubleCheck.provider(HomeLeftDrawerModel_Factory.create(this.repositoryManagerProvider));
    this.provideHomeLeftDrawerModelProvider =
        DoubleCheck.provider(
            HomeLeftDrawerModule_ProvideHomeLeftDrawerModelFactory.create(
                homeLeftDrawerModuleParam, homeLeftDrawerModelProvider));
    this.provideHomeLeftDrawerViewProvider =
        DoubleCheck.provider(
            HomeLeftDrawerModule_ProvideHomeLeftDrawerViewFactory.create(
                homeLeftDrawerModuleParam));
    // The item list is cached, so the adapter and the presenter receive the same list instance,
    // and changes made through one are visible to the other.
    this.provideDrawerItemListProvider =
        DoubleCheck.provider(
            HomeLeftDrawerModule_ProvideDrawerItemListFactory.create());
    this.provideDrawerAdapterProvider =
        DoubleCheck.provider(
            HomeLeftDrawerModule_ProvideDrawerAdapterFactory.create(
                provideDrawerItemListProvider));
    // The presenter is created lazily on its first get, at which point the model, view, list and
    // adapter are resolved from their cached providers.
    this.homeLeftDrawerPresenterProvider =
        DoubleCheck.provider(
            HomeLeftDrawerPresenter_Factory.create(
                provideHomeLeftDrawerModelProvider,
                provideHomeLeftDrawerViewProvider,
                provideDrawerItemListProvider,
                provideDrawerAdapterProvider));
  }

  @Override
  public void inject(HomeLeftDrawerFragment homeLeftDrawerFragment) {
    injectHomeLeftDrawerFragment(homeLeftDrawerFragment);
  }

  private HomeLeftDrawerFragment injectHomeLeftDrawerFragment(
      HomeLeftDrawerFragment instance) {
    // The presenter is set through the base fragment injector, then the adapter; repeated inject
    // calls on this component hand out the same cached instances.
    BaseFragment_MembersInjector.injectMPresenter(instance, homeLeftDrawerPresenterProvider.get());
    HomeLeftDrawerFragment_MembersInjector.injectMAdapter(
        instance, provideDrawerAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeLeftDrawerModule homeLeftDrawerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either the module or the AppComponent was never set on this
     * builder.
     */
    public HomeLeftDrawerComponent build() {
      Preconditions.checkBuilderRequirement(homeLeftDrawerModule, HomeLeftDrawerModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeLeftDrawerComponent(homeLeftDrawerModule, appComponent);
    }

    public Builder homeLeftDrawerModule(HomeLeftDrawerModule homeLeftDrawerModule) {
      // A null module is rejected here with a NullPointerException rather than later at build.
      this.homeLeftDrawerModule = Preconditions.checkNotNull(homeLeftDrawerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Wires the VIP screen: the AppComponent's app-wide services and VipModule's bindings feed a
 * VipPresenter, which is placed into a VipActivity together with a VipAdapter. Unlike the other
 * screens, the graph also holds a List<Vip> and a VipAdapter built around it, both passed to the
 * presenter. A Builder checks the module and AppComponent, and construction runs initialize once
 * to assign all twelve providers in dependency order. inject(activity) sets the presenter and then
 * the adapter on the activity. App-wide objects are fetched fresh on each request, while
 * everything VipModule provides is cached per component.
 */
package com.valsavio.vpn.di.component;

import android.app.Application;

import com.valsavio.vpn.di.module.VipModule;
import com.valsavio.vpn.di.module.VipModule_ProvideVipAdapterFactory;
import com.valsavio.vpn.di.module.VipModule_ProvideVipListFactory;
import com.valsavio.vpn.di.module.VipModule_ProvideVipModelFactory;
import com.valsavio.vpn.di.module.VipModule_ProvideVipViewFactory;
import com.valsavio.vpn.mvp.contract.VipContract;
import com.valsavio.vpn.mvp.model.VipModel;
import com.valsavio.vpn.mvp.model.VipModel_Factory;
import com.valsavio.vpn.mvp.model.entity.Vip;
import com.valsavio.vpn.mvp.presenter.VipPresenter;
import com.valsavio.vpn.mvp.presenter.VipPresenter_Factory;
import com.valsavio.vpn.mvp.ui.activity.VipActivity;
import com.valsavio.vpn.mvp.ui.activity.VipActivity_MembersInjector;
import com.valsavio.vpn.mvp.ui.adapter.VipAdapter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The list, adapter and presenter bindings are @ActivityScope, so within one component instance
 * the presenter fills the same list that the activity's adapter shows. VipModule's RxPermissions
 * and layout manager bindings are not part of this graph: VipActivity injects neither.
 */
@SuppressWarnings("unchecked")
public final class DaggerVipComponent implements VipComponent {
  /**
   * Holds no value of its own; each get() asks the AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete VipModel, built once from the repository manager, Gson and Application.
   */
  private Provider<VipModel> vipModelProvider;

  /**
   * The presenter's Model; the module's provide method is handed the cached VipModel.
   */
  private Provider<VipContract.Model> provideVipModelProvider;

  /**
   * The view handed to VipModule, cached after its first lookup.
   */
  private Provider<VipContract.View> provideVipViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * VipModule builds it with no arguments, so it depends on no other provider and could be
   * assigned earlier.
   */
  private Provider<List<Vip>> provideVipListProvider;

  /**
   * Cached, so the activity and the presenter receive one and the same adapter.
   */
  private Provider<VipAdapter> provideVipAdapterProvider;

  /**
   * Takes eight providers; its first get() builds the presenter, and later calls return that
   * instance.
   */
  private Provider<VipPresenter> vipPresenterProvider;

  /**
   * Reached only from Builder.build(), after both inputs have been checked.
   */
  private DaggerVipComponent(
      VipModule vipModuleParam, AppComponent appComponentParam) {
    initialize(vipModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order; each factory captures the fields above it.
   */
  private void initialize(
      final VipModule vipModuleParam, final AppComponent appComponentParam) {
    // The app-wide objects are not cached here. Each get() asks appComponent again and rejects a
    // null result.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          // Captures the builder's AppComponent so each get() can query it again.
          private final AppComponent appComponent = appComponentParam;
          @Override
          public IRepositoryManager get() {
            // A null repository manager from the AppComponent throws NullPointerException with
            // this message instead of reaching VipModel.
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.gsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = appComponentParam;
          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = appComponentParam;
          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The factory receives providers rather than values, so the app-wide objects are fetched only
    // when the model is first built.
    this.vipModelProvider =
        DoubleCheck.provider(
            VipModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Must follow vipModelProvider, whose value at this point it captures.
    this.provideVipModelProvider =
        DoubleCheck.provider(
            VipModule_ProvideVipModelFactory.create(
                vipModuleParam, vipModelProvider));
    // Reads only the module, so its position in the order does not matter.
    this.provideVipViewProvider =
        DoubleCheck.provider(
            VipModule_ProvideVipViewFactory.create(vipModuleParam));
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = appComponentParam;
          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.imageLoaderProvider =
        new Factory<ImageLoader>() {
          private final AppComponent appComponent = appComponentParam;
          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                appComponent.imageLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.appManagerProvider =
        new Factory<AppManager>() {
          private final AppComponent appComponent = appComponentParam;
          @Override
          public AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // One list instance, shared by the adapter and the presenter.
    this.provideVipListProvider = DoubleCheck.provider(VipModule_ProvideVipListFactory.create());
    // Must follow provideVipListProvider; the adapter factory gets that cached provider, so the
    // adapter wraps the shared list.
    this.provideVipAdapterProvider =
        DoubleCheck.provider(VipModule_ProvideVipAdapterFactory.create(provideVipListProvider));
    // Last, because it reads every provider assigned above.
    this.vipPresenterProvider =
        DoubleCheck.provider(
            VipPresenter_Factory.create(
                provideVipModelProvider,
                provideVipViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                provideVipListProvider,
                provideVipAdapterProvider));
  }

  @Override
  public void inject(VipActivity activity) {
    // Delegates to the private method, which does both field assignments.
    injectVipActivity(activity);
  }

  private VipActivity injectVipActivity(VipActivity instance) {
    // Both this and the adapter below come from cached providers, so the adapter set on the
    // activity is the same one the presenter was given.
    BaseActivity_MembersInjector.injectMPresenter(instance, vipPresenterProvider.get());
    // A second inject through this component sets the same adapter and presenter on the new
    // activity.
    VipActivity_MembersInjector.injectAdapter(instance, provideVipAdapterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build() checks them.
   */
  public static final class Builder {
    private VipModule vipModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both vipModule and appComponent are required; if either is missing, build() throws
     * IllegalStateException.
     */
    public VipComponent build() {
      // The module is checked first, so when both inputs are missing the error names VipModule.
      Preconditions.checkBuilderRequirement(vipModule, VipModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVipComponent(vipModule, appComponent);
    }

    public Builder vipModule(VipModule vipModule) {
      // Null throws NullPointerException here; calling again replaces the earlier module.
      this.vipModule = Preconditions.checkNotNull(vipModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds the object graph for the main screen from a MainModule and an AppComponent, serving both
 * MainActivity and MainFragment. initialize routes the repository manager into MainModel and wraps
 * it as the contract model. It then combines that model with the module's view and the app's
 * RxErrorHandler into a MainPresenter. The model, view and presenter providers are cached per
 * component, so an activity and a fragment injected by the same component share one presenter.
 */
package com.valsavio.vpn.di.component;

import com.valsavio.vpn.di.module.MainModule;
import com.valsavio.vpn.di.module.MainModule_ProvideMainModelFactory;
import com.valsavio.vpn.di.module.MainModule_ProvideMainViewFactory;
import com.valsavio.vpn.mvp.contract.MainContract;
import com.valsavio.vpn.mvp.model.MainModel;
import com.valsavio.vpn.mvp.model.MainModel_Factory;
import com.valsavio.vpn.mvp.presenter.MainPresenter;
import com.valsavio.vpn.mvp.presenter.MainPresenter_Factory;
import com.valsavio.vpn.mvp.ui.activity.MainActivity;
import com.valsavio.vpn.mvp.ui.fragments.MainFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerMainComponent implements MainComponent {
  private Provider<MainModel> mainModelProvider;

  private Provider<MainContract.Model> provideMainModelProvider;

  private Provider<MainContract.View> provideMainViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private DaggerMainComponent(MainModule mainModuleParam, AppComponent appComponentParam) {
    initialize(mainModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final MainModule mainModuleParam, final AppComponent appComponentParam) {
    // Reads the repository manager from AppComponent on every get, failing with a
    // NullPointerException if it returns null.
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
    // The model provider is assigned before the contract binding that wraps it, so that factory
    // receives a non-null provider.
    this.mainModelProvider = DoubleCheck.provider(MainModel_Factory.create(this.repositoryManagerProvider));
    this.provideMainModelProvider =
        DoubleCheck.provider(
            MainModule_ProvideMainModelFactory.create(mainModuleParam, mainModelProvider));
    this.provideMainViewProvider =
        DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(mainModuleParam));
    // The error handler is looked up the same uncached way, but because the presenter is cached it
    // is only requested when that presenter is first built.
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
    // All three inputs must be assigned above this line, because the presenter factory keeps the
    // provider references it is given.
    this.mainPresenterProvider =
        DoubleCheck.provider(MainPresenter_Factory.create(
            provideMainModelProvider, provideMainViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(MainFragment mainFragment) {
    injectMainFragment(mainFragment);
  }

  /**
   * MainActivity receives only the presenter; no other member is set.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  private MainFragment injectMainFragment(MainFragment instance) {
    // The fragment gets the same cached presenter as the activity when both are injected by one
    // component.
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when mainModule or appComponent was not supplied before build.
     */
    public MainComponent build() {
      Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainComponent(mainModule, appComponent);
    }

    public Builder mainModule(MainModule mainModule) {
      // Null is rejected immediately with a NullPointerException.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

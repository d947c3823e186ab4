/*
 * Builds the object graph that gives BindEmailActivity its presenter. Builder collects a
 * BindEmailModule and an AppComponent, and build checks both and constructs the component.
 * initialize then connects one provider per dependency. App-wide services are fetched from the
 * AppComponent on every get(). The model, the contract model, the contract view and the presenter
 * are wrapped in DoubleCheck, so each is created on first use and reused for as long as this
 * component lives. inject reads the presenter provider and stores the result in the activity's
 * mPresenter field.
 */
package com.valsavio.vpn.di.component;

import android.app.Application;

import com.valsavio.vpn.di.module.BindEmailModule;
import com.valsavio.vpn.di.module.BindEmailModule_ProvideBindEmailModelFactory;
import com.valsavio.vpn.di.module.BindEmailModule_ProvideBindEmailViewFactory;
import com.valsavio.vpn.mvp.contract.BindEmailContract;
import com.valsavio.vpn.mvp.model.BindEmailModel;
import com.valsavio.vpn.mvp.model.BindEmailModel_Factory;
import com.valsavio.vpn.mvp.presenter.BindEmailPresenter;
import com.valsavio.vpn.mvp.presenter.BindEmailPresenter_Factory;
import com.valsavio.vpn.mvp.ui.activity.BindEmailActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The model, view and presenter bindings are @ActivityScope, so one component instance hands out
 * a single BindEmailPresenter.
 */
@SuppressWarnings("unchecked")
public final class DaggerBindEmailComponent implements BindEmailComponent {
  /**
   * Assigned only in initialize, which the constructor calls before the component is returned. No
   * field is null after build.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete model, built from the repository manager, Gson and Application. It is passed on
   * only through provideBindEmailModelProvider.
   */
  private Provider<BindEmailModel> bindEmailModelProvider;

  /**
   * The contract-typed model comes from the module method, which receives the cached
   * BindEmailModel; its DoubleCheck keeps whatever that method returns.
   */
  private Provider<BindEmailContract.Model> provideBindEmailModelProvider;

  /**
   * Depends only on the module, so the view object is whatever the module was built with, cached
   * after the first call.
   */
  private Provider<BindEmailContract.View> provideBindEmailViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached, so every inject call on this component gets the same presenter. A new component from a
   * new build gets a new one.
   */
  private Provider<BindEmailPresenter> bindEmailPresenterProvider;

  private DaggerBindEmailComponent(
      BindEmailModule bindEmailModuleParam, AppComponent appComponentParam) {
    // All wiring happens here, so a component is complete before builder().build() returns it.
    initialize(bindEmailModuleParam, appComponentParam);
  }

  /**
   * Each Builder is new and empty; both setters must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order; each factory captures the fields above it.
   */
  private void initialize(
      final BindEmailModule bindEmailModuleParam, final AppComponent appComponentParam) {
    // The app-wide objects are not cached here. Each get() asks appComponent again and rejects a
    // null result.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          // Holds the AppComponent passed to build. Every get() calls it again, with no
          // per-component copy.
          private final AppComponent appComponent = appComponentParam;
          @Override
          public IRepositoryManager get() {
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
    // DoubleCheck memoizes the factory, so BindEmailModel is constructed once, from the first Gson
    // and Application returned, and those are not fetched again.
    this.bindEmailModelProvider =
        DoubleCheck.provider(
            BindEmailModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The first call to get() triggers the module method and, through bindEmailModelProvider, the
    // model's constructor.
    this.provideBindEmailModelProvider =
        DoubleCheck.provider(
            BindEmailModule_ProvideBindEmailModelFactory.create(
                bindEmailModuleParam, bindEmailModelProvider));
    // No AppComponent services are involved; only the module is captured.
    this.provideBindEmailViewProvider =
        DoubleCheck.provider(
            BindEmailModule_ProvideBindEmailViewFactory.create(bindEmailModuleParam));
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
    // Last, because it reads every provider assigned above.
    this.bindEmailPresenterProvider =
        DoubleCheck.provider(
            BindEmailPresenter_Factory.create(
                provideBindEmailModelProvider,
                provideBindEmailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(BindEmailActivity activity) {
    // Delegates to the private helper, whose returned instance is ignored here.
    injectBindEmailActivity(activity);
  }

  private BindEmailActivity injectBindEmailActivity(BindEmailActivity instance) {
    // The first call to get() creates the presenter and its cached model and view; later
    // injections reuse them. Application, RxErrorHandler, ImageLoader and AppManager are fetched
    // fresh from the AppComponent when the presenter is first built.
    BaseActivity_MembersInjector.injectMPresenter(instance, bindEmailPresenterProvider.get());
    return instance;
  }

  /**
   * Fields start null, and build rejects any that are still unset.
   */
  public static final class Builder {
    private BindEmailModule bindEmailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both bindEmailModule and appComponent are required; if either is missing, build() throws
     * IllegalStateException.
     */
    public BindEmailComponent build() {
      // Both checks run before construction, so a missing module fails even if the AppComponent
      // was set.
      Preconditions.checkBuilderRequirement(bindEmailModule, BindEmailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBindEmailComponent(bindEmailModule, appComponent);
    }

    public Builder bindEmailModule(BindEmailModule bindEmailModule) {
      // A null is rejected here with NullPointerException, not later in build. Calling this setter
      // again replaces the earlier module.
      this.bindEmailModule = Preconditions.checkNotNull(bindEmailModule);
      return this;
    }

    /**
     * Same rule as the module setter: null throws at once, and a second call overwrites the first.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

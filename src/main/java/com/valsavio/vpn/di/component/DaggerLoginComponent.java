/*
 * Builds the object graph for the login screen. A LoginModule provides the view and the model
 * binding, and an AppComponent provides the repository manager, Gson, Application, error handler,
 * image loader and app manager. Builder.build() checks both inputs and constructs the component,
 * whose constructor calls initialize to assign all ten provider fields. inject(LoginActivity) then
 * gives the activity its presenter through the base-activity injector. The presenter, model and
 * view providers cache their results inside this component, so each component yields one
 * presenter.
 */
package com.valsavio.vpn.di.component;

import android.app.Application;

import com.valsavio.vpn.di.module.LoginModule;
import com.valsavio.vpn.di.module.LoginModule_ProvideLoginModelFactory;
import com.valsavio.vpn.di.module.LoginModule_ProvideLoginViewFactory;
import com.valsavio.vpn.mvp.contract.LoginContract;
import com.valsavio.vpn.mvp.model.LoginModel;
import com.valsavio.vpn.mvp.model.LoginModel_Factory;
import com.valsavio.vpn.mvp.presenter.LoginPresenter;
import com.valsavio.vpn.mvp.presenter.LoginPresenter_Factory;
import com.valsavio.vpn.mvp.ui.activity.LoginActivity;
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
 * a single LoginPresenter.
 */
@SuppressWarnings("unchecked")
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Has no cache; each get() calls appComponent.repositoryManager() again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete LoginModel, built once from three app-wide providers and then reused.
   */
  private Provider<LoginModel> loginModelProvider;

  /**
   * The module hands back the LoginModel it is given, so this binding and the cached LoginModel
   * refer to the same object.
   */
  private Provider<LoginContract.Model> provideLoginModelProvider;

  /**
   * Returns the view that was passed to LoginModule's constructor, cached after the first lookup.
   */
  private Provider<LoginContract.View> provideLoginViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The first get() builds the LoginPresenter; later get() calls on this component return the
   * cached presenter.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Reached only through Builder.build(), so both arguments are already known to be non-null.
   */
  private DaggerLoginComponent(
      LoginModule loginModuleParam, AppComponent appComponentParam) {
    initialize(loginModuleParam, appComponentParam);
  }

  /**
   * Each call gives a new Builder with no inputs set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order; each factory captures the fields above it.
   */
  private void initialize(
      final LoginModule loginModuleParam, final AppComponent appComponentParam) {
    // The app-wide objects are not cached here. Each get() asks appComponent again and rejects a
    // null result.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          // Holds the AppComponent given to the builder, which stays the source of this value for
          // the component's lifetime.
          private final AppComponent appComponent = appComponentParam;
          @Override
          public IRepositoryManager get() {
            // Throws NullPointerException with the message below if the AppComponent returns null,
            // instead of passing null into the model or presenter.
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
    // The factory receives the three providers, not their values, so the app-wide objects are
    // fetched only when the model is first built.
    this.loginModelProvider =
        DoubleCheck.provider(
            LoginModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Takes loginModelProvider as input, so this assignment has to come after it.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginModelFactory.create(
                loginModuleParam, loginModelProvider));
    // Reads only the module, so it could be assigned anywhere before the presenter.
    this.provideLoginViewProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginViewFactory.create(loginModuleParam));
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
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                provideLoginModelProvider,
                provideLoginViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // The first inject builds the presenter, which draws the model, view and app-wide objects
    // through their providers; injecting a second activity through the same component gives it the
    // same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build() checks them.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both loginModule and appComponent are required; if either is missing, build() throws
     * IllegalStateException.
     */
    public LoginComponent build() {
      // LoginModule is checked first, so when both inputs are missing the error names LoginModule.
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginComponent(loginModule, appComponent);
    }

    public Builder loginModule(LoginModule loginModule) {
      // Null is rejected here with NullPointerException; calling the setter again replaces the
      // earlier module.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The same rule holds here: null throws at once, and a later call replaces the earlier
      // AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

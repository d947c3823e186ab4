/*
 * Wires the change-password screen: an AppComponent supplies app-wide services, a
 * ChangePasswordModule supplies the view and the model binding, and from these a
 * ChangePasswordPresenter is built and placed into a ChangePasswordActivity. Callers take a
 * Builder, set both inputs and call build(). The private constructor then runs initialize once,
 * which assigns all ten provider fields. inject(activity) then pulls the presenter through those
 * providers. App-wide objects are fetched from the AppComponent on each request, while the model,
 * view and presenter are cached inside this component by DoubleCheck.
 */
package com.valsavio.vpn.di.component;

import android.app.Application;

import com.valsavio.vpn.di.module.ChangePasswordModule;
import com.valsavio.vpn.di.module.ChangePasswordModule_ProvideChangePasswordModelFactory;
import com.valsavio.vpn.di.module.ChangePasswordModule_ProvideChangePasswordViewFactory;
import com.valsavio.vpn.mvp.contract.ChangePasswordContract;
import com.valsavio.vpn.mvp.model.ChangePasswordModel;
import com.valsavio.vpn.mvp.model.ChangePasswordModel_Factory;
import com.valsavio.vpn.mvp.presenter.ChangePasswordPresenter;
import com.valsavio.vpn.mvp.presenter.ChangePasswordPresenter_Factory;
import com.valsavio.vpn.mvp.ui.activity.ChangePasswordActivity;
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
 * a single ChangePasswordPresenter.
 */
@SuppressWarnings("unchecked")
public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  /**
   * Asks the AppComponent for the repository manager on each get(); the model factory reads it.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The first get() builds a ChangePasswordModel from the repository manager, Gson and
   * Application, then keeps that one instance.
   */
  private Provider<ChangePasswordModel> changePasswordModelProvider;

  /**
   * This is the Model the presenter receives; the module's provide method is handed the cached
   * model above.
   */
  private Provider<ChangePasswordContract.Model> provideChangePasswordModelProvider;

  private Provider<ChangePasswordContract.View> provideChangePasswordViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The first get() builds the presenter from six providers, and later calls return that same
   * instance.
   */
  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or AppComponent.
   */
  private DaggerChangePasswordComponent(
      ChangePasswordModule changePasswordModuleParam, AppComponent appComponentParam) {
    initialize(changePasswordModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order; each factory captures the fields above it.
   */
  private void initialize(
      final ChangePasswordModule changePasswordModuleParam, final AppComponent appComponentParam) {
    // The app-wide objects are not cached here. Each get() asks appComponent again and rejects a
    // null result.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          // Captured so get() can call back into the AppComponent; the factory itself stores no
          // result.
          private final AppComponent appComponent = appComponentParam;
          @Override
          public IRepositoryManager get() {
            // If the AppComponent returns null, this throws NullPointerException with the message
            // below, so a missing app-wide service fails at lookup rather than later inside the
            // model.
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
    // Because DoubleCheck caches the result, the model binding and therefore the presenter share
    // one ChangePasswordModel per component.
    this.changePasswordModelProvider =
        DoubleCheck.provider(
            ChangePasswordModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Must be assigned after changePasswordModelProvider, which it takes as an argument; assigned
    // earlier, it would capture a null provider.
    this.provideChangePasswordModelProvider =
        DoubleCheck.provider(
            ChangePasswordModule_ProvideChangePasswordModelFactory.create(
                changePasswordModuleParam, changePasswordModelProvider));
    // Reads only the module, so its place among the other assignments does not matter.
    this.provideChangePasswordViewProvider =
        DoubleCheck.provider(
            ChangePasswordModule_ProvideChangePasswordViewFactory.create(changePasswordModuleParam));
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
    this.changePasswordPresenterProvider =
        DoubleCheck.provider(
            ChangePasswordPresenter_Factory.create(
                provideChangePasswordModelProvider,
                provideChangePasswordViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    injectChangePasswordActivity(activity);
  }

  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    // On the first inject, get() builds the presenter, pulling the model, view and app-wide
    // objects through their providers; a second inject on the same component receives the same
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, changePasswordPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once, while build() reports any input that was never set.
   */
  public static final class Builder {
    private ChangePasswordModule changePasswordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both changePasswordModule and appComponent are required; if either is missing, build() throws
     * IllegalStateException.
     */
    public ChangePasswordComponent build() {
      // The checks run in this order, so when both inputs are missing the error names
      // ChangePasswordModule.
      Preconditions.checkBuilderRequirement(changePasswordModule, ChangePasswordModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChangePasswordComponent(changePasswordModule, appComponent);
    }

    public Builder changePasswordModule(ChangePasswordModule changePasswordModule) {
      // A null module throws NullPointerException here, before build(); a second call replaces the
      // earlier module.
      this.changePasswordModule = Preconditions.checkNotNull(changePasswordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Assembles the register screen's dependencies from a RegisterModule and the app-wide
 * AppComponent, then hands a RegisterPresenter to a RegisterActivity. Callers take a Builder, set
 * both inputs and call build(). Construction runs initialize, which assigns the providers in an
 * order where each one reads only fields assigned before it. inject(activity) then gets the
 * presenter from its cached provider and places it on the activity through the base-activity
 * injector. App-wide services are fetched fresh from the AppComponent on each request, while the
 * model, view and presenter are kept once per component.
 */
package com.valsavio.vpn.di.component;

import android.app.Application;

import com.valsavio.vpn.di.module.RegisterModule;
import com.valsavio.vpn.di.module.RegisterModule_ProvideRegisterModelFactory;
import com.valsavio.vpn.di.module.RegisterModule_ProvideRegisterViewFactory;
import com.valsavio.vpn.mvp.contract.RegisterContract;
import com.valsavio.vpn.mvp.model.RegisterModel;
import com.valsavio.vpn.mvp.model.RegisterModel_Factory;
import com.valsavio.vpn.mvp.presenter.RegisterPresenter;
import com.valsavio.vpn.mvp.presenter.RegisterPresenter_Factory;
import com.valsavio.vpn.mvp.ui.activity.RegisterActivity;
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
 * a single RegisterPresenter.
 */
@SuppressWarnings("unchecked")
public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Caches the RegisterModel built from the repository manager, Gson and Application.
   */
  private Provider<RegisterModel> registerModelProvider;

  /**
   * The Model the presenter receives; the module's provide method is handed the cached
   * RegisterModel.
   */
  private Provider<RegisterContract.Model> provideRegisterModelProvider;

  /**
   * Returns the view that RegisterModule was constructed with, looked up once and then cached.
   */
  private Provider<RegisterContract.View> provideRegisterViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached, so repeated injects through this component share one RegisterPresenter.
   */
  private Provider<RegisterPresenter> registerPresenterProvider;

  /**
   * Only Builder.build() calls this, and only after confirming both inputs are set.
   */
  private DaggerRegisterComponent(
      RegisterModule registerModuleParam, AppComponent appComponentParam) {
    initialize(registerModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order; each factory captures the fields above it.
   */
  private void initialize(
      final RegisterModule registerModuleParam, final AppComponent appComponentParam) {
    // The app-wide objects are not cached here. Each get() asks appComponent again and rejects a
    // null result.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          // Keeps a reference to the AppComponent instead of its current value, so each get() asks
          // again.
          private final AppComponent appComponent = appComponentParam;
          @Override
          public IRepositoryManager get() {
            // A null result from the AppComponent becomes a NullPointerException with this
            // message, so the failure happens at the lookup and not in a consumer.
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
    // The model and the presenter both read this provider.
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
    // Only this cached model is handed to the module's model binding.
    this.registerModelProvider =
        DoubleCheck.provider(
            RegisterModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Needs registerModelProvider to be assigned already, since it captures that field's current
    // value.
    this.provideRegisterModelProvider =
        DoubleCheck.provider(
            RegisterModule_ProvideRegisterModelFactory.create(
                registerModuleParam, registerModelProvider));
    // Depends only on the module, so its place in the order is free.
    this.provideRegisterViewProvider =
        DoubleCheck.provider(
            RegisterModule_ProvideRegisterViewFactory.create(registerModuleParam));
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
    this.registerPresenterProvider =
        DoubleCheck.provider(
            RegisterPresenter_Factory.create(
                provideRegisterModelProvider,
                provideRegisterViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(RegisterActivity activity) {
    // Delegates to the private method, which does the field assignment.
    injectRegisterActivity(activity);
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    // get() builds the presenter on first use, and with it the model and view through their
    // providers; a later inject gets the same cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, registerPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs: setters reject null at once, while build() catches inputs
   * that were never set.
   */
  public static final class Builder {
    private RegisterModule registerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both registerModule and appComponent are required; if either is missing, build() throws
     * IllegalStateException.
     */
    public RegisterComponent build() {
      // The module check comes first, so when both inputs are missing the reported class is
      // RegisterModule.
      Preconditions.checkBuilderRequirement(registerModule, RegisterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRegisterComponent(registerModule, appComponent);
    }

    public Builder registerModule(RegisterModule registerModule) {
      // A null argument throws NullPointerException here; a repeated call overwrites the earlier
      // module.
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws here too, and a repeated call overwrites the earlier AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Produces VipPresenter instances from eight providers: get() calls the constructor with six of
 * them, then fills the vips and adapter fields through VipPresenter_MembersInjector. The providers
 * are stored once at construction, and create is the static route to a factory. newInstance only
 * calls the constructor, so a presenter made with it alone keeps null vips and adapter until its
 * fields are injected.
 */
package com.valsavio.vpn.mvp.presenter;

import android.app.Application;

import com.valsavio.vpn.mvp.contract.VipContract;
import com.valsavio.vpn.mvp.model.entity.Vip;
import com.valsavio.vpn.mvp.ui.adapter.VipAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipPresenter_Factory implements Factory<VipPresenter> {
  /**
   * This and the next five providers supply the constructor arguments, in the constructor's order.
   */
  private final Provider<VipContract.Model> modelProvider;

  private final Provider<VipContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The two field providers are used only after the instance exists, in get().
   */
  private final Provider<List<Vip>> vipsProvider;

  private final Provider<VipAdapter> adapterProvider;

  public VipPresenter_Factory(
      Provider<VipContract.Model> modelProvider,
      Provider<VipContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Vip>> vipsProvider,
      Provider<VipAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.vipsProvider = vipsProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public VipPresenter get() {
    // Each get() asks every provider for a value; whether that yields a new object or a shared one
    // depends on the provider's scope.
    VipPresenter instance =
        newInstance(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get());
    // Field injection must follow construction because the fields belong to the finished instance;
    // a loader called before these two lines would find null fields.
    VipPresenter_MembersInjector.injectVips(instance, vipsProvider.get());
    VipPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static VipPresenter_Factory create(
      Provider<VipContract.Model> modelProvider,
      Provider<VipContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Vip>> vipsProvider,
      Provider<VipAdapter> adapterProvider) {
    return new VipPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        vipsProvider,
        adapterProvider);
  }

  /**
   * Plain constructor call with no field injection.
   */
  public static VipPresenter newInstance(
      VipContract.Model model,
      VipContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new VipPresenter(model, rootView, handler, application, imageLoader, appManager);
  }
}

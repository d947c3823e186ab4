/*
 * Dagger factory for BindEmailPresenter, holding one provider for each of the six constructor
 * arguments. get asks every provider for a value on each call and passes the values in constructor
 * order to newInstance. create is a static alternative to the constructor. newInstance builds the
 * presenter directly from values the caller already has.
 */
package com.valsavio.vpn.mvp.presenter;

import android.app.Application;

import com.valsavio.vpn.mvp.contract.BindEmailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindEmailPresenter_Factory implements Factory<BindEmailPresenter> {
  /**
   * Providers are stored instead of their values, so nothing is resolved until get runs.
   */
  private final Provider<BindEmailContract.Model> modelProvider;

  private final Provider<BindEmailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BindEmailPresenter_Factory(
      Provider<BindEmailContract.Model> modelProvider,
      Provider<BindEmailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call fetches from every provider again. Whether two presenters share arguments depends on
   * how the providers are bound, not on this method.
   */
  @Override
  public BindEmailPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static BindEmailPresenter_Factory create(
      Provider<BindEmailContract.Model> modelProvider,
      Provider<BindEmailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BindEmailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Arguments are passed by position, so their order must match BindEmailPresenter's constructor
   * exactly.
   */
  public static BindEmailPresenter newInstance(BindEmailContract.Model model, BindEmailContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
    return new BindEmailPresenter(model, rootView, handler, application, imageLoader, appManager);
  }
}

/*
 * Dagger factory for ChangePasswordPresenter, with one provider per constructor argument. get
 * reads each provider once per call and forwards the six values, in order, to newInstance.
 * newInstance calls the presenter's constructor. create wraps the providers in a new factory,
 * equivalent to calling the constructor directly.
 */
package com.valsavio.vpn.mvp.presenter;

import android.app.Application;

import com.valsavio.vpn.mvp.contract.ChangePasswordContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  /**
   * These six providers mirror the presenter's constructor parameters one for one. Adding a
   * constructor argument means adding a provider here and in create.
   */
  private final Provider<ChangePasswordContract.Model> modelProvider;

  private final Provider<ChangePasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChangePasswordPresenter_Factory(
      Provider<ChangePasswordContract.Model> modelProvider,
      Provider<ChangePasswordContract.View> rootViewProvider,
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
   * Nothing is cached here, so each get builds a new presenter from freshly requested values. Any
   * sharing comes from how the providers themselves are bound.
   */
  @Override
  public ChangePasswordPresenter get() {
    return newInstance(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static ChangePasswordPresenter_Factory create(
      Provider<ChangePasswordContract.Model> modelProvider,
      Provider<ChangePasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChangePasswordPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Passing arguments by position means this order has to stay identical to the presenter
   * constructor's parameter order.
   */
  public static ChangePasswordPresenter newInstance(
      ChangePasswordContract.Model model,
      ChangePasswordContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new ChangePasswordPresenter(
        model, rootView, handler, application, imageLoader, appManager);
  }
}

/*
 * Creates ServerNodePresenter for dependency injection in two steps. get calls the constructor
 * with the model and the view, then assigns the error handler through
 * ServerNodePresenter_MembersInjector. newInstance performs only the first step, so a presenter
 * made through newInstance alone has no error handler until injectMErrorHandler is called.
 */
package com.valsavio.vpn.mvp.presenter;

import com.valsavio.vpn.mvp.contract.ServerNodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ServerNodePresenter_Factory implements Factory<ServerNodePresenter> {
  private final Provider<ServerNodeContract.Model> modelProvider;

  private final Provider<ServerNodeContract.View> rootViewProvider;

  /**
   * Read once per get call, after the model and view providers.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ServerNodePresenter_Factory(
      Provider<ServerNodeContract.Model> modelProvider,
      Provider<ServerNodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ServerNodePresenter get() {
    ServerNodePresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    // Has to follow construction, because the handler is a field rather than a constructor
    // argument.
    ServerNodePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ServerNodePresenter_Factory create(
      Provider<ServerNodeContract.Model> modelProvider,
      Provider<ServerNodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ServerNodePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ServerNodePresenter newInstance(
      ServerNodeContract.Model model, ServerNodeContract.View rootView) {
    return new ServerNodePresenter(model, rootView);
  }
}

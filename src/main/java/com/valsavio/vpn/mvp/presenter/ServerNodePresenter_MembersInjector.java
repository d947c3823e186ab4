/*
 * Assigns the error handler field of an existing ServerNodePresenter. injectMembers reads the
 * provider once per call and delegates to the static injectMErrorHandler, which the factory also
 * calls directly.
 */
package com.valsavio.vpn.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ServerNodePresenter_MembersInjector implements MembersInjector<ServerNodePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ServerNodePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ServerNodePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ServerNodePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ServerNodePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      ServerNodePresenter instance, RxErrorHandler mErrorHandler) {
    // A direct field write. It works only because the field is not private and this class is in
    // the same package.
    instance.mErrorHandler = mErrorHandler;
  }
}

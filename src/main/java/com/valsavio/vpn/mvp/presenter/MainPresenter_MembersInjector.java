/*
 * Dagger members injector for MainPresenter: once the presenter is constructed, injectMembers
 * takes one RxErrorHandler from the provider and stores it in the presenter's mErrorHandler field.
 */
package com.valsavio.vpn.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MainPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MainPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // The provider is asked on every call, so whether presenters share one handler depends on how
    // the provider is scoped.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class has to stay in the presenter's
   * package.
   */
  public static void injectMErrorHandler(MainPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}

/*
 * Injects WelcomeActivity's only injected member, the presenter. It asks the provider on each
 * injectMembers call and sets the value through the base activity's injector.
 */
package com.valsavio.vpn.mvp.ui.activity;

import com.valsavio.vpn.mvp.presenter.ServerNodePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<ServerNodePresenter> mPresenterProvider;

  public WelcomeActivity_MembersInjector(Provider<ServerNodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor.
   */
  public static MembersInjector<WelcomeActivity> create(
      Provider<ServerNodePresenter> mPresenterProvider) {
    return new WelcomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

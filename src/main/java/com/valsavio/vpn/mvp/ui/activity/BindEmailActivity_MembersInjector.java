/*
 * Injects BindEmailActivity's presenter: injectMembers takes one presenter from the provider and
 * stores it into the inherited mPresenter field through the base activity's injector. create wraps
 * the provider in a new injector, and the provider is the only state kept.
 */
package com.valsavio.vpn.mvp.ui.activity;

import com.valsavio.vpn.mvp.presenter.BindEmailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindEmailActivity_MembersInjector implements MembersInjector<BindEmailActivity> {
  private final Provider<BindEmailPresenter> mPresenterProvider;

  public BindEmailActivity_MembersInjector(Provider<BindEmailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindEmailActivity> create(
      Provider<BindEmailPresenter> mPresenterProvider) {
    return new BindEmailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindEmailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Injects ChangePasswordActivity's presenter: injectMembers takes one presenter from the provider
 * and stores it into the inherited mPresenter field through the base activity's injector. create
 * wraps the provider in a new injector, and the provider is the only state kept.
 */
package com.valsavio.vpn.mvp.ui.activity;

import com.valsavio.vpn.mvp.presenter.ChangePasswordPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePasswordPresenter> mPresenterProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<ChangePasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ChangePasswordPresenter> mPresenterProvider) {
    return new ChangePasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // Every call asks the provider again, so each injection may receive a different presenter
    // depending on its scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

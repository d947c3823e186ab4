/*
 * Sets the presenter on a RegisterActivity: each injectMembers call takes one RegisterPresenter
 * from the Provider and hands it to BaseActivity_MembersInjector, which assigns the activity's
 * presenter field.
 */
package com.valsavio.vpn.mvp.ui.activity;

import com.valsavio.vpn.mvp.presenter.RegisterPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that only wraps the constructor with the same Provider.
   */
  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterPresenter> mPresenterProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

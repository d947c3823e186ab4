/*
 * Injects a MainFragment's presenter: create wraps a MainPresenter provider, and each
 * injectMembers call takes a value from that provider and sets it on the instance.
 */
package com.valsavio.vpn.mvp.ui.fragments;

import com.valsavio.vpn.mvp.presenter.MainPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public MainFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<MainPresenter> mPresenterProvider) {
    return new MainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Delegates to the base fragment's injector, which assigns the presenter field on the given
    // instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

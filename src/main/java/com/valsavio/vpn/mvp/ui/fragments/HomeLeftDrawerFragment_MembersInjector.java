/*
 * Fills the two injected fields of HomeLeftDrawerFragment from Dagger providers. create stores the
 * providers, and injectMembers takes one value from each. It writes the presenter through the base
 * fragment's injector first, then writes the adapter directly.
 */
package com.valsavio.vpn.mvp.ui.fragments;

import com.valsavio.vpn.mvp.presenter.HomeLeftDrawerPresenter;
import com.valsavio.vpn.mvp.ui.adapter.DrawerAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeLeftDrawerFragment_MembersInjector implements MembersInjector<HomeLeftDrawerFragment> {
  private final Provider<HomeLeftDrawerPresenter> mPresenterProvider;

  private final Provider<DrawerAdapter> mAdapterProvider;

  public HomeLeftDrawerFragment_MembersInjector(
      Provider<HomeLeftDrawerPresenter> mPresenterProvider,
      Provider<DrawerAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<HomeLeftDrawerFragment> create(
      Provider<HomeLeftDrawerPresenter> mPresenterProvider, Provider<DrawerAdapter> mAdapterProvider
      ) {
    return new HomeLeftDrawerFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(HomeLeftDrawerFragment instance) {
    // Both fields are assigned before injectMembers returns, so the fragment can use them as soon
    // as injection finishes.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Assigns the field directly, which works only because mAdapter is package-visible and this
   * class is in the same package.
   */
  public static void injectMAdapter(HomeLeftDrawerFragment instance, DrawerAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}

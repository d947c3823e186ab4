/*
 * Fills a VipActivity's injected members from two providers. injectMembers asks each provider on
 * every call and sets the presenter through the base activity's injector. It then assigns the
 * adapter field directly, which works because the field is package-private in this same package.
 */
package com.valsavio.vpn.mvp.ui.activity;

import com.valsavio.vpn.mvp.presenter.VipPresenter;
import com.valsavio.vpn.mvp.ui.adapter.VipAdapter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipActivity_MembersInjector implements MembersInjector<VipActivity> {
  private final Provider<VipPresenter> mPresenterProvider;

  private final Provider<VipAdapter> adapterProvider;

  public VipActivity_MembersInjector(Provider<VipPresenter> mPresenterProvider,
      Provider<VipAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<VipActivity> create(
      Provider<VipPresenter> mPresenterProvider, Provider<VipAdapter> adapterProvider) {
    return new VipActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(VipActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static, so a caller can set the adapter without building an injector.
   */
  public static void injectAdapter(VipActivity instance, VipAdapter adapter) {
    instance.adapter = adapter;
  }
}

/*
 * Dagger factory for HomeLeftDrawerPresenter. get first builds the presenter with only the model
 * and view, then sets its list and adapter fields through the static methods of
 * HomeLeftDrawerPresenter_MembersInjector. Each call requests fresh values from all four
 * providers. newInstance calls the constructor only and sets neither field.
 */
package com.valsavio.vpn.mvp.presenter;

import com.valsavio.vpn.mvp.contract.HomeLeftDrawerContract;
import com.valsavio.vpn.mvp.model.entity.local.DrawerItem;
import com.valsavio.vpn.mvp.ui.adapter.DrawerAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class HomeLeftDrawerPresenter_Factory implements Factory<HomeLeftDrawerPresenter> {
  private final Provider<HomeLeftDrawerContract.Model> modelProvider;

  private final Provider<HomeLeftDrawerContract.View> rootViewProvider;

  private final Provider<List<DrawerItem>> mDrawerItemsProvider;

  private final Provider<DrawerAdapter> mAdapterProvider;

  public HomeLeftDrawerPresenter_Factory(
      Provider<HomeLeftDrawerContract.Model> modelProvider,
      Provider<HomeLeftDrawerContract.View> rootViewProvider,
      Provider<List<DrawerItem>> mDrawerItemsProvider,
      Provider<DrawerAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mDrawerItemsProvider = mDrawerItemsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public HomeLeftDrawerPresenter get() {
    // Construction must come first, because the field injection below needs an existing instance.
    // Until those two lines run, mDrawerItems and mAdapter are null.
    HomeLeftDrawerPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    HomeLeftDrawerPresenter_MembersInjector.injectMDrawerItems(instance, mDrawerItemsProvider.get());
    HomeLeftDrawerPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static HomeLeftDrawerPresenter_Factory create(
      Provider<HomeLeftDrawerContract.Model> modelProvider,
      Provider<HomeLeftDrawerContract.View> rootViewProvider,
      Provider<List<DrawerItem>> mDrawerItemsProvider,
      Provider<DrawerAdapter> mAdapterProvider) {
    return new HomeLeftDrawerPresenter_Factory(modelProvider, rootViewProvider, mDrawerItemsProvider, mAdapterProvider);
  }

  /**
   * Returns a presenter whose list and adapter are still null. A caller using this directly must
   * inject them before calling initList.
   */
  public static HomeLeftDrawerPresenter newInstance(HomeLeftDrawerContract.Model model, HomeLeftDrawerContract.View rootView) {
    return new HomeLeftDrawerPresenter(model, rootView);
  }
}

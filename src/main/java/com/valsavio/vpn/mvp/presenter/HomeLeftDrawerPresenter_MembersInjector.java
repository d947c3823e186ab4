/*
 * Sets the list and adapter fields of an existing HomeLeftDrawerPresenter. injectMembers fetches
 * one value from each provider and assigns both fields. The two static methods do the actual
 * assignments and are also called by the presenter's factory.
 */
package com.valsavio.vpn.mvp.presenter;

import com.valsavio.vpn.mvp.model.entity.local.DrawerItem;
import com.valsavio.vpn.mvp.ui.adapter.DrawerAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class HomeLeftDrawerPresenter_MembersInjector implements MembersInjector<HomeLeftDrawerPresenter> {
  private final Provider<List<DrawerItem>> mDrawerItemsProvider;

  private final Provider<DrawerAdapter> mAdapterProvider;

  public HomeLeftDrawerPresenter_MembersInjector(
      Provider<List<DrawerItem>> mDrawerItemsProvider, Provider<DrawerAdapter> mAdapterProvider) {
    this.mDrawerItemsProvider = mDrawerItemsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<HomeLeftDrawerPresenter> create(
      Provider<List<DrawerItem>> mDrawerItemsProvider, Provider<DrawerAdapter> mAdapterProvider) {
    return new HomeLeftDrawerPresenter_MembersInjector(mDrawerItemsProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(HomeLeftDrawerPresenter instance) {
    // The list is assigned before the adapter. Both are fetched again on every injectMembers call.
    injectMDrawerItems(instance, mDrawerItemsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMDrawerItems(
      HomeLeftDrawerPresenter instance, List<DrawerItem> mDrawerItems) {
    // Direct assignment works because the field has package access and this class is in the
    // presenter's package.
    instance.mDrawerItems = mDrawerItems;
  }

  public static void injectMAdapter(HomeLeftDrawerPresenter instance, DrawerAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}

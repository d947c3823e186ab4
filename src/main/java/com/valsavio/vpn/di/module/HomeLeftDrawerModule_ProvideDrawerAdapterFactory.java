/*
 * Supplies DrawerAdapter by taking the DrawerItem list from its provider and passing it to
 * HomeLeftDrawerModule's static adapter method, then null-checking the result. No module instance
 * is kept because that provider method is static.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.model.entity.local.DrawerItem;
import com.valsavio.vpn.mvp.ui.adapter.DrawerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class HomeLeftDrawerModule_ProvideDrawerAdapterFactory
    implements Factory<DrawerAdapter> {
  /** {@inheritDoc} */
  @Override
  public DrawerAdapter get() {
    // Each get builds a new adapter. Whether it shares a list with other code depends on the
    // provider supplied.
    return provideDrawerAdapter(listProvider.get());
  }

  private final Provider<List<DrawerItem>> listProvider;

  public HomeLeftDrawerModule_ProvideDrawerAdapterFactory(Provider<List<DrawerItem>> listProvider) {
    this.listProvider = listProvider;
  }

  /**
   * Creates a new {@link Factory} instance for {@link
   * HomeLeftDrawerModule#provideDrawerAdapter(List) the provider method} with the given
   * provider {@link Provider binders}.
   */
  public static HomeLeftDrawerModule_ProvideDrawerAdapterFactory create(
      Provider<List<DrawerItem>> listProvider) {
    return new HomeLeftDrawerModule_ProvideDrawerAdapterFactory(listProvider);
  }

  /**
   * Proxies {@link HomeLeftDrawerModule#provideDrawerAdapter(List)}
   */
  public static DrawerAdapter provideDrawerAdapter(List<DrawerItem> list) {
    // Throws NullPointerException with this message if the static module method returns null.
    return Preconditions.checkNotNull(
        HomeLeftDrawerModule.provideDrawerAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

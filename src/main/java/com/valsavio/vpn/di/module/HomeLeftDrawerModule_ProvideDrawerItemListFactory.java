/*
 * Exposes HomeLeftDrawerModule's static list method as a Factory. It needs no module or inputs, so
 * one shared instance is returned from create.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.model.entity.local.DrawerItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HomeLeftDrawerModule_ProvideDrawerItemListFactory
    implements Factory<List<DrawerItem>> {
  /** {@inheritDoc} */
  @Override
  public List<DrawerItem> get() {
    // Each call yields a new empty ArrayList, so any sharing of the list relies on scoping applied
    // where this factory is used.
    return provideDrawerItemList();
  }

  /** Returns the shared factory instance. */
  public static HomeLeftDrawerModule_ProvideDrawerItemListFactory create() {
    return INSTANCE;
  }

  /**
   * The factory has no state, so one eagerly created instance can serve every caller.
   */
  private static final HomeLeftDrawerModule_ProvideDrawerItemListFactory INSTANCE =
      new HomeLeftDrawerModule_ProvideDrawerItemListFactory();

  /**
   * Proxies {@link HomeLeftDrawerModule#provideDrawerItemList()}
   */
  public static List<DrawerItem> provideDrawerItemList() {
    return Preconditions.checkNotNull(
        HomeLeftDrawerModule.provideDrawerItemList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Adapts HomeLeftDrawerModule's View provider method to a Factory. Each get reads the View stored
 * in the module and null-checks it.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.HomeLeftDrawerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeLeftDrawerModule_ProvideHomeLeftDrawerViewFactory
    implements Factory<HomeLeftDrawerContract.View> {
  /** {@inheritDoc} */
  @Override
  public HomeLeftDrawerContract.View get() {
    // Always goes through the same module, so every call returns the View that module was built
    // with.
    return provideHomeLeftDrawerView(module);
  }

  private final HomeLeftDrawerModule module;

  public HomeLeftDrawerModule_ProvideHomeLeftDrawerViewFactory(HomeLeftDrawerModule module) {
    this.module = module;
  }

  /**
   * Creates a new {@link Factory} instance for {@link
   * HomeLeftDrawerModule#provideHomeLeftDrawerView() the provider method} with the given
   * module.
   */
  public static HomeLeftDrawerModule_ProvideHomeLeftDrawerViewFactory create(
      HomeLeftDrawerModule module) {
    return new HomeLeftDrawerModule_ProvideHomeLeftDrawerViewFactory(module);
  }

  /**
   * Proxies {@link HomeLeftDrawerModule#provideHomeLeftDrawerView()}
   */
  public static HomeLeftDrawerContract.View provideHomeLeftDrawerView(
      HomeLeftDrawerModule instance) {
    // A module built with a null View fails here with NullPointerException, at injection time
    // rather than later in use.
    return Preconditions.checkNotNull(
        instance.provideHomeLeftDrawerView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

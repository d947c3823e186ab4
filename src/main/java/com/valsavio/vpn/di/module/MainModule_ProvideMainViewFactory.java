package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainViewFactory implements Factory<MainContract.View> {
  /** {@inheritDoc} */
  @Override
  public MainContract.View get() {
    // Delegates to the module on each call; no View is stored in this factory.
    return provideMainView(module);
  }

  private final MainModule module;

  public MainModule_ProvideMainViewFactory(MainModule module) {
    this.module = module;
  }

  /**
   * Creates a new {@link Factory} instance for {@link
   * MainModule#provideMainView() the provider method} with the given module.
   */
  public static MainModule_ProvideMainViewFactory create(MainModule module) {
    return new MainModule_ProvideMainViewFactory(module);
  }

  /**
   * Proxies {@link MainModule#provideMainView()}
   */
  public static MainContract.View provideMainView(MainModule instance) {
    // A null View from the module throws NullPointerException on every call.
    return Preconditions.checkNotNull(
        instance.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

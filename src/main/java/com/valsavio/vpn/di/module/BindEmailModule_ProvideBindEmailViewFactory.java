/*
 * Wraps BindEmailModule's View provider method as a Factory. Each get returns the View the module
 * holds, after a null check.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.BindEmailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindEmailModule_ProvideBindEmailViewFactory
    implements Factory<BindEmailContract.View> {
  /** {@inheritDoc} */
  @Override
  public BindEmailContract.View get() {
    // No provider is needed because the View is state kept inside the module itself.
    return provideBindEmailView(module);
  }

  private final BindEmailModule module;

  public BindEmailModule_ProvideBindEmailViewFactory(BindEmailModule module) {
    this.module = module;
  }

  /**
   * Creates a new {@link Factory} instance for {@link
   * BindEmailModule#provideBindEmailView() the provider method} with the given module.
   */
  public static BindEmailModule_ProvideBindEmailViewFactory create(BindEmailModule module) {
    return new BindEmailModule_ProvideBindEmailViewFactory(module);
  }

  /**
   * Proxies {@link BindEmailModule#provideBindEmailView()}
   */
  public static BindEmailContract.View provideBindEmailView(BindEmailModule instance) {
    // A module built with a null View fails here with NullPointerException, instead of passing
    // null on to a presenter.
    return Preconditions.checkNotNull(
        instance.provideBindEmailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Turns ChangePasswordModule's View provider method into a Factory. Each get asks the stored
 * module for its View and null-checks the result.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.ChangePasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordModule_ProvideChangePasswordViewFactory
    implements Factory<ChangePasswordContract.View> {
  /** {@inheritDoc} */
  @Override
  public ChangePasswordContract.View get() {
    // Returns whatever View instance the module was constructed with, so repeated calls give the
    // same object.
    return provideChangePasswordView(module);
  }

  private final ChangePasswordModule module;

  public ChangePasswordModule_ProvideChangePasswordViewFactory(ChangePasswordModule module) {
    this.module = module;
  }

  /**
   * Creates a new {@link Factory} instance for {@link
   * ChangePasswordModule#provideChangePasswordView() the provider method} with the given
   * module.
   */
  public static ChangePasswordModule_ProvideChangePasswordViewFactory create(
      ChangePasswordModule module) {
    return new ChangePasswordModule_ProvideChangePasswordViewFactory(module);
  }

  /**
   * Proxies {@link ChangePasswordModule#provideChangePasswordView()}
   */
  public static ChangePasswordContract.View provideChangePasswordView(
      ChangePasswordModule instance) {
    // Throws NullPointerException with this message when the module was built with a null View, so
    // the failure appears at injection time.
    return Preconditions.checkNotNull(
        instance.provideChangePasswordView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Turns RegisterModule's View provider method into a Factory. Each get reads the View held by the
 * stored module and checks it for null.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideRegisterViewFactory implements Factory<RegisterContract.View> {
  /** {@inheritDoc} */
  @Override
  public RegisterContract.View get() {
    // Every call goes through the same module, so it returns that module's one View instance.
    return provideRegisterView(module);
  }

  private final RegisterModule module;

  public RegisterModule_ProvideRegisterViewFactory(RegisterModule module) {
    this.module = module;
  }

  /**
   * Creates a new {@link Factory} instance for {@link
   * RegisterModule#provideRegisterView() the provider method} with the given module.
   */
  public static RegisterModule_ProvideRegisterViewFactory create(RegisterModule module) {
    return new RegisterModule_ProvideRegisterViewFactory(module);
  }

  /**
   * Proxies {@link RegisterModule#provideRegisterView()}
   */
  public static RegisterContract.View provideRegisterView(RegisterModule instance) {
    // Throws NullPointerException with this message when the module was built with a null View.
    return Preconditions.checkNotNull(
        instance.provideRegisterView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

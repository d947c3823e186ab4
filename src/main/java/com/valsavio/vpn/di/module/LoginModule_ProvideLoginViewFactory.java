package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginViewFactory implements Factory<LoginContract.View> {
  /** {@inheritDoc} */
  @Override
  public LoginContract.View get() {
    // Delegates to the module on each call; the factory keeps no View of its own.
    return provideLoginView(module);
  }

  private final LoginModule module;

  public LoginModule_ProvideLoginViewFactory(LoginModule module) {
    this.module = module;
  }

  /**
   * Creates a new {@link Factory} instance for {@link
   * LoginModule#provideLoginView() the provider method} with the given module.
   */
  public static LoginModule_ProvideLoginViewFactory create(LoginModule module) {
    return new LoginModule_ProvideLoginViewFactory(module);
  }

  /**
   * Proxies {@link LoginModule#provideLoginView()}
   */
  public static LoginContract.View provideLoginView(LoginModule instance) {
    // Fails with NullPointerException whenever the module yields a null View.
    return Preconditions.checkNotNull(
        instance.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Provides the LoginContract.Model binding. get takes a LoginModel from the stored provider and
 * passes it, with the stored LoginModule, to the static proxy. The proxy calls the module's
 * provider method and null-checks its result. create is a static shortcut for the constructor.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.LoginContract;
import com.valsavio.vpn.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginModelFactory implements Factory<LoginContract.Model> {
  /** {@inheritDoc} */
  @Override
  public LoginContract.Model get() {
    // The model provider is asked on every call, so any caching comes from that provider, not from
    // this class.
    return provideLoginModel(module, modelProvider.get());
  }

  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideLoginModelFactory(
      LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Creates a new {@link Factory} instance for {@link
   * LoginModule#provideLoginModel(LoginModel) the provider method} with the given provider
   * {@link Provider binders}.
   */
  public static LoginModule_ProvideLoginModelFactory create(
      LoginModule module, Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideLoginModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link LoginModule#provideLoginModel(LoginModel)}
   */
  public static LoginContract.Model provideLoginModel(LoginModule instance, LoginModel model) {
    // A null from the module method throws NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(
        instance.provideLoginModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

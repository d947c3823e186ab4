/*
 * Provides the RegisterContract.Model binding. get pulls a RegisterModel from the stored provider
 * and passes it, together with the stored RegisterModule, to the static proxy. The proxy calls the
 * module's provider method and null-checks the result. create is a static wrapper around the
 * constructor.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.RegisterContract;
import com.valsavio.vpn.mvp.model.RegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterModelFactory
    implements Factory<RegisterContract.Model> {
  /** {@inheritDoc} */
  @Override
  public RegisterContract.Model get() {
    // The provider is called on each get, so this class keeps no model of its own between calls.
    return provideRegisterModel(module, modelProvider.get());
  }

  private final RegisterModule module;

  /**
   * Source of the concrete model that the module exposes under its contract type.
   */
  private final Provider<RegisterModel> modelProvider;

  public RegisterModule_ProvideRegisterModelFactory(
      RegisterModule module, Provider<RegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Creates a new {@link Factory} instance for {@link
   * RegisterModule#provideRegisterModel(RegisterModel) the provider method} with the given
   * provider {@link Provider binders}.
   */
  public static RegisterModule_ProvideRegisterModelFactory create(
      RegisterModule module, Provider<RegisterModel> modelProvider) {
    return new RegisterModule_ProvideRegisterModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link RegisterModule#provideRegisterModel(RegisterModel)}
   */
  public static RegisterContract.Model provideRegisterModel(
      RegisterModule instance, RegisterModel model) {
    // NullPointerException with this message is thrown if the module returns null, so callers
    // never get a null model.
    return Preconditions.checkNotNull(
        instance.provideRegisterModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

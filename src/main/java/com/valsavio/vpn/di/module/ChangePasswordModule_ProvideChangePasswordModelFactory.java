/*
 * Supplies the ChangePasswordContract.Model binding. get fetches a ChangePasswordModel from the
 * stored provider and hands it, with the stored module, to the static proxy. The proxy calls the
 * module's provider method and null-checks what it returns. create is a static shortcut for the
 * constructor.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.ChangePasswordContract;
import com.valsavio.vpn.mvp.model.ChangePasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordModule_ProvideChangePasswordModelFactory
    implements Factory<ChangePasswordContract.Model> {
  /** {@inheritDoc} */
  @Override
  public ChangePasswordContract.Model get() {
    // The model is fetched before the module method runs, so any failure in building the model
    // surfaces here, before the null check.
    return provideChangePasswordModel(module, modelProvider.get());
  }

  private final ChangePasswordModule module;

  /**
   * Supplies the concrete model; this factory itself keeps no cached instance.
   */
  private final Provider<ChangePasswordModel> modelProvider;

  public ChangePasswordModule_ProvideChangePasswordModelFactory(
      ChangePasswordModule module, Provider<ChangePasswordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Creates a new {@link Factory} instance for {@link
   * ChangePasswordModule#provideChangePasswordModel(ChangePasswordModel) the provider method}
   * with the given provider {@link Provider binders}.
   */
  public static ChangePasswordModule_ProvideChangePasswordModelFactory create(
      ChangePasswordModule module, Provider<ChangePasswordModel> modelProvider) {
    return new ChangePasswordModule_ProvideChangePasswordModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link ChangePasswordModule#provideChangePasswordModel(ChangePasswordModel)}
   */
  public static ChangePasswordContract.Model provideChangePasswordModel(
      ChangePasswordModule instance, ChangePasswordModel model) {
    // A null from the module method throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideChangePasswordModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

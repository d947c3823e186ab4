/*
 * Builds the BindEmailContract.Model binding on request. get takes a BindEmailModel from the
 * stored provider and passes it, with the stored module, to the static proxy. The proxy calls the
 * module's provider method and rejects a null result. create and the public constructor produce
 * the same object.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.BindEmailContract;
import com.valsavio.vpn.mvp.model.BindEmailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindEmailModule_ProvideBindEmailModelFactory
    implements Factory<BindEmailContract.Model> {
  /** {@inheritDoc} */
  @Override
  public BindEmailContract.Model get() {
    // modelProvider.get runs on every call, so whether callers share one model depends on the
    // provider passed in.
    return provideBindEmailModel(module, modelProvider.get());
  }

  private final BindEmailModule module;

  private final Provider<BindEmailModel> modelProvider;

  public BindEmailModule_ProvideBindEmailModelFactory(
      BindEmailModule module, Provider<BindEmailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Creates a new {@link Factory} instance for {@link
   * BindEmailModule#provideBindEmailModel(BindEmailModel) the provider method} with the given
   * provider {@link Provider binders}.
   */
  public static BindEmailModule_ProvideBindEmailModelFactory create(
      BindEmailModule module, Provider<BindEmailModel> modelProvider) {
    return new BindEmailModule_ProvideBindEmailModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link BindEmailModule#provideBindEmailModel(BindEmailModel)}
   */
  public static BindEmailContract.Model provideBindEmailModel(
      BindEmailModule instance, BindEmailModel model) {
    // Throws NullPointerException with this message if the module method returns null, so a caller
    // never receives null.
    return Preconditions.checkNotNull(
        instance.provideBindEmailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Provides the HomeLeftDrawerContract.Model binding. get pulls a HomeLeftDrawerModel from the
 * stored provider and gives it, together with the stored module, to the static proxy. The proxy
 * calls the module's provider method and rejects a null result. create simply calls the
 * constructor.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.HomeLeftDrawerContract;
import com.valsavio.vpn.mvp.model.HomeLeftDrawerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeLeftDrawerModule_ProvideHomeLeftDrawerModelFactory
    implements Factory<HomeLeftDrawerContract.Model> {
  /** {@inheritDoc} */
  @Override
  public HomeLeftDrawerContract.Model get() {
    // The provider is called on every get, so this class adds no caching of its own.
    return provideHomeLeftDrawerModel(module, modelProvider.get());
  }

  private final HomeLeftDrawerModule module;

  /**
   * Source of the concrete model that the module widens to its contract type.
   */
  private final Provider<HomeLeftDrawerModel> modelProvider;

  public HomeLeftDrawerModule_ProvideHomeLeftDrawerModelFactory(
      HomeLeftDrawerModule module, Provider<HomeLeftDrawerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Creates a new {@link Factory} instance for {@link
   * HomeLeftDrawerModule#provideHomeLeftDrawerModel(HomeLeftDrawerModel) the provider method}
   * with the given provider {@link Provider binders}.
   */
  public static HomeLeftDrawerModule_ProvideHomeLeftDrawerModelFactory create(
      HomeLeftDrawerModule module, Provider<HomeLeftDrawerModel> modelProvider) {
    return new HomeLeftDrawerModule_ProvideHomeLeftDrawerModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link HomeLeftDrawerModule#provideHomeLeftDrawerModel(HomeLeftDrawerModel)}
   */
  public static HomeLeftDrawerContract.Model provideHomeLeftDrawerModel(
      HomeLeftDrawerModule instance, HomeLeftDrawerModel model) {
    // NullPointerException with this message is thrown if the module returns null, so callers
    // never see a null model.
    return Preconditions.checkNotNull(
        instance.provideHomeLeftDrawerModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

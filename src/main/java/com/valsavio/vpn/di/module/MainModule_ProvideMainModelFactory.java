/*
 * Supplies the MainContract.Model binding. get fetches a MainModel from the stored provider and
 * hands it, with the stored MainModule, to the static proxy. The proxy calls the module's provider
 * method and rejects a null result. create and the constructor are interchangeable.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.MainContract;
import com.valsavio.vpn.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainModelFactory implements Factory<MainContract.Model> {
  /** {@inheritDoc} */
  @Override
  public MainContract.Model get() {
    // The model is resolved first, then passed to the module, so the module method never builds
    // the model itself.
    return provideMainModel(module, modelProvider.get());
  }

  private final MainModule module;

  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMainModelFactory(
      MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Creates a new {@link Factory} instance for {@link
   * MainModule#provideMainModel(MainModel) the provider method} with the given provider
   * {@link Provider binders}.
   */
  public static MainModule_ProvideMainModelFactory create(
      MainModule module, Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link MainModule#provideMainModel(MainModel)}
   */
  public static MainContract.Model provideMainModel(MainModule instance, MainModel model) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies RxPermissions by taking the ServerNodeContract.View from its provider and passing it to
 * ServerNodeModule's static method, which wraps the View's activity. The result is null-checked
 * before it is returned, and no module instance is kept because the provider method is static.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.ServerNodeContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerNodeModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  /** {@inheritDoc} */
  @Override
  public RxPermissions get() {
    // A new RxPermissions is built on every get; reuse depends on scoping applied where this
    // factory is used.
    return provideRxPermissions(viewProvider.get());
  }

  private final Provider<ServerNodeContract.View> viewProvider;

  public ServerNodeModule_ProvideRxPermissionsFactory(Provider<ServerNodeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Creates a new {@link Factory} instance for {@link
   * ServerNodeModule#provideRxPermissions(ServerNodeContract.View) the provider method} with the given
   * provider {@link Provider binders}.
   */
  public static ServerNodeModule_ProvideRxPermissionsFactory create(
      Provider<ServerNodeContract.View> viewProvider) {
    return new ServerNodeModule_ProvideRxPermissionsFactory(viewProvider);
  }

  /**
   * Proxies {@link ServerNodeModule#provideRxPermissions(ServerNodeContract.View)}
   */
  public static RxPermissions provideRxPermissions(ServerNodeContract.View view) {
    // Throws NullPointerException with this message if the module method returns null. A
    // ClassCastException from the cast inside the module method propagates unchanged.
    return Preconditions.checkNotNull(
        ServerNodeModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

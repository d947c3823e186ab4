/*
 * Supplies the server-node view by calling provideServerNodeView on the stored module instance
 * each time get() runs. The result passes through checkNotNull, so a module that yields a null
 * view makes get() throw NullPointerException with the given message instead of returning null.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.ServerNodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerNodeModule_ProvideServerNodeViewFactory
        implements Factory<ServerNodeContract.View> {
    private final ServerNodeModule module;

    public ServerNodeModule_ProvideServerNodeViewFactory(ServerNodeModule module) {
        this.module = module;
    }

    @Override
    public ServerNodeContract.View get() {
        return provideServerNodeView(module);
    }

    public static ServerNodeModule_ProvideServerNodeViewFactory create(ServerNodeModule module) {
        return new ServerNodeModule_ProvideServerNodeViewFactory(module);
    }

    public static ServerNodeContract.View provideServerNodeView(ServerNodeModule instance) {
        return Preconditions.checkNotNull(
                instance.provideServerNodeView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

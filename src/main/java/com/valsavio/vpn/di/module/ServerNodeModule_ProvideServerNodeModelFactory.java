/*
 * Supplies the server-node model contract. get() takes a ServerNodeModel from its provider and
 * passes it, with the stored module instance, to the module's provideServerNodeModel. The module
 * is kept because that method is an instance method, while the group list and adapter methods are
 * called statically. A null result throws NullPointerException with the given message.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.ServerNodeContract;
import com.valsavio.vpn.mvp.model.ServerNodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerNodeModule_ProvideServerNodeModelFactory
        implements Factory<ServerNodeContract.Model> {
    private final ServerNodeModule module;

    /**
     * Queried on every get(), so any sharing of the model comes from this provider, not from the
     * factory.
     */
    private final Provider<ServerNodeModel> modelProvider;

    public ServerNodeModule_ProvideServerNodeModelFactory(
            ServerNodeModule module, Provider<ServerNodeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ServerNodeContract.Model get() {
        return provideServerNodeModel(module, modelProvider.get());
    }

    public static ServerNodeModule_ProvideServerNodeModelFactory create(
            ServerNodeModule module, Provider<ServerNodeModel> modelProvider) {
        return new ServerNodeModule_ProvideServerNodeModelFactory(module, modelProvider);
    }

    public static ServerNodeContract.Model provideServerNodeModel(
            ServerNodeModule instance, ServerNodeModel model) {
        return Preconditions.checkNotNull(
                instance.provideServerNodeModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies the server-node group adapter. get() pulls the group list from its provider and passes
 * it to the module's static provideServerNodeGroupAdapter, and a null adapter throws
 * NullPointerException. The constructor and create() only store the provider, so no list is
 * resolved before get() runs, and every get() asks the provider again.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.model.entity.ServerNodeGroup;
import com.valsavio.vpn.mvp.ui.adapter.ServerNodeGroupAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ServerNodeModule_ProvideServerNodeGroupAdapterFactory
        implements Factory<ServerNodeGroupAdapter> {
    private final Provider<List<ServerNodeGroup>> listProvider;

    public ServerNodeModule_ProvideServerNodeGroupAdapterFactory(
            Provider<List<ServerNodeGroup>> listProvider) {
        this.listProvider = listProvider;
    }

    @Override
    public ServerNodeGroupAdapter get() {
        return provideServerNodeGroupAdapter(listProvider.get());
    }

    public static ServerNodeModule_ProvideServerNodeGroupAdapterFactory create(
            Provider<List<ServerNodeGroup>> listProvider) {
        return new ServerNodeModule_ProvideServerNodeGroupAdapterFactory(listProvider);
    }

    /**
     * Can be called directly with a list already at hand, which skips the provider.
     */
    public static ServerNodeGroupAdapter provideServerNodeGroupAdapter(List<ServerNodeGroup> list) {
        return Preconditions.checkNotNull(
                ServerNodeModule.provideServerNodeGroupAdapter(list),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.model.entity.ServerNodeGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

/**
 * The factory has no dependencies, so one shared INSTANCE serves every caller and create() never
 * allocates.
 */
public final class ServerNodeModule_ProvideServerNodeGroupEntityListFactory
        implements Factory<List<ServerNodeGroup>> {
    private static final ServerNodeModule_ProvideServerNodeGroupEntityListFactory INSTANCE =
            new ServerNodeModule_ProvideServerNodeGroupEntityListFactory();

    @Override
    public List<ServerNodeGroup> get() {
        return provideServerNodeGroupEntityList();
    }

    public static ServerNodeModule_ProvideServerNodeGroupEntityListFactory create() {
        return INSTANCE;
    }

    /**
     * The module method returns a new list on each call; callers share one list only through the
     * component's scoped provider. A null result throws NullPointerException.
     */
    public static List<ServerNodeGroup> provideServerNodeGroupEntityList() {
        return Preconditions.checkNotNull(
                ServerNodeModule.provideServerNodeGroupEntityList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

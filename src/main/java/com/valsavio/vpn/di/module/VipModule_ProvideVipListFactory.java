/*
 * Supplies an empty ArrayList of Vip entries through one shared factory instance, since the
 * factory holds no state. Each get() call returns a new list, and a null from the module method
 * throws NullPointerException.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.model.entity.Vip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class VipModule_ProvideVipListFactory implements Factory<List<Vip>> {
    private static final VipModule_ProvideVipListFactory INSTANCE =
            new VipModule_ProvideVipListFactory();

    @Override
    public List<Vip> get() {
        return provideVipList();
    }

    public static VipModule_ProvideVipListFactory create() {
        return INSTANCE;
    }

    public static List<Vip> provideVipList() {
        return Preconditions.checkNotNull(
                VipModule.provideVipList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

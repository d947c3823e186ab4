/*
 * Supplies the VIP adapter. get() obtains the list from its provider and passes it to the module's
 * static provideVipAdapter, which wraps that list in a new VipAdapter. Which list instance the
 * adapter receives depends only on the provider given to create(). A null adapter throws
 * NullPointerException.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.model.entity.Vip;
import com.valsavio.vpn.mvp.ui.adapter.VipAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class VipModule_ProvideVipAdapterFactory implements Factory<VipAdapter> {
    private final Provider<List<Vip>> listProvider;

    public VipModule_ProvideVipAdapterFactory(Provider<List<Vip>> listProvider) {
        this.listProvider = listProvider;
    }

    @Override
    public VipAdapter get() {
        return provideVipAdapter(listProvider.get());
    }

    public static VipModule_ProvideVipAdapterFactory create(Provider<List<Vip>> listProvider) {
        return new VipModule_ProvideVipAdapterFactory(listProvider);
    }

    public static VipAdapter provideVipAdapter(List<Vip> list) {
        return Preconditions.checkNotNull(
                VipModule.provideVipAdapter(list),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

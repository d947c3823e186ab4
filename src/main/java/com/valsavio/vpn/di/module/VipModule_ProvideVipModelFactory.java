/*
 * Supplies the VIP model contract. get() asks its provider for a VipModel and passes it, with the
 * stored module instance, to the module's provideVipModel, which returns that same object typed as
 * VipContract.Model. The module instance is needed because that provider method is not static. A
 * null result throws NullPointerException.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.VipContract;
import com.valsavio.vpn.mvp.model.VipModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipModule_ProvideVipModelFactory implements Factory<VipContract.Model> {
    private final VipModule module;

    private final Provider<VipModel> modelProvider;

    public VipModule_ProvideVipModelFactory(
            VipModule module, Provider<VipModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public VipContract.Model get() {
        return provideVipModel(module, modelProvider.get());
    }

    public static VipModule_ProvideVipModelFactory create(
            VipModule module, Provider<VipModel> modelProvider) {
        return new VipModule_ProvideVipModelFactory(module, modelProvider);
    }

    public static VipContract.Model provideVipModel(VipModule instance, VipModel model) {
        return Preconditions.checkNotNull(
                instance.provideVipModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

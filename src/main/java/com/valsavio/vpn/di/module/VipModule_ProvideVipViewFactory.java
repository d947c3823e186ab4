/*
 * Supplies the VIP view by calling provideVipView on the stored module, which returns the view
 * passed to the module's constructor. If the module was built with a null view, get() throws
 * NullPointerException rather than returning null.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.VipContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VipModule_ProvideVipViewFactory implements Factory<VipContract.View> {
    private final VipModule module;

    public VipModule_ProvideVipViewFactory(VipModule module) {
        this.module = module;
    }

    @Override
    public VipContract.View get() {
        return provideVipView(module);
    }

    public static VipModule_ProvideVipViewFactory create(VipModule module) {
        return new VipModule_ProvideVipViewFactory(module);
    }

    public static VipContract.View provideVipView(VipModule instance) {
        return Preconditions.checkNotNull(
                instance.provideVipView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

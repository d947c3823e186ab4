/*
 * Supplies an RxPermissions helper for the VIP screen. On each get() it reads the view from its
 * provider and passes it to the module's static provideRxPermissions. That method wraps the view's
 * activity, so the activity must be a FragmentActivity when get() runs. A null result throws
 * NullPointerException.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.VipContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipModule_ProvideRxPermissionsFactory
        implements Factory<RxPermissions> {
    private final Provider<VipContract.View> viewProvider;

    public VipModule_ProvideRxPermissionsFactory(Provider<VipContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RxPermissions get() {
        return provideRxPermissions(viewProvider.get());
    }

    public static VipModule_ProvideRxPermissionsFactory create(
            Provider<VipContract.View> viewProvider) {
        return new VipModule_ProvideRxPermissionsFactory(viewProvider);
    }

    public static RxPermissions provideRxPermissions(VipContract.View view) {
        return Preconditions.checkNotNull(
                VipModule.provideRxPermissions(view),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

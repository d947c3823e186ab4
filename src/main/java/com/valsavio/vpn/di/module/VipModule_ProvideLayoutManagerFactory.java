/*
 * Supplies the VIP list's layout manager. get() fetches the view from its provider and passes it
 * to the module's static provideLayoutManager, which builds a vertical LinearLayoutManager from
 * the view's activity. A null result from the module method throws NullPointerException with the
 * given message. The factory keeps no cache, so each get() builds a new manager.
 */
package com.valsavio.vpn.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.valsavio.vpn.mvp.contract.VipContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipModule_ProvideLayoutManagerFactory
        implements Factory<RecyclerView.LayoutManager> {
    private final Provider<VipContract.View> viewProvider;

    public VipModule_ProvideLayoutManagerFactory(Provider<VipContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provideLayoutManager(viewProvider.get());
    }

    public static VipModule_ProvideLayoutManagerFactory create(
            Provider<VipContract.View> viewProvider) {
        return new VipModule_ProvideLayoutManagerFactory(viewProvider);
    }

    public static RecyclerView.LayoutManager provideLayoutManager(VipContract.View view) {
        return Preconditions.checkNotNull(
                VipModule.provideLayoutManager(view),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

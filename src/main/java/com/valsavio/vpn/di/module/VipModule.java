/*
 * Declares how the VIP screen's dependencies are built. The view handed to the constructor is
 * returned as-is, and both the permission helper and the layout manager are built from that view's
 * activity. One list is created per activity scope and passed into the adapter, so the adapter and
 * any other injection point of List<Vip> in that component share the same list instance.
 */
package com.valsavio.vpn.di.module;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavio.vpn.mvp.contract.VipContract;
import com.valsavio.vpn.mvp.model.VipModel;
import com.valsavio.vpn.mvp.model.entity.Vip;
import com.valsavio.vpn.mvp.ui.adapter.VipAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class VipModule {
    private VipContract.View view;

    /**
     * 构建VipModule时,将View的实现类传入,以供Dagger注入
     * @param view VipContract.View
     */

    public VipModule(VipContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VipContract.View provideVipView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(VipContract.View view) {
        // The view's activity must be a FragmentActivity, or this cast throws ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(VipContract.View view) {
        // Vertical orientation with reverseLayout false, so items run top to bottom.
        return new LinearLayoutManager(view.getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @ActivityScope
    @Provides
    static List<Vip> provideVipList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static VipAdapter provideVipAdapter(List<Vip> list) {
        return new VipAdapter(list);
    }

    @ActivityScope
    @Provides
    VipContract.Model provideVipModel(VipModel model) {
        return model;
    }
}

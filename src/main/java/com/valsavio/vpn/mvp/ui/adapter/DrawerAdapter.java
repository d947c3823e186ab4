/*
 * Binds DrawerItem entries to RecyclerView rows through the DefaultAdapter base, inflating
 * adapter_drawer for every row and wrapping it in a DrawerItemHolder.
 */
package com.valsavio.vpn.mvp.ui.adapter;

import android.view.View;

import com.valsavio.vpn.R;
import com.valsavio.vpn.mvp.model.entity.local.DrawerItem;
import com.valsavio.vpn.mvp.ui.holder.DrawerItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class DrawerAdapter extends DefaultAdapter<DrawerItem> {

    public DrawerAdapter(List<DrawerItem> infos){
        super(infos);
    }


    /**
     * Every view type gets the same holder, matching the single layout returned below.
     */
    @Override
    public BaseHolder<DrawerItem> getHolder(View v, int viewType) {
        return new DrawerItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_drawer;
    }

}

/*
 * Binds Vip entries to RecyclerView rows through the DefaultAdapter base, inflating adapter_vip
 * for every row and wrapping it in a VipHolder.
 */
package com.valsavio.vpn.mvp.ui.adapter;

import android.view.View;

import com.valsavio.vpn.R;
import com.valsavio.vpn.mvp.model.entity.Vip;
import com.valsavio.vpn.mvp.ui.holder.VipHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class VipAdapter  extends DefaultAdapter<Vip> {

    public VipAdapter(List<Vip> infos){
        super(infos);
    }


    /**
     * viewType is ignored, so every row uses VipHolder with the single layout below.
     */
    @Override
    public BaseHolder<Vip> getHolder(View v, int viewType) {
        return new VipHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_vip;
    }

}

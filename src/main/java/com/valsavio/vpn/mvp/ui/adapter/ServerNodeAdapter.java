/*
 * Binds ServerNode entries to RecyclerView rows through the DefaultAdapter base, inflating
 * adapter_server_nodes_list for every row and wrapping it in a ServerNodeItemHolder.
 */
package com.valsavio.vpn.mvp.ui.adapter;

import android.view.View;

import com.valsavio.vpn.R;
import com.valsavio.vpn.mvp.model.entity.ServerNode;
import com.valsavio.vpn.mvp.ui.holder.ServerNodeItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class ServerNodeAdapter extends DefaultAdapter<ServerNode> {

    public ServerNodeAdapter(List<ServerNode> infos) {
        super(infos);
    }

    /**
     * viewType is ignored, so all rows share this one holder type and layout.
     */
    @Override
    public BaseHolder<ServerNode> getHolder(View v, int viewType) {
        return new ServerNodeItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_server_nodes_list;
    }
}

/*
 * Binds one drawer entry to a list row. The ViewBinding class fills the two annotated view fields,
 * setData copies the entry's text and icon resource ids into them, and onRelease drops the view
 * references. The holder registers itself as its own click listener, but onViewClick does nothing.
 */
package com.valsavio.vpn.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valsavio.vpn.R;
import com.valsavio.vpn.mvp.model.entity.local.DrawerItem;
import com.jess.arms.base.BaseHolder;

public class DrawerItemHolder extends BaseHolder<DrawerItem> implements BaseHolder.OnViewClickListener {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;


    public DrawerItemHolder(View itemView) {
        super(itemView);
        setOnItemClickListener(this);
    }

    @Override
    public void setData(DrawerItem data, int position) {
        tvName.setText(data.getNameResourceId());
        ivIcon.setImageResource(data.getIconResourceId());
    }

    @Override
    protected void onRelease() {
        this.ivIcon = null;
        this.tvName = null;
    }

    @Override
    public void onViewClick(View view, int position) {

    }
}

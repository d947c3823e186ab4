package com.valsavio.vpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of tool_bar_server_node_list.xml, in the shape the data-binding compiler generates:
 * one public field, named after the id, per view (or included layout) the app uses.
 */
public abstract class ToolBarServerNodeListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvPing;

    @NonNull
    public final TextView tvTitle;

    protected ToolBarServerNodeListBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView ivBack,
            ImageView ivMore,
            Toolbar toolbar,
            TextView tvPing,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.toolbar = toolbar;
        this.tvPing = tvPing;
        this.tvTitle = tvTitle;
    }
}

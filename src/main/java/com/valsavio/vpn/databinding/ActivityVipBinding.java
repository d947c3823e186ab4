package com.valsavio.vpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_vip.xml, in the shape the data-binding compiler generates:
 * one public field, named after the id, per view (or included layout) the app uses.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
    @NonNull
    public final ToolBarBinding bar;

    @NonNull
    public final RecyclerView rvVips;

    protected ActivityVipBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            ToolBarBinding bar,
            RecyclerView rvVips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.rvVips = rvVips;
    }
}

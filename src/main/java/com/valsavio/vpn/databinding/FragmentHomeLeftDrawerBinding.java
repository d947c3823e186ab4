package com.valsavio.vpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_home_left_drawer.xml, in the shape the data-binding compiler generates:
 * one public field, named after the id, per view (or included layout) the app uses.
 */
public abstract class FragmentHomeLeftDrawerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rlDrawer;

    protected FragmentHomeLeftDrawerBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            RecyclerView rlDrawer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlDrawer = rlDrawer;
    }
}

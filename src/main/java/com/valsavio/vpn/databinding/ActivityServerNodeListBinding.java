/*
 * Holds typed references to the server list screen's views and to the binding of its own tool bar
 * layout. The generated subclass locates each view and passes it in once, at construction. Every
 * field is final and annotated non-null, so the references do not change after the constructor
 * returns.
 */
package com.valsavio.vpn.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of activity_server_node_list.xml, in the shape the data-binding compiler generates:
 * one public field, named after the id, per view (or included layout) the app uses.
 */
public abstract class ActivityServerNodeListBinding extends ViewDataBinding {
    /**
     * Typed as ToolBarServerNodeListBinding, a different tool bar binding from the ToolBarBinding
     * used by the other screens here.
     */
    @NonNull
    public final ToolBarServerNodeListBinding bar;

    @NonNull
    public final ExpandableListView elvServerNode;

    @NonNull
    public final ImageView ivSignal;

    @NonNull
    public final RelativeLayout rlOptimalServerNode;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvDelayTime;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final TextView tvName;

    /**
     * Parameters are in alphabetical order of field name, and the subclass supplies each one from
     * its slot; for example, elvServerNode comes from slot 8. _localFieldCount goes to
     * ViewDataBinding, which sizes its observed-field tracking from it.
     */
    protected ActivityServerNodeListBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            ToolBarServerNodeListBinding bar,
            ExpandableListView elvServerNode,
            ImageView ivSignal,
            RelativeLayout rlOptimalServerNode,
            SwipeRefreshLayout swipeRefreshLayout,
            TextView tvDelayTime,
            TextView tvFlag,
            TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.elvServerNode = elvServerNode;
        this.ivSignal = ivSignal;
        this.rlOptimalServerNode = rlOptimalServerNode;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvDelayTime = tvDelayTime;
        this.tvFlag = tvFlag;
        this.tvName = tvName;
    }
}

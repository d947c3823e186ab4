package com.valsavio.vpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of adapter_vip.xml, in the shape the data-binding compiler generates:
 * one public field, named after the id, per view (or included layout) the app uses.
 */
public abstract class AdapterVipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    protected AdapterVipBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView ivIcon,
            RelativeLayout rlContainer,
            TextView tvDiscount,
            TextView tvName,
            TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.rlContainer = rlContainer;
        this.tvDiscount = tvDiscount;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }
}

package com.valsavio.vpn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_subscribe.xml, in the shape the data-binding compiler generates:
 * one public field, named after the id, per view (or included layout) the app uses.
 */
public abstract class DialogSubscribeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    protected DialogSubscribeBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            Button btnConfirm,
            ImageView ivClose,
            TextView tvMessage,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
}

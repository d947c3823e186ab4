package com.valsavio.vpn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_common.xml, in the shape the data-binding compiler generates:
 * one public field, named after the id, per view (or included layout) the app uses.
 */
public abstract class DialogCommonBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageView ivButtonSplit;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    protected DialogCommonBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            Button btnCancel,
            Button btnConfirm,
            ImageView ivButtonSplit,
            TextView tvMessage,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivButtonSplit = ivButtonSplit;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
}

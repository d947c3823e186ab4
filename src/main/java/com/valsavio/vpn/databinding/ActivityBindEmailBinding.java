package com.valsavio.vpn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_bind_email.xml, in the shape the data-binding compiler generates:
 * one public field, named after the id, per view (or included layout) the app uses.
 */
public abstract class ActivityBindEmailBinding extends ViewDataBinding {
    @NonNull
    public final ToolBarBinding bar;

    @NonNull
    public final Button btnBindEmail;

    @NonNull
    public final EditText etEmail;

    protected ActivityBindEmailBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            ToolBarBinding bar,
            Button btnBindEmail,
            EditText etEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.btnBindEmail = btnBindEmail;
        this.etEmail = etEmail;
    }
}

package com.valsavio.vpn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_change_password.xml, in the shape the data-binding compiler generates:
 * one public field, named after the id, per view (or included layout) the app uses.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final ToolBarBinding bar;

    @NonNull
    public final Button btnChange;

    @NonNull
    public final EditText etCurrentPassword;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPasswordConfirm;

    protected ActivityChangePasswordBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            ToolBarBinding bar,
            Button btnChange,
            EditText etCurrentPassword,
            EditText etPassword,
            EditText etPasswordConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.btnChange = btnChange;
        this.etCurrentPassword = etCurrentPassword;
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
    }
}

package com.valsavio.vpn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_register.xml, in the shape the data-binding compiler generates:
 * one public field, named after the id, per view (or included layout) the app uses.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final ToolBarBinding bar;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etNumberId;

    @NonNull
    public final EditText etPassword;

    protected ActivityRegisterBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            ToolBarBinding bar,
            Button btnRegister,
            EditText etEmail,
            EditText etNumberId,
            EditText etPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.btnRegister = btnRegister;
        this.etEmail = etEmail;
        this.etNumberId = etNumberId;
        this.etPassword = etPassword;
    }
}

/*
 * Holds the login screen's views as final public fields: the included toolbar's binding, the login
 * button, the id and password fields, and the forgot-password and register texts. A subclass
 * locates these views and passes them to the protected constructor, which stores each one once.
 */
package com.valsavio.vpn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_login.xml, in the shape the data-binding compiler generates:
 * one public field, named after the id, per view (or included layout) the app uses.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * A child binding for the included tool_bar layout, not a view; its own views are reached
     * through it.
     */
    @NonNull
    public final ToolBarBinding bar;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final EditText etId;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvRegister;

    protected ActivityLoginBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            ToolBarBinding bar,
            Button btnLogin,
            EditText etId,
            EditText etPassword,
            TextView tvForgetPassword,
            TextView tvRegister) {
        // _localFieldCount is the number of observable fields tracked; the login layout's
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.btnLogin = btnLogin;
        this.etId = etId;
        this.etPassword = etPassword;
        this.tvForgetPassword = tvForgetPassword;
        this.tvRegister = tvRegister;
    }
}

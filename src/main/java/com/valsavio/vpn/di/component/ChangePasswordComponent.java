/*
 * Dagger component for the change-password screen; it combines ChangePasswordModule with the
 * app-wide AppComponent and injects a ChangePasswordActivity within activity scope.
 */
package com.valsavio.vpn.di.component;

import com.valsavio.vpn.di.module.ChangePasswordModule;
import com.valsavio.vpn.mvp.ui.activity.ChangePasswordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ChangePasswordModule.class, dependencies = AppComponent.class)
public interface ChangePasswordComponent {
    void inject(ChangePasswordActivity activity);
}

/*
 * Dagger component for the login screen; it pairs LoginModule with the app-wide AppComponent and
 * injects a LoginActivity within activity scope.
 */
package com.valsavio.vpn.di.component;

import com.valsavio.vpn.di.module.LoginModule;
import com.valsavio.vpn.mvp.ui.activity.LoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}

/*
 * Dagger component for the register screen; it pairs RegisterModule with the app-wide AppComponent
 * and injects a RegisterActivity within activity scope.
 */
package com.valsavio.vpn.di.component;

import com.valsavio.vpn.di.module.RegisterModule;
import com.valsavio.vpn.mvp.ui.activity.RegisterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}

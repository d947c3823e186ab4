/*
 * Dagger component for the bind-email screen; it combines BindEmailModule with the app-wide
 * AppComponent and injects a BindEmailActivity within activity scope.
 */
package com.valsavio.vpn.di.component;

import com.valsavio.vpn.di.module.BindEmailModule;
import com.valsavio.vpn.mvp.ui.activity.BindEmailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = BindEmailModule.class, dependencies = AppComponent.class)
public interface BindEmailComponent {
    void inject(BindEmailActivity activity);
}

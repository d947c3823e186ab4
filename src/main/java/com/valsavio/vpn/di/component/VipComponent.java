/*
 * Dagger component for the VIP screen; it pairs VipModule with the app-wide AppComponent and
 * injects a VipActivity within activity scope.
 */
package com.valsavio.vpn.di.component;

import com.valsavio.vpn.di.module.VipModule;
import com.valsavio.vpn.mvp.ui.activity.VipActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = VipModule.class, dependencies = AppComponent.class)
public interface VipComponent {
    void inject(VipActivity activity);
}

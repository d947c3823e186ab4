/*
 * Dagger component for the home left-drawer fragment; it joins HomeLeftDrawerModule with
 * AppComponent and, unlike the activity components, uses fragment scope.
 */
package com.valsavio.vpn.di.component;

import com.valsavio.vpn.di.module.HomeLeftDrawerModule;
import com.valsavio.vpn.mvp.ui.fragments.HomeLeftDrawerFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = HomeLeftDrawerModule.class, dependencies = AppComponent.class)
public interface HomeLeftDrawerComponent {
    void inject(HomeLeftDrawerFragment homeLeftDrawerFragment);
}

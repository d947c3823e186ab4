/*
 * Dagger component for the main screen; a single instance can inject both MainActivity and
 * MainFragment, so both draw on one activity-scoped graph.
 */
package com.valsavio.vpn.di.component;

import com.valsavio.vpn.di.module.MainModule;
import com.valsavio.vpn.mvp.ui.activity.MainActivity;
import com.valsavio.vpn.mvp.ui.fragments.MainFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    void inject(MainActivity activity);

    void inject(MainFragment mainFragment);
}

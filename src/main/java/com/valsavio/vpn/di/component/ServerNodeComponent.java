/*
 * Dagger component shared by the server node list and welcome screens; both activities are
 * injected from ServerNodeModule and AppComponent within one activity scope.
 */
package com.valsavio.vpn.di.component;

import com.valsavio.vpn.di.module.ServerNodeModule;
import com.valsavio.vpn.mvp.ui.activity.ServerNodeListActivity;
import com.valsavio.vpn.mvp.ui.activity.WelcomeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ServerNodeModule.class, dependencies = AppComponent.class)
public interface ServerNodeComponent {
    void inject(ServerNodeListActivity activity);

    void inject(WelcomeActivity activity);
}

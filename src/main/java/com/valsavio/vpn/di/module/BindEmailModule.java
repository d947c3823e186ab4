/*
 * Supplies the bind-email screen with two bindings: the View handed to the constructor, and the
 * injected BindEmailModel exposed under its BindEmailContract.Model interface, so a presenter sees
 * only the contracts.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.BindEmailContract;
import com.valsavio.vpn.mvp.model.BindEmailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class BindEmailModule {
    /**
     * Set once by the constructor and returned unchanged, so a null here only fails later, when
     * the View binding is requested.
     */
    private BindEmailContract.View view;

    /**
     * 构建BindEmailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public BindEmailModule(BindEmailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BindEmailContract.View provideBindEmailView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    BindEmailContract.Model provideBindEmailModel(BindEmailModel model) {
        return model;
    }
}

/*
 * Dagger module for the register screen, shaped like the main screen's. The view given at
 * construction is returned as it is, and RegisterModel, which Dagger supplies as a parameter, is
 * bound as RegisterContract.Model, one instance per activity scope.
 */
package com.valsavio.vpn.di.module;

import com.valsavio.vpn.mvp.contract.RegisterContract;
import com.valsavio.vpn.mvp.model.RegisterModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {
    private RegisterContract.View view;

    /**
     * 构建RegisterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegisterContract.View provideRegisterView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    RegisterContract.Model provideRegisterModel(RegisterModel model) {
        return model;
    }
}

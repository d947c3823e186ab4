/*
 * Activity-scoped model that sends a username and password to the user API service's register
 * endpoint and returns the Observable of a User response unchanged. Gson and Application are held
 * from injection until onDestroy sets them to null.
 */
package com.valsavio.vpn.mvp.model;

import android.app.Application;

import com.valsavio.vpn.mvp.contract.RegisterContract;
import com.valsavio.vpn.mvp.model.api.service.UserService;
import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.valsavio.vpn.mvp.model.entity.User;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<User>> register(String username, String password) {
        // No threading or response checks happen here; the subscriber receives the raw
        // BaseResponse and handles failures itself.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .register(username, password);
    }
}

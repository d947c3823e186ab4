/*
 * Activity-scoped model that turns a password change into a call on the user API service, passing
 * the old and new passwords in that order and returning the Observable unchanged. Its Gson and
 * Application references are held until onDestroy clears them.
 */
package com.valsavio.vpn.mvp.model;

import android.app.Application;

import com.valsavio.vpn.mvp.contract.ChangePasswordContract;
import com.valsavio.vpn.mvp.model.api.service.UserService;
import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChangePasswordModel extends BaseModel implements ChangePasswordContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ChangePasswordModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse> changePassword(String oldPassword, String newPassword) {
        // Delegates to UserService.updaterPassword; swapping the two arguments would send the new
        // password as the old one.
        return mRepositoryManager.obtainRetrofitService(UserService.class).updaterPassword(oldPassword,
                newPassword);
    }
}

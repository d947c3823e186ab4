/*
 * Model for user account requests: register, login, fetching the current user, binding an email
 * and changing the password. Each method delegates to the UserService Retrofit interface obtained
 * from the repository manager, with no caching layer. The injected Gson and Application are held
 * until onDestroy clears them.
 */
package com.valsavio.vpn.mvp.model;

import android.app.Application;

import com.valsavio.vpn.mvp.contract.UserContract;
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
public class UserModel extends BaseModel implements UserContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public UserModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public void onDestroy() {
        // The base class is released first, then the references are nulled so that the model no
        // longer holds the Application after it is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * Each call returns the service Observable, so the request runs only on subscribe and a request
     * error reaches the subscriber's onError.
     */
    @Override
    public Observable<BaseResponse<User>> register(String mobile, String pwd) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).register(mobile, pwd);
    }

    @Override
    public Observable<BaseResponse<User>> login(String mobile, String pwd) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).login(mobile, pwd);
    }

    @Override
    public Observable<BaseResponse<User>> getUser() {
        // Takes no arguments, so which user is returned depends on what the service request itself
        // sends.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUser();
    }

    @Override
    public Observable<BaseResponse> bindEmail(String email) {
        // The result is a raw BaseResponse with no payload type, unlike the User responses above.
        return mRepositoryManager.obtainRetrofitService(UserService.class).bindEmail(email);
    }

    @Override
    public Observable<BaseResponse> updatePassword(String oldPwd, String newPwd) {
        // Delegates to the service method updaterPassword, passing the old password first and the
        // new password second.
        return mRepositoryManager.obtainRetrofitService(UserService.class).updaterPassword(oldPwd, newPwd);
    }


}

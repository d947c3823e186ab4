/*
 * Sends a username and password to the model and reports either the returned user or the failure
 * message to the view. The constructor gives the model and view to the base presenter and keeps
 * the error handler and three application-level objects. login builds one Rx chain per call: the
 * request runs on the io scheduler, showLoading and hideLoading run on the main thread, and the
 * subscription is bound to the view's lifecycle. onDestroy runs base cleanup, then nulls the
 * stored references.
 */
package com.valsavio.vpn.mvp.presenter;

import android.app.Application;

import com.valsavio.vpn.mvp.contract.LoginContract;
import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.valsavio.vpn.mvp.model.entity.User;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Both credentials go to the model unchanged. The io subscribeOn places the request. The
     * main-thread subscribeOn after doOnSubscribe keeps showLoading on the main thread.
     */
    public void login(String username, String password) {
        mModel.login(username, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<User>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<User> response) {
                        // A response that arrives is split on isSuccess: a successful one hands
                        // its data object to loginSuccess, and any other goes to loginFailure with
                        // the server's message. Thrown errors skip onNext and are handled through
                        // mErrorHandler.
                        if (response.isSuccess()) {
                            mRootView.loginSuccess(response.getData());
                        } else {
                            mRootView.loginFailure(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first. Then the held references are cleared so the presenter no longer
        // holds them after destruction.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

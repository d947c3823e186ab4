/*
 * Handles account actions for the user view: registration, login, loading the current user's info,
 * changing the password and binding an email. Each method takes the matching model stream,
 * subscribes it on the io scheduler and delivers results on the main thread. It also binds the
 * stream to the view's lifecycle and sends stream errors to the injected RxErrorHandler. register,
 * login and getUserInfo split responses by isSuccess into a success callback with the user or a
 * failure callback with the message; updatePassword and bindEmail forward only the message.
 * getUserInfo shows no loading indicator, while the other methods bracket the request with
 * showLoading and hideLoading.
 */
package com.valsavio.vpn.mvp.presenter;

import android.app.Application;

import com.valsavio.vpn.mvp.contract.UserContract;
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
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    /**
     * Used to build each subscriber, so it has to be set before any request method runs; onDestroy
     * clears it.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView, RxErrorHandler mErrorHandler,
            Application mApplication, ImageLoader mImageLoader, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mImageLoader = mImageLoader;
        this.mAppManager = mAppManager;
    }

    public void register(String username, String password) {
        // The first subscribeOn places the model call on io. The second, after doOnSubscribe,
        // keeps showLoading on the main thread.
        mModel.register(username, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<User>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<User> response) {
                        // isSuccess picks the branch, and getData is read only on the success
                        // path.
                        if (response.isSuccess()) {
                            mRootView.registerSuccess(response.getData());
                        } else {
                            mRootView.registerFailure(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as register, with the response routed to loginSuccess or loginFailure. An error
     * from the stream reaches neither callback.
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
                        if (response.isSuccess()) {
                            mRootView.loginSuccess(response.getData());
                        } else {
                            mRootView.loginFailure(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The empty doOnSubscribe and doFinally leave the loading view untouched. Only isSuccess
     * decides between getUserInfoSuccess and getUSerInfoFailure.
     */
    public void getUserInfo() {
        mModel.getUser()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<User>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<User> response) {
                        if (response.isSuccess()) {
                        mRootView.getUserInfoSuccess(response.getData());
                        } else {
                            mRootView.getUSerInfoFailure(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The raw BaseResponse is not checked with isSuccess, so updatePasswordResult receives the
     * server message for success and failure alike. hideLoading still runs on error.
     */
    public void updatePassword(String oldPassword, String newPassword) {
        mModel.updatePassword(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.updatePasswordResult(response.getMsg());
                    }
                });
    }

    /**
     * As with updatePassword, bindEmailResult gets the message whatever the outcome. Stream errors
     * go only to the handler.
     */
    public void bindEmail(String email) {
        mModel.bindEmail(email)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.bindEmailResult(response.getMsg());
                    }
                });
    }

    /**
     * The base cleanup runs first, then the four injected references are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

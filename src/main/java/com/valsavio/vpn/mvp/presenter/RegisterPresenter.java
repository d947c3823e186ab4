/*
 * Drives sign-up: register sends the credentials through the model, runs the call off the main
 * thread, and reports the server's verdict back to the view. The view's loading indicator brackets
 * the request. The subscription is tied to the view's lifecycle, so results stop arriving once
 * that lifecycle ends. Errors raised by the stream go to the injected RxErrorHandler, not to the
 * view's success or failure callbacks.
 */
package com.valsavio.vpn.mvp.presenter;

import android.app.Application;

import com.valsavio.vpn.mvp.contract.RegisterContract;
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
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    /**
     * Passed into every subscriber this presenter creates; onDestroy clears it.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView, RxErrorHandler mErrorHandler,
            Application mApplication, ImageLoader mImageLoader, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mImageLoader = mImageLoader;
        this.mAppManager = mAppManager;
    }

    /**
     * An arriving response is split by isSuccess: the user goes to registerSuccess, otherwise the
     * server message goes to registerFailure. Transport or parsing errors reach neither callback.
     */
    public void register(String username, String password) {
        // The first subscribeOn puts the model call on the io scheduler. The second one, placed
        // after doOnSubscribe, makes showLoading run on the main thread.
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
                        if (response.isSuccess()) {
                            mRootView.registerSuccess(response.getData());
                        } else {
                            mRootView.registerFailure(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Runs the base class cleanup first, then releases the four injected references held here.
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

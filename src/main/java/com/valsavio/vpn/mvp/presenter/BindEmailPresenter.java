/*
 * Sends an email-binding request through the model and shows the server's reply message in the
 * view. The constructor stores the model and view in the base presenter, and keeps the error
 * handler and three application-level objects in its own fields. bindEmail builds one Rx chain per
 * call: the request runs on the io scheduler, the view's loading state is shown and hidden on the
 * main thread, and the subscription is tied to the view's lifecycle. onDestroy lets the base
 * presenter clean up, then clears the stored references.
 */
package com.valsavio.vpn.mvp.presenter;

import android.app.Application;

import com.valsavio.vpn.mvp.contract.BindEmailContract;
import com.valsavio.vpn.mvp.model.entity.BaseResponse;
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
public class BindEmailPresenter extends BasePresenter<BindEmailContract.Model, BindEmailContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public BindEmailPresenter(BindEmailContract.Model model, BindEmailContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * The first subscribeOn sends the model call to the io scheduler. The later
     * subscribeOn(mainThread) makes showLoading in doOnSubscribe run on the main thread. doFinally
     * hides the loading state on success, error or disposal.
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
                        // Passes only the message to the view, whatever the response's success
                        // state. Errors raised by the request go to mErrorHandler through the
                        // subscriber, not here.
                        mRootView.bindEmailResult(response.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first. Then the four references are nulled, so a destroyed presenter
        // no longer holds them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

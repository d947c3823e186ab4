/*
 * Submits a password change through the model and shows the server's reply message in the view.
 * The constructor hands the model and view to the base presenter and keeps the error handler and
 * three application-level objects. changePassword builds a new Rx chain per call: the request runs
 * on the io scheduler, the loading state is shown and hidden on the main thread, and the
 * subscription ends with the view's lifecycle. onDestroy runs base cleanup and then drops the
 * stored references.
 */
package com.valsavio.vpn.mvp.presenter;

import android.app.Application;

import com.valsavio.vpn.mvp.contract.ChangePasswordContract;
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
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.Model, ChangePasswordContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public ChangePasswordPresenter(ChangePasswordContract.Model model, ChangePasswordContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Both passwords go to the model unchanged. The io subscribeOn decides where the request runs,
     * and the main-thread subscribeOn below it keeps showLoading on the main thread.
     */
    public void changePassword(String oldPwd, String newPwd) {
        mModel.changePassword(oldPwd, newPwd)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Only the message text reaches the view, for both successful and
                        // unsuccessful responses. Thrown errors are routed to mErrorHandler
                        // instead.
                        mRootView.changePasswordResult(response.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clearing the fields after base cleanup keeps a destroyed presenter from holding the
        // handler and application-wide objects.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

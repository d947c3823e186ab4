package com.valsavio.vpn.mvp.presenter;

import com.valsavio.vpn.mvp.contract.MainContract;
import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.valsavio.vpn.mvp.model.entity.Notify;
import com.valsavio.vpn.mvp.model.entity.UpgradeInfo;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.v2ray.ang.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the main screen: loads the notice and the upgrade info and hands them to the view.
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    /**
     * Field-injected right after construction, so it is still null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The view gets the notice on success and null otherwise; network errors go to mErrorHandler.
     */
    public void getNotify() {
        mModel.getNotify()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Notify>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Notify> response) {
                        mRootView.onGetNotifyResult(response.isSuccess() ? response.getData() : null);
                    }
                });
    }

    /**
     * The view gets the upgrade info on success and null otherwise.
     */
    public void getUpgradeInfo() {
        mModel.getUpgradeInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UpgradeInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UpgradeInfo> response) {
                        mRootView.onGetUpgradeInfoResult(response.isSuccess() ? response.getData() : null);
                    }
                });
    }

    /**
     * Ends any node ping still running by closing its sockets, so the tunnel can start.
     */
    public void stopPing() {
        Utils.INSTANCE.closeAllTcpSockets();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}

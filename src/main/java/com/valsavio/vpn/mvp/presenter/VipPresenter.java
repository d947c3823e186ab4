/*
 * Fetches VIP package pages on an io thread and appends them on the main thread, where the adapter
 * is told to redraw. Each loader follows the same steps: an optional refresh reset, a model call
 * with the current cursor, showLoading when the stream is subscribed, and page handling in onNext.
 * hideLoading runs when the stream ends. The four loaders differ only in the wrapper they unpack:
 * a bare List, a BaseListResponse, a Vip or a VipResponse. subscribeVip uses the same threading
 * but reports to the view and leaves the list and cursor alone.
 */
package com.valsavio.vpn.mvp.presenter;

import android.app.Application;

import com.valsavio.vpn.mvp.contract.VipContract;
import com.valsavio.vpn.mvp.model.entity.BaseListResponse;
import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.valsavio.vpn.mvp.model.entity.Vip;
import com.valsavio.vpn.mvp.model.entity.VipResponse;
import com.valsavio.vpn.mvp.ui.adapter.VipAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads VIP packages into the injected list that the injected adapter displays, and forwards
 * subscription results to the view. All four loaders share one paging cursor and append to the
 * same list, which a pull-to-refresh clears first.
 */
@ActivityScope
public class VipPresenter extends BasePresenter<VipContract.Model, VipContract.View> {

    /**
     * Set by field injection after the constructor returns, as the factory's get() shows, so it is
     * still null inside the constructor; every loader appends to this one instance.
     */
    @Inject
    List<Vip> vips;
    /**
     * Injected the same way as vips; each change to the list is followed by notifyDataSetChanged
     * on it, which redraws every row rather than only the appended ones.
     */
    @Inject
    VipAdapter adapter;
    /**
     * Given to each ErrorHandleSubscriber, so a failed request goes to this handler instead of
     * onNext and leaves both list and cursor as they were.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Paging cursor passed to every loader. It starts at 1 and is reset to 1 on pull-to-refresh.
     * After a non-empty page it becomes the id of that page's last item.
     */
    private int lastVipId = 1;

    /**
     * Receives the six constructor values; vips and adapter are not yet assigned while this runs.
     */
    @Inject
    public VipPresenter(VipContract.Model model, VipContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Loader whose model stream emits a plain List of Vip; pullToRefresh is handed to the model
     * along with the cursor.
     */
    public void getVipPackages(boolean pullToRefresh) {
        // A refresh resets the cursor and clears the list, so its results replace what is shown.
        if (pullToRefresh) {
            lastVipId = 1;
            vips.clear();
            adapter.notifyDataSetChanged();
        }

        // The first subscribeOn puts the request on an io thread, while the later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread;
        // observeOn delivers onNext there too, where the adapter may be touched. doFinally hides
        // loading after success, error or disposal, and bindToLifecycle disposes the stream when
        // the view's lifecycle ends.
        mModel.getVipPackages(lastVipId, pullToRefresh).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<Vip>>(mErrorHandler) {
                    @Override
                    public void onNext(List<Vip> list) {
                        // A null or empty page changes nothing, so the cursor keeps its old value
                        // and the next call sends the same cursor again.
                        if (null != list && list.size() > 0) {
                            // The cursor comes from the last item. For example, a page with ids
                            // 7, 8, 9 sets the cursor to 9.
                            lastVipId = list.get(list.size() - 1).getId();
                            vips.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Same flow as getVipPackages, but the page arrives wrapped in a BaseListResponse and the
     * items are read from getData().getItems().
     */
    public void getVipPackageList(boolean pullToRefresh) {
        if (pullToRefresh) {
            lastVipId = 1;
            vips.clear();
            adapter.notifyDataSetChanged();
        }

        mModel.getVipPackageList(lastVipId, pullToRefresh).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseListResponse<Vip>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseListResponse<Vip> response) {

                        // A page whose items end with id 12 appends all of them and sets the
                        // cursor to 12; an empty item list leaves the list and cursor untouched.
                        if (null != response && response.getData().getItems().size() > 0) {
                            lastVipId = response.getData().getItems().get(response.getData().getItems().size() - 1).getId();
                            vips.addAll(response.getData().getItems());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Same flow, but the model emits a single Vip whose getData().getItems() holds the page, so
     * Vip serves as its own envelope here.
     */
    public void getVipPackageList2(boolean pullToRefresh) {
        if (pullToRefresh) {
            lastVipId = 1;
            vips.clear();
            adapter.notifyDataSetChanged();
        }

        mModel.getVipPackageList2(lastVipId, pullToRefresh).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Vip>(mErrorHandler) {
                    @Override
                    public void onNext(Vip vip) {

                        if (null != vip && vip.getData().getItems().size() > 0) {
                            lastVipId = vip.getData().getItems().get(vip.getData().getItems().size() - 1).getId();
                            vips.addAll(vip.getData().getItems());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Same flow with a VipResponse envelope, unpacked exactly as in the two loaders above.
     */
    public void getVipPackageList3(boolean pullToRefresh) {
        if (pullToRefresh) {
            lastVipId = 1;
            vips.clear();
            adapter.notifyDataSetChanged();
        }

        mModel.getVipPackageList3(lastVipId, pullToRefresh).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VipResponse>(mErrorHandler) {
                    @Override
                    public void onNext(VipResponse response) {

                        if (null != response && response.getData().getItems().size() > 0) {
                            lastVipId = response.getData().getItems().get(response.getData().getItems().size() - 1).getId();
                            vips.addAll(response.getData().getItems());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Sends one subscription request for vipId with the same threading and loading handling as the
     * loaders.
     */
    public void subscribeVip(int vipId) {
        mModel.subscribeVip(vipId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Both the success flag and the server message are passed on, so the view
                        // decides how to present either outcome; a failed request never reaches
                        // this callback.
                        mRootView.subscribeVipResult(response.isSuccess(),response.getMsg());
                    }
                });
    }

    /**
     * Runs the base cleanup first, then drops the four stored collaborators; vips and adapter are
     * not cleared here.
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

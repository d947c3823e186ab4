/*
 * Loads the list of server node groups for the view and measures TCP latency to their nodes to
 * find the fastest one. Group loading starts at ON_CREATE and can be rerun by the view, with
 * isRefresh choosing between the full loading indicator and the load-more indicator. tcpPingAll
 * resets the shared minimum-tracking fields, then consumes one ping result at a time from the
 * model. It reports each result as it arrives and the fastest node once the stream completes;
 * stopPing asks the model to halt. The error handler arrives by field injection after
 * construction.
 */
package com.valsavio.vpn.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.valsavio.vpn.mvp.contract.ServerNodeContract;
import com.valsavio.vpn.mvp.model.entity.ServerNodeGroup;
import com.valsavio.vpn.mvp.model.entity.ServerNodeListEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ServerNodePresenter extends BasePresenter<ServerNodeContract.Model, ServerNodeContract.View> {
    /**
     * Assigned after the constructor has run, so it is still null inside the constructor. Package
     * visibility is what lets the injector assign it.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    private boolean isFirst = true;

    /**
     * Group and node indexes of the fastest node seen in the current ping run; tcpPingAll resets
     * them to 0.
     */
    int minDelayGroupIndex = 0;

    int minDelayNodeIndex = 0;

    /**
     * Starting value above any delay it is compared with, so the first positive delay below it
     * replaces it.
     */
    long minDelay = 1000000000L;

    int size = 0;

    @Inject
    public ServerNodePresenter(ServerNodeContract.Model model, ServerNodeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs when the observed lifecycle dispatches ON_CREATE. With false it shows the load-more
     * indicator rather than the full loading view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        requestGroupFromModel(false);
    }

    public void requestGroupFromModel(boolean isRefresh) {
        mModel.getServerNodeGroups(1,isRefresh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isRefresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.endLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ServerNodeListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ServerNodeListEntity entity) {
                        mRootView.loadGroupCompleted(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void requestGroupFromModelWithoutCache(boolean isRefresh) {
        mModel.getServerNodeGroups(isRefresh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isRefresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.endLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ServerNodeListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ServerNodeListEntity entity) {
                        entity.getData().getItems();
                        mRootView.loadGroupCompleted(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The first strictly smaller positive delay is kept, so later ties and zero or negative delays
     * never replace it. Example: results (120,0,2), (80,1,0), (80,1,3) and (-1,0,0) leave group 1,
     * node 0 with a delay of 80. onComplete reads the recorded indexes from groups, so the list
     * needs at least one group with at least one node.
     */
    public void tcpPingAll(List<ServerNodeGroup> groups) {
        size = groups.size();
        minDelayGroupIndex = 0;
        minDelayNodeIndex = 0;
        minDelay = 1000000000L;
        mModel.tcpPingAll(groups)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<long[]>(mErrorHandler) {
                    @Override
                    public void onNext(long[] pingResult) {
                        // pingResult holds delay, group index and node index; track the fastest node
                        long delay = pingResult[0];
                        long groupIndex = pingResult[1];
                        long nodeIndex = pingResult[2];
                        if (minDelay > delay && delay > 0) {
                            minDelayGroupIndex = (int) groupIndex;

                            minDelayNodeIndex = (int) nodeIndex;

                            minDelay = delay;
                        }
                        // Each result, including ones rejected above, reaches the view with false,
                        // and the node is looked up by the reported indexes.
                        mRootView.tcpPingCompleted(groups.get((int) groupIndex).getItems().get((int) nodeIndex), false);
                    }

                    @Override
                    public void onComplete() {
                        // If no ping succeeded in this run, this reports group 0, node 0.
                        mRootView.tcpPingCompleted(groups.get(minDelayGroupIndex).getItems().get(minDelayNodeIndex), true);
                    }
                });
    }

    public void tcpPingAll(ServerNodeListEntity entity) {
        // Returns without pinging when the entity is null or its item list is null or empty, so
        // the list overload is only reached with at least one group.
        if (entity == null || entity.getData().getItems() == null || entity.getData().getItems().isEmpty())
            return;
        tcpPingAll(entity.getData().getItems());
    }

    public void stopPing() {
        mModel.stopPing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

}

/*
 * Activity-scoped model with no state of its own that exposes two independent server calls:
 * getNotify through NotifyService and getUpgradeInfo through UpgradeInfoService. Each returns the
 * service Observable unchanged, so the caller can subscribe to them separately or combine them.
 */
package com.valsavio.vpn.mvp.model;

import com.valsavio.vpn.mvp.contract.MainContract;
import com.valsavio.vpn.mvp.model.api.service.NotifyService;
import com.valsavio.vpn.mvp.model.api.service.UpgradeInfoService;
import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.valsavio.vpn.mvp.model.entity.Notify;
import com.valsavio.vpn.mvp.model.entity.UpgradeInfo;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Only the base cleanup runs; this model has no fields of its own to release.
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<Notify>> getNotify() {
        return mRepositoryManager.obtainRetrofitService(NotifyService.class).getNotify();
    }

    @Override
    public Observable<BaseResponse<UpgradeInfo>> getUpgradeInfo() {
        return mRepositoryManager.obtainRetrofitService(UpgradeInfoService.class).getUpgradeInfo();
    }
}

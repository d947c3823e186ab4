/*
 * Model for VIP package data and subscription requests, all delegated to the VipService Retrofit
 * interface from the repository manager. Three package queries pass the request through the
 * RxCache layer keyed by page, with an eviction flag. getVipPackageList and subscribeVip go
 * straight to the network. initVipList builds a local placeholder list without any request. The
 * Gson and Application references are cleared on onDestroy.
 */
package com.valsavio.vpn.mvp.model;

import android.app.Application;

import com.valsavio.vpn.mvp.contract.VipContract;
import com.valsavio.vpn.mvp.model.api.cache.CommonCache;
import com.valsavio.vpn.mvp.model.api.service.VipService;
import com.valsavio.vpn.mvp.model.entity.BaseListResponse;
import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.valsavio.vpn.mvp.model.entity.Vip;
import com.valsavio.vpn.mvp.model.entity.VipResponse;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class VipModel extends BaseModel implements VipContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public VipModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after the base class is destroyed so that the model stops referencing the
        // Application.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public List<Vip> initVipList() {
        // Returns a one-element list holding a default-constructed Vip, built locally with no
        // request.
        List<Vip> list = new ArrayList<>();
        list.add(new Vip());
        return list;
    }

    @Override
    public Observable<List<Vip>> getVipPackages(int page, boolean update) {
        // The Retrofit request is handed unsubscribed to the cache, which serves the entry for
        // this page or runs the request; update=true evicts that page's entry first.
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(VipService.class)
                .getVipPackages())
                .flatMap(request -> mRepositoryManager
                        .obtainCacheService(CommonCache.class)
                        .getVipPackages(request,
                                new DynamicKey(page),
                                new EvictDynamicKey(update))
                        .map(Reply::getData));
    }

    @Override
    public Observable<BaseListResponse<Vip>>  getVipPackageList(int page, boolean update){
        // The page and update arguments are not used; each subscription hits the network directly.
        return mRepositoryManager
                .obtainRetrofitService(VipService.class)
                .getVipPackageList();
    }

    @Override
    public Observable<Vip> getVipPackageList2(int page, boolean update){
        // The request comes from the service's getVipPackageList2 but is cached through the cache
        // interface's getVipPackageList method, keyed by page with the same eviction rule.
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(VipService.class)
                .getVipPackageList2())
                .flatMap(request -> mRepositoryManager
                        .obtainCacheService(CommonCache.class)
                        .getVipPackageList(request,
                                new DynamicKey(page),
                                new EvictDynamicKey(update))
                        .map(Reply::getData));
    }

    @Override
    public Observable<VipResponse> getVipPackageList3(int page, boolean update){
        // The same cache path as above, using the getVipPackageList3 request and cache method, and
        // unwrapping the Reply into a VipResponse.
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(VipService.class)
                .getVipPackageList3())
                .flatMap(request -> mRepositoryManager
                        .obtainCacheService(CommonCache.class)
                        .getVipPackageList3(request,
                                new DynamicKey(page),
                                new EvictDynamicKey(update))
                        .map(Reply::getData));
    }

    @Override
    public Observable<BaseResponse> subscribeVip(int id) {
        // The package id is sent as given and the response bypasses the cache.
        return mRepositoryManager
                .obtainRetrofitService(VipService.class)
                .subscribeVip(id);
    }
}

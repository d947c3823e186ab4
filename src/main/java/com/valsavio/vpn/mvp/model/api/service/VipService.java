/*
 * Retrofit interface that reads VIP package data from static JSON files, with each request tagged
 * by a Domain-Name header whose value equals Api.GITEE. The same vip_packages.json path is parsed
 * into three shapes: a single Vip, a paged BaseListResponse and a VipResponse. CommonCache
 * declares cache wrappers matching the Vip, List and VipResponse variants.
 */
package com.valsavio.vpn.mvp.model.api.service;

import com.valsavio.vpn.mvp.model.entity.BaseListResponse;
import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.valsavio.vpn.mvp.model.entity.Vip;
import com.valsavio.vpn.mvp.model.entity.VipResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface VipService {

    @Headers("Domain-Name: gitee")
    @GET("/example-user/test/raw/master/vip_packages.json")
    Observable<Vip>  getVipPackageList2();

    @Headers("Domain-Name: gitee")
    @GET("/example-user/test/raw/master/vip_packages.json")
    Observable<BaseListResponse<Vip>> getVipPackageList();

    @Headers("Domain-Name: gitee")
    @GET("/example-user/test/raw/master/vip_packages/vip_packages.json")
    Observable<List<Vip>> getVipPackages();

    @Headers("Domain-Name: gitee")
    @GET("/example-user/test/raw/master/vip_packages.json")
    Observable<VipResponse> getVipPackageList3();

    /**
     * vipId is sent as a query parameter on a GET, so it appears in the request URL of a static
     * file path.
     */
    @Headers("Domain-Name: gitee")
    @GET("/example-user/test/raw/master/subscribeVip.json")
    Observable<BaseResponse>  subscribeVip(@Query("vipId") int vipId);

}

/*
 * Retrofit interface that fetches upgrade information from a static JSON file, wrapped in a
 * BaseResponse envelope whose code signals success.
 */
package com.valsavio.vpn.mvp.model.api.service;

import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.valsavio.vpn.mvp.model.entity.UpgradeInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface UpgradeInfoService {

    @GET("/upgrade_info.json")
    Observable<BaseResponse<UpgradeInfo>>  getUpgradeInfo();

}

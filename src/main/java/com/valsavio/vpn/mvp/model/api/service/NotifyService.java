/*
 * Retrofit interface that fetches a notification payload from a static JSON file, wrapped in a
 * BaseResponse envelope.
 */
package com.valsavio.vpn.mvp.model.api.service;

import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.valsavio.vpn.mvp.model.entity.Notify;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface NotifyService {

    @GET("/notify.json")
    Observable<BaseResponse<Notify>> getNotify();
}

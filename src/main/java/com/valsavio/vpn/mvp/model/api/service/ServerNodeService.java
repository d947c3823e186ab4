/*
 * Retrofit interface that loads the grouped server node list from a static JSON file as one
 * ServerNodeListEntity.
 */
package com.valsavio.vpn.mvp.model.api.service;

import com.valsavio.vpn.mvp.model.entity.ServerNodeListEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ServerNodeService {

    /**
     * 服务器节点分组
     */
    @GET("/opconf.json")
    Observable<ServerNodeListEntity> getServerNodeGroups();

}

/*
 * Retrofit service interface that declares no endpoint methods.
 */
package com.valsavio.vpn.mvp.model.api.service;

public interface CommonService {

}

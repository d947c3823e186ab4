/*
 * Retrofit interface for account calls: fetching the current user, logging in, registering,
 * changing the password and binding an email. Every call except getUser sends form-encoded fields.
 * Login and register return a BaseResponse carrying a User, while the password and email calls
 * return a raw BaseResponse whose code alone reports the outcome.
 */
package com.valsavio.vpn.mvp.model.api.service;

import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.valsavio.vpn.mvp.model.entity.User;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserService {

    @POST("/user")
    Observable<BaseResponse<User>>  getUser();

    @FormUrlEncoded
    @POST("/login")
    Observable<BaseResponse<User>>  login(@Field("phone") String phone, @Field("verifyCode") String verifyCode);

    @FormUrlEncoded
    @POST("/register")
    Observable<BaseResponse<User>>  register(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("/update_password")
    Observable<BaseResponse>  updaterPassword(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    @FormUrlEncoded
    @POST("/bind_email")
    Observable<BaseResponse>  bindEmail(@Field("email") String email);
}

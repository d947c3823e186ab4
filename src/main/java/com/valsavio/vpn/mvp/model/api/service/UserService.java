package com.valsavio.vpn.mvp.model.api.service;

import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.valsavio.vpn.mvp.model.entity.User;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface UserService {

    /**
     * POST with no parameters, so the request goes out with an empty body.
     */
    @POST("/user")
    Observable<BaseResponse<User>>  getUser();

    @POST("/login")
    Observable<BaseResponse<User>>  login(String phone, String verifyCode);

    @POST("/register")
    Observable<BaseResponse<User>>  register(String phone, String password);

    /**
     * Raw BaseResponse: the data type is not declared, so only the status fields are meant to be
     * read.
     */
    @POST("/update_password")
    Observable<BaseResponse>  updaterPassword(String oldPassword, String newPassword);

    @POST("/bind_email")
    Observable<BaseResponse>  bindEmail(String email);
}

package com.valsavio.vpn.mvp.model.entity;

import com.valsavio.vpn.mvp.model.api.Api;

import java.io.Serializable;

/**
 * Envelope of a single-object response: a status code, a message and the payload. All fields are
 * filled by deserialization.
 */
public class BaseResponse<T> implements Serializable {

    private String code;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The code is compared as a string with Api.REQUEST_SUCCESS; a missing code is not a success.
     */
    public boolean isSuccess() {
        return Api.REQUEST_SUCCESS.equals(code);
    }
}

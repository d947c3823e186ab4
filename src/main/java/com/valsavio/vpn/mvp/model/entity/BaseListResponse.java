/*
 * Generic paged response envelope with a string code, a message and a Data block of items plus id
 * range and count fields. VipService.getVipPackageList parses its JSON into this with Vip items,
 * and isSuccess gates reading getData.
 */
package com.valsavio.vpn.mvp.model.entity;

import com.valsavio.vpn.mvp.model.api.Api;

import java.io.Serializable;
import java.util.List;

public class BaseListResponse<T> implements Serializable {

    private String code;
    private String msg;

    private Data<T> data;

    public Data<T> getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Compares code with Api.REQUEST_SUCCESS, so "0" yields true and, for example, "500" yields
     * false.
     */
    public boolean isSuccess() {
        return code.equals(Api.REQUEST_SUCCESS);
    }

    public class Data<T> {
        int firstId;
        int lastId;
        int requestCount;
        int totalResults;
        int responseCount;
        List<T> items;

        public int getFirstId() {
            return firstId;
        }

        public int getLastId() {
            return lastId;
        }

        public int getRequestCount() {
            return requestCount;
        }

        public int getTotalResults() {
            return totalResults;
        }

        public int getResponseCount() {
            return responseCount;
        }

        public List<T> getItems() {
            return items;
        }
    }
}

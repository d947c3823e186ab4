/*
 * Generic response envelope holding a string status code, a message and a paged Data block. Data
 * carries the item list together with the first and last ids and the requested, total and returned
 * counts. Callers check isSuccess before reading getData.
 */
package com.valsavio.vpn.mvp.model.entity;

import com.valsavio.vpn.mvp.model.api.Api;

import java.io.Serializable;
import java.util.List;

public class BaseExpandListResponse<T> implements Serializable {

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
     * Success only when code is exactly "0", Api.REQUEST_SUCCESS; any other string, such as "1",
     * counts as failure.
     */
    public boolean isSuccess(){
        return code.equals(Api.REQUEST_SUCCESS);
    }

    public class Data<T>{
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

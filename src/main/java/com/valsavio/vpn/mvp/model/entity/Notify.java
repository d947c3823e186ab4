package com.valsavio.vpn.mvp.model.entity;

import java.io.Serializable;

/**
 * Notice shown on the main screen; detailUrl may be empty when there is no detail page.
 */
public class Notify implements Serializable {

    private String title;
    private String message;
    private String detailUrl;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}

package com.valsavio.vpn.mvp.model.api;

/**
* @Description: 放置关于接口的常量 例如 BASE_URL 以及请求成功的 RESULT_CODE 或其他一些与服务器接口交互的常量
*/
public interface Api {

    String APP_DOMAIN = "http://api1.example";
    String GITEE_DOMAIN = "https://gitee.com";
    /**
     * Keep equal to the Domain-Name header value used in VipService; change both together.
     */
    String GITEE = "gitee";

    /** 请求成功 */
    String REQUEST_SUCCESS = "0";

}

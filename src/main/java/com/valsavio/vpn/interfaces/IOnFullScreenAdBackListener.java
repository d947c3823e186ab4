package com.valsavio.vpn.interfaces;

/**
 * 回退全屏广告
 */
public interface IOnFullScreenAdBackListener {
    //@param isShown    是否显示广告
    //@param isClosed   是否关闭广告
    void onFullScreenAdBack(boolean isShown, boolean isClosed);
}

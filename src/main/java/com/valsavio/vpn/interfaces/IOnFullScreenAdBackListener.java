package com.valsavio.vpn.interfaces;

/**
 * 回退全屏广告
 */
public interface IOnFullScreenAdBackListener {
    //@param isShown    是否显示广告
    //@param skipConnectCheck   true when the tunnel is already up, so the listener does not connect
    void onFullScreenAdBack(boolean isShown, boolean skipConnectCheck);
}

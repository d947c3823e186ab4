package com.valsavio.vpn.mvp.model.entity;

import java.io.Serializable;

/**
 * Latest app version published by the server; force means the user may not skip the upgrade.
 */
public class UpgradeInfo implements Serializable {

    private String versionName;
    private boolean force;
    private String info;

    public String getVersionName() {
        return versionName;
    }

    public boolean isForce() {
        return force;
    }

    public String getInfo() {
        return info;
    }
}

/*
 * Serializable account record holding profile fields, VIP status and expiry, a platform count,
 * linked users and held VIP packages.
 */
package com.valsavio.vpn.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {

    private int id;
    private String name;
    private String avatar;
    private String email;
    private boolean vip;
    private String vipExpires;
    private int platformCount;
    private List<User> otherIds;
    private List<Vip> vips;
}

package com.valsavio.vpn.mvp.model.entity;

/**
 * One VIP package. It extends the list envelope because the package list file can also be read
 * as a Vip whose data.items holds the packages.
 */
public class Vip extends BaseExpandListResponse<Vip> {

    private int id;
    private String name;
    private int cutoff;
    private String price;
    private String imageUrl;
    private boolean opened;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCutoff() {
        return cutoff;
    }

    public String getPrice() {
        return price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isOpened() {
        return opened;
    }
}

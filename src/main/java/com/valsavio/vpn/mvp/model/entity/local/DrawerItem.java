/*
 * Holds one navigation drawer entry: an identifier from the nested ItemId enum and two ints named
 * as the icon and name resource ids. Every field can be replaced through its setter after
 * construction.
 */
package com.valsavio.vpn.mvp.model.entity.local;

public class DrawerItem {

    private ItemId id;
    private int iconResourceId;
    private int nameResourceId;

    public DrawerItem(ItemId id, int iconResourceId, int nameResourceId) {
        this.id = id;
        this.iconResourceId = iconResourceId;
        this.nameResourceId = nameResourceId;
    }

    public ItemId getId() {
        return id;
    }

    public void setId(ItemId id) {
        this.id = id;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    public int getNameResourceId() {
        return nameResourceId;
    }

    public void setNameResourceId(int nameResourceId) {
        this.nameResourceId = nameResourceId;
    }

    /**
     * Identifies which drawer entry an item is, independent of the icon and text shown for it.
     */
    public enum ItemId {
        MyAccount,
        ContactUs,
        Share,
        Score,
        Setting
    }
}

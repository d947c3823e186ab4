package com.valsavio.vpn.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named group of server nodes, e.g. one country.
 */
public class ServerNodeGroup implements Serializable {

    private int id;
    private String name;
    private ArrayList<ServerNode> items;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ServerNode> getItems() {
        return items;
    }
}

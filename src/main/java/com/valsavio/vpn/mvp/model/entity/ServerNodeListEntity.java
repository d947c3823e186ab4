package com.valsavio.vpn.mvp.model.entity;

/**
 * Response of the node list request; data.items holds the node groups.
 */
public class ServerNodeListEntity extends BaseListResponse<ServerNodeGroup> {
}

package com.valsavio.vpn.mvp.model.entity;

/**
 * Response of the VIP package list request; data.items holds the packages.
 */
public class VipResponse extends BaseListResponse<Vip> {
}

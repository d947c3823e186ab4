// Stand-in for the V2Ray core's stored server config (another program's code, not served): an
// imported share link's protocol, name and outbound server.
package com.v2ray.ang.dto;

public class ServerConfig extends V2rayConfig {

    private String remarks;
    private String subscriptionId;

    public ServerConfig() {
    }

    public ServerConfig(String remarks, OutboundBean outbound) {
        this.remarks = remarks;
        setOutboundBean(outbound);
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}

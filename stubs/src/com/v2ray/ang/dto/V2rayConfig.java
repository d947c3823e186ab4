// Stand-in for the V2Ray core's config class (another program's code, not served): only the
// outbound server address and port that the app reads.
package com.v2ray.ang.dto;

public class V2rayConfig {

    private OutboundBean outbound;

    public OutboundBean getOutboundBean() {
        return outbound;
    }

    public void setOutboundBean(OutboundBean outbound) {
        this.outbound = outbound;
    }

    public static class OutboundBean {
        private String protocol;
        private String serverAddress;
        private Integer serverPort;

        public OutboundBean() {
        }

        public OutboundBean(String protocol, String serverAddress, Integer serverPort) {
            this.protocol = protocol;
            this.serverAddress = serverAddress;
            this.serverPort = serverPort;
        }

        public String getProtocol() {
            return protocol;
        }

        public String getServerAddress() {
            return serverAddress;
        }

        public Integer getServerPort() {
            return serverPort;
        }
    }
}

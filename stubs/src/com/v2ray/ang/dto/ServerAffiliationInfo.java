// Stand-in for the V2Ray core's per-server extra info (another program's code, not served): the
// last measured connect delay.
package com.v2ray.ang.dto;

public class ServerAffiliationInfo {

    private long testDelayMillis;

    public long getTestDelayMillis() {
        return testDelayMillis;
    }

    public void setTestDelayMillis(long testDelayMillis) {
        this.testDelayMillis = testDelayMillis;
    }
}

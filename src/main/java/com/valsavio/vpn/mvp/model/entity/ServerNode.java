/*
 * Serializable server node record with id, city, icon, free flag, ovpn string and list selection
 * state, plus a ping delay from which setDelayTime derives a signal level. toString and toJson
 * render the same five fields in two text layouts.
 */
package com.valsavio.vpn.mvp.model.entity;

import java.io.Serializable;

public class ServerNode implements Serializable {
    private int id;
    private String city;
    private boolean free;
    private String icon;
    private String ovpn;
    // 信号强度，由延迟时间换算（0~5，-1 表示无效延迟）
    private int signal;
    // ping延迟时间
    private long delayTime;
    // 列表选中状态
    private boolean isChecked;

    public String getOvpn() {
        return ovpn;
    }

    public void setOvpn(String ovpn) {
        this.ovpn = ovpn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
        int signal;
        // Buckets from worst to best: -1 or above 3000 gives 0, above 1500 gives 1, above 1200
        // gives 2, above 900 gives 3, above 500 gives 4, and any other positive delay gives 5. For
        // example, 1000 gives 3.
        if (delayTime == -1 || delayTime > 3000) {
            signal = 0;
        } else if (delayTime > 1500) {
            signal = 1;
        } else if (delayTime > 1200) {
            signal = 2;
        } else if (delayTime > 900) {
            signal = 3;
        } else if (delayTime > 500) {
            signal = 4;
        } else if (delayTime > 0) {
            signal = 5;
        } else {
            // Zero and negatives other than -1 end up here, yielding signal -1.
            signal = -1;
        }
        setSignal(signal);
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ServerNode{");
        sb.append("id=").append(id);
        sb.append(", city='").append(city).append('\'');
        sb.append(", icon='").append(icon).append('\'');
        sb.append(", signal=").append(signal);
        sb.append(", ovpn='").append(ovpn).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Keys are unquoted and strings single-quoted, so the output follows the toString layout
     * rather than strict JSON; delayTime, free and isChecked are left out.
     */
    public String toJson() {
        final StringBuffer sb = new StringBuffer("{");
        sb.append("id:").append(id);
        sb.append(", city:'").append(city).append('\'');
        sb.append(", icon:'").append(icon).append('\'');
        sb.append(", signal:").append(signal);
        sb.append(", ovpn:'").append(ovpn).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

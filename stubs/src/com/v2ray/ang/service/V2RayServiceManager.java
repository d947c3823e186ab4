// Stand-in for the V2Ray core's service manager (another program's code, not served): no VPN is
// built; starting only checks that the selected server accepts a TCP connection.
package com.v2ray.ang.service;

import android.content.Context;

import com.v2ray.ang.dto.ServerConfig;
import com.v2ray.ang.dto.V2rayConfig;
import com.v2ray.ang.util.MessageUtil;
import com.v2ray.ang.util.MmkvManager;
import com.v2ray.ang.util.Utils;

public class V2RayServiceManager {

    public static final V2RayServiceManager INSTANCE = new V2RayServiceManager();

    private static final int MSG_START_SUCCESS = 31;
    private static final int MSG_START_FAILURE = 32;

    /**
     * Whether the tunnel stand-in runs; kept for the life of the process.
     */
    private static volatile boolean running;

    private V2RayServiceManager() {
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean isRunning) {
        running = isRunning;
    }

    /**
     * On a background thread, connects to the selected server and reports 31 (started, now
     * running) or 32 (failed).
     */
    public void startV2Ray(Context context) {
        final Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean started = false;
                ServerConfig config = MmkvManager.INSTANCE.decodeServerConfig(MmkvManager.KEY_SELECTED_SERVER);
                V2rayConfig.OutboundBean outbound = config == null ? null : config.getOutboundBean();
                if (outbound != null && outbound.getServerAddress() != null && outbound.getServerPort() != null) {
                    started = Utils.INSTANCE.socketConnectTime(outbound.getServerAddress(),
                            outbound.getServerPort()) >= 0;
                }
                running = started;
                MessageUtil.INSTANCE.sendMsg2UI(appContext, started ? MSG_START_SUCCESS : MSG_START_FAILURE, "");
            }
        }, "v2ray-start");
        thread.setDaemon(true);
        thread.start();
    }
}

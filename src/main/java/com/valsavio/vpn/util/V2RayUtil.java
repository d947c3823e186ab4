/*
 * Connects the app to the v2ray library: importing server text, starting the VPN with one config,
 * and stopping it. startV2RayVpnService parses the config first. Only when parsing succeeds does
 * it write the config, the raw config text and the node name to MMKV, and it starts the service
 * after all three writes.
 */
package com.valsavio.vpn.util;

import android.content.Context;

import com.v2ray.ang.dto.ServerConfig;
import com.v2ray.ang.service.V2RayServiceManager;
import com.v2ray.ang.util.AngConfigManager;
import com.v2ray.ang.util.MmkvManager;

public class V2RayUtil {

    /**
     * 节点添加，先按原文导入，失败时按解码后的内容再导入
     * @param server
     */
    public static boolean importBatchConfig(String server) {
        int count = AngConfigManager.INSTANCE.importBatchConfig(server, "");
        // A count of zero or less means nothing was imported from the raw text, so the decoded
        // text is imported once more; the method returns true if either attempt added at least one
        // config.
        if (count <= 0) {
            count = AngConfigManager.INSTANCE.importBatchConfig(com.v2ray.ang.util.Utils.INSTANCE.decode(server), "");
        }
        return count > 0;
    }

    /**
     * 启动V2rayVpnService
     * @param context
     * @param serverConfig
     * @param serverNode
     */
    public static boolean startV2RayVpnService(Context context, String serverConfig, String serverNode) {
        ServerConfig config = AngConfigManager.INSTANCE.parseImportConfig(serverConfig);
        // A config that fails to parse returns false before anything is stored or started.
        if (config == null) {
            return false;
        }
        MmkvManager.INSTANCE.encodeServerConfig("SELECTED_SERVER", config);
        MmkvManager.INSTANCE.encodeSelectedServerNode(serverConfig);
        MmkvManager.INSTANCE.encodeRunningServerNodeName(serverNode);
        V2RayServiceManager.INSTANCE.startV2Ray(context);
        return true;
    }

    public static void  stopV2RayVpnService(Context context) {
        com.v2ray.ang.util.Utils.INSTANCE.stopVService(context);
    }
}

// Stand-in for the V2Ray core's MMKV-backed settings (another program's code, not served): server
// configs and delays stored as JSON, plus the app's running node and per-app VPN settings.
package com.v2ray.ang.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.mmkv.MMKV;
import com.v2ray.ang.dto.ServerAffiliationInfo;
import com.v2ray.ang.dto.ServerConfig;

import java.util.HashSet;
import java.util.Set;

public class MmkvManager {

    public static final MmkvManager INSTANCE = new MmkvManager();

    /**
     * Key under which the app stores the config the tunnel is to use.
     */
    public static final String KEY_SELECTED_SERVER = "SELECTED_SERVER";

    private static final String KEY_SELECTED_SERVER_NODE = "SELECTED_SERVER_NODE";
    private static final String KEY_RUNNING_SERVER_NODE_NAME = "RUNNING_SERVER_NODE_NAME";
    private static final String KEY_RUNNING_SERVER_NODE = "RUNNING_SERVER_NODE";
    private static final String KEY_ALLOWED_APP_PASS = "ALLOWED_APP_PASS";
    private static final String KEY_ALLOWED_APPS = "ALLOWED_APPS";

    private final MMKV mainStorage = MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE);
    private final MMKV serverStorage = MMKV.mmkvWithID("SERVER_CONFIG", MMKV.MULTI_PROCESS_MODE);
    private final MMKV serverAffStorage = MMKV.mmkvWithID("SERVER_AFF", MMKV.MULTI_PROCESS_MODE);
    private final MMKV settingsStorage = MMKV.mmkvWithID("SETTING", MMKV.MULTI_PROCESS_MODE);
    private final Gson gson = new Gson();

    private MmkvManager() {
    }

    public void encodeServerConfig(String key, ServerConfig config) {
        serverStorage.encode(key, gson.toJson(config));
    }

    /**
     * Null when nothing readable is stored under the key.
     */
    public ServerConfig decodeServerConfig(String key) {
        return fromJson(serverStorage.decodeString(key), ServerConfig.class);
    }

    public void encodeSelectedServerNode(String serverConfig) {
        mainStorage.encode(KEY_SELECTED_SERVER_NODE, serverConfig);
    }

    public void encodeRunningServerNodeName(String name) {
        mainStorage.encode(KEY_RUNNING_SERVER_NODE_NAME, name);
    }

    /**
     * Keeps the delay in the server's affiliation info, created when missing.
     */
    public void encodeServerTestDelayMillis(String key, long delay) {
        ServerAffiliationInfo info = decodeServerAffiliationInfo(key);
        if (info == null) {
            info = new ServerAffiliationInfo();
        }
        info.setTestDelayMillis(delay);
        serverAffStorage.encode(key, gson.toJson(info));
    }

    /**
     * Null when nothing is stored under the key.
     */
    public ServerAffiliationInfo decodeServerAffiliationInfo(String key) {
        return fromJson(serverAffStorage.decodeString(key), ServerAffiliationInfo.class);
    }

    public void encodeRunningServerNode(String serverNode) {
        mainStorage.encode(KEY_RUNNING_SERVER_NODE, serverNode);
    }

    public String decodeRunningServerNode() {
        return mainStorage.decodeString(KEY_RUNNING_SERVER_NODE);
    }

    public void encodeAllowedAppPass(boolean pass) {
        settingsStorage.encode(KEY_ALLOWED_APP_PASS, pass);
    }

    public boolean decodeAllowedAppPass() {
        return settingsStorage.decodeBool(KEY_ALLOWED_APP_PASS);
    }

    public void encodeAllowedApps(Set<String> apps) {
        settingsStorage.encode(KEY_ALLOWED_APPS, apps);
    }

    /**
     * A new mutable set, or null when nothing was stored.
     */
    public Set<String> decodeAllowedApps() {
        Set<String> apps = settingsStorage.decodeStringSet(KEY_ALLOWED_APPS);
        return apps == null ? null : new HashSet<>(apps);
    }

    private <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}

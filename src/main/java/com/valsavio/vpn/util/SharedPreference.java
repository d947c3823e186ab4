/*
 * Wraps the VPN library's MMKV manager with typed accessors for the running node, the per-app VPN
 * setting and app set, and a node's measured delay. The running node is stored as JSON and read
 * back with Gson, so saveServerNode and getServerNode must agree on the ServerNode format.
 */
package com.valsavio.vpn.util;

import android.content.Context;
import android.text.TextUtils;

import com.valsavio.vpn.mvp.model.entity.ServerNode;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.v2ray.ang.util.MmkvManager;

import java.util.Set;

public class SharedPreference {

    private Context context;
    private MmkvManager mmkvManager;

    public SharedPreference(Context context) {
        this.context = context;
        mmkvManager = MmkvManager.INSTANCE;
    }


    /**
     * 存储当前正在连接的节点信息，传入null时清空
     *
     * @param serverNode
     */
    public void saveServerNode(ServerNode serverNode) {
        // An empty string marks "no node"; getServerNode treats it as absent and returns null.
        mmkvManager.encodeRunningServerNode(serverNode == null ? "" : serverNode.toJson());
    }

    /**
     * 获取当前正在连接的节点信息，未保存或解析失败时返回null
     */
    public ServerNode getServerNode() {
        String serverInfo = mmkvManager.decodeRunningServerNode();
        ServerNode serverNode = null;
        if (!TextUtils.isEmpty(serverInfo)) {
            Gson gson = new Gson();
            try {
                // Malformed JSON is logged and leaves serverNode null, so callers see the same
                // result as when nothing was saved.
                serverNode = gson.fromJson(serverInfo, ServerNode.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return serverNode;
    }

    public void saveVpnDisallowedApp(boolean isDisallowedApp) {
        mmkvManager.encodeAllowedAppPass(isDisallowedApp);
    }

    public boolean isVpnDisallowedApp() {
        return mmkvManager.decodeAllowedAppPass();
    }


    /**
     * 保存被过滤的应用
     * @param allowedApps
     */
    public void saveAllowedApps(Set<String> allowedApps){
        mmkvManager.encodeAllowedApps(allowedApps);
    }

    /**
     * 返回被过滤的应用
     */
    public Set<String> getAllowedApps(){
        return mmkvManager.decodeAllowedApps();
    }

    /**
     * 返回serverId对应的节点延迟，无记录时返回0
     * @param serverId
     */
    public long getServerNodeDelay(String serverId){
        // The lookup runs twice, once for the null check and once to read the delay; an unknown id
        // gives 0.
        return mmkvManager.decodeServerAffiliationInfo(serverId) != null ?
                mmkvManager.decodeServerAffiliationInfo(serverId).getTestDelayMillis() : 0;
    }
}

/*
 * Process-wide holder of VPN settings: the per-app proxy selection, the running, optimal and last
 * used server nodes, per-node ping delays and the ad initialization flag. The first getInstance
 * call builds it from the given Context and loads the saved app selection through
 * SharedPreference. Edits go to mAllowedAppsVpn and isAllowedAppsVpnAreDisallowed, while the Temp
 * copies hold the last saved state, so isUpdate reports unsaved changes until save writes both to
 * storage and resyncs the copies. Delays live in memory with storage as fallback, and the node and
 * ad flag are read lazily from storage.
 */
package com.valsavio.vpn.mvp.model.entity;

import android.content.Context;

import com.valsavio.vpn.util.AppMmkvManager;
import com.valsavio.vpn.util.SharedPreference;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 全局VPN配置（单例），保存分应用代理设置、节点及延迟数据
 */
public class GlobalVpnProfile {

    /**
     * Created lazily by getInstance; the Context from the first creation backs the
     * SharedPreference used by all later calls.
     */
    private static GlobalVpnProfile ourInstance;
    /**
     * Cached result only; isUpdate recomputes it from the live and Temp state on each call,
     * replacing any value set through setUpdate.
     */
    private boolean isUpdate;
    private SharedPreference sharedPreference;

    /**
     * Storage is created first because initGlobalVpnProfile reads the saved app list and disallow
     * flag from it.
     */
    private GlobalVpnProfile(Context context) {
        sharedPreference = new SharedPreference(context);
        initGlobalVpnProfile();
    }

    /**
     * Returns the shared instance, creating it on the first call; later calls ignore their context
     * argument.
     */
    public static GlobalVpnProfile getInstance(Context context) {
        if (ourInstance == null) {
            synchronized (GlobalVpnProfile.class) {
                ourInstance = new GlobalVpnProfile(context);
            }
        }
        return ourInstance;
    }

    public void setUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        // Changes are pending when the flag differs from its saved copy or the sets differ; for
        // example, live {a, b} against saved {a} gives true.
        isUpdate = !(isAllowedAppsVpnAreDisallowed == isAllowedAppsVpnAreDisallowedTemp && mAllowedAppsVpn.equals(mAllowedAppsVpnTemp));
        return isUpdate;
    }

    // AllowedApps定义：选中APP的数据集合
    public Set<String> mAllowedAppsVpn = new HashSet<>();
    // AllowedApps 用户修改后, 临时定义, 保存前
    public Set<String> mAllowedAppsVpnTemp = new HashSet<>();

    /**
     * Live flag changed by setAllowedAppsVpnAreDisallowed and written to storage by save.
     */
    public boolean isAllowedAppsVpnAreDisallowed = false;

    /**
     * Copy of the flag as last loaded or saved, compared against the live flag in isUpdate.
     */
    public boolean isAllowedAppsVpnAreDisallowedTemp = false;

    private boolean isVpnServerRunning = false;
    private ServerNode runningServerNode = null;
    private ServerNode optimalServerNode = null;
    private ServerNode lastUsedServerNode = null;
    private boolean isGoogleAdInitializationCompleted = false;
    /**
     * Delays keyed by node ovpn string; addDelay writes only here, never to SharedPreference.
     */
    private HashMap<String, Long> serverNodeDelayMap = new HashMap<>();

    public boolean isVpnServerRunning() {
        return isVpnServerRunning;
    }

    public void setVpnServerRunning(boolean vpnServerRunning) {
        isVpnServerRunning = vpnServerRunning;
    }

    public ServerNode getRunningServerNode() {
        // While the VPN is marked running and no node is held in memory, the node saved in
        // SharedPreference is restored.
        if (isVpnServerRunning && runningServerNode == null)
            runningServerNode = sharedPreference.getServerNode();
        return runningServerNode;
    }

    public void setRunningServerNode(ServerNode runningServerNode) {
        this.runningServerNode = runningServerNode;
        // Writes the same storage slot that getLastUsedServerNode and setLastUsedServerNode use,
        // so both share one persisted node.
        sharedPreference.saveServerNode(runningServerNode);
    }

    public Set<String> getAllowedAppsVpn() {
        // Returns the live set itself, so caller edits change the profile directly and make
        // isUpdate true until save.
        return mAllowedAppsVpn;
    }

    public void setAllowedAppsVpn(HashSet<String> allowedApps) {
        // Clears and refills in place, so references returned by getAllowedAppsVpn stay current.
        mAllowedAppsVpn.clear();
        mAllowedAppsVpn.addAll(allowedApps);
    }

    public boolean isAllowedAppsVpnAreDisallowed() {
        return isAllowedAppsVpnAreDisallowed;
    }

    public void setAllowedAppsVpnAreDisallowed(boolean isDisallowed) {
        isAllowedAppsVpnAreDisallowed = isDisallowed;
    }

    // 初始化，初次启动使用保存的全局数据
    private void initGlobalVpnProfile() {
        // The live flag and its saved copy both start from storage, so isUpdate is false right
        // after construction.
        isAllowedAppsVpnAreDisallowedTemp
                = isAllowedAppsVpnAreDisallowed = sharedPreference.isVpnDisallowedApp();
        // With no saved list, the live set stays the empty set created with the field.
        if (sharedPreference.getAllowedApps() != null) {
            // The live field takes the loaded set while the Temp copy receives its elements, so
            // they are separate sets that start equal.
            mAllowedAppsVpn = sharedPreference.getAllowedApps();
            mAllowedAppsVpnTemp.addAll(mAllowedAppsVpn);
        }
    }

    /**
     * Temp copies are resynced first so isUpdate returns false right after saving; both values are
     * then written to storage.
     */
    public void save() {
        mAllowedAppsVpnTemp.clear();
        mAllowedAppsVpnTemp.addAll(mAllowedAppsVpn);
        isAllowedAppsVpnAreDisallowedTemp
                = isAllowedAppsVpnAreDisallowed;
        sharedPreference.saveVpnDisallowedApp(isAllowedAppsVpnAreDisallowed);
        sharedPreference.saveAllowedApps(mAllowedAppsVpn);
    }

    public boolean hasDelayData(String ovpn) {
        // A stored delay of 0 counts as no data, but a 0 held in the in-memory map still counts as
        // present.
        return serverNodeDelayMap.containsKey(ovpn) || sharedPreference.getServerNodeDelay(ovpn) != 0L;
    }

    public void addDelay(String ovpn, long delay) {
        serverNodeDelayMap.put(ovpn, delay);
    }

    public long getDelay(String ovpn) {
        if (serverNodeDelayMap.containsKey(ovpn)) {
            // The in-memory value wins; a null stored under the key falls back to storage.
            Long delayTime = serverNodeDelayMap.get(ovpn);
            return delayTime != null ? delayTime : sharedPreference.getServerNodeDelay(ovpn);
        } else {
            // Falls back to the delay saved in SharedPreference, which hasDelayData treats as
            // absent when it is 0.
            return sharedPreference.getServerNodeDelay(ovpn);
        }
    }

    /**
     * 最佳节点
     */
    public ServerNode getOptimalServerNode() {
        // Held only in memory, so it is null until setOptimalServerNode runs in this process.
        return optimalServerNode;
    }

    public void setOptimalServerNode(ServerNode optimalServerNode) {
        this.optimalServerNode = optimalServerNode;
    }

    /**
     * 上次使用的节点
     */
    public ServerNode getLastUsedServerNode() {
        // Loaded once from the saved node slot that setRunningServerNode also writes.
        if (lastUsedServerNode == null)
            lastUsedServerNode = sharedPreference.getServerNode();
        // Each call refreshes the node's delay, and through setDelayTime its signal, from the
        // current delay data.
        if (lastUsedServerNode != null)
            lastUsedServerNode.setDelayTime(getDelay(lastUsedServerNode.getOvpn()));
        return lastUsedServerNode;
    }

    public void setLastUsedServerNode(ServerNode lastUsedServerNode) {
        // A null argument is ignored, leaving both the field and the saved node unchanged.
        if (lastUsedServerNode != null) {
            this.lastUsedServerNode = lastUsedServerNode;
            sharedPreference.saveServerNode(lastUsedServerNode);
        }
    }

    public boolean isGoogleAdInitializationCompleted() {
        // Only a false value is re-read from storage; once it is true, storage is not read again.
        if (!isGoogleAdInitializationCompleted)
            isGoogleAdInitializationCompleted = AppMmkvManager.decodeGoogleAdInitCallback();
        return isGoogleAdInitializationCompleted;
    }

    public void setGoogleAdInitializationCompleted(boolean googleAdInitializationCompleted) {
        isGoogleAdInitializationCompleted = googleAdInitializationCompleted;
        // Only true is persisted; setting false clears the field but not storage, so the getter
        // can read true back from storage.
        if (isGoogleAdInitializationCompleted)
            AppMmkvManager.encodeGoogleAdInitCallback();
    }
}

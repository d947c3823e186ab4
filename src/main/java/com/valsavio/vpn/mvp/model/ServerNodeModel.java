/*
 * Fetches server node groups over Retrofit, optionally through the RxCache layer, and measures the
 * TCP connect time to every node. tcpPingAll resets the shared volatile cancel flag and closes
 * open test sockets, then returns a cold Observable. On subscribe, that Observable walks each
 * group's nodes, decodes each node's Base64 config into a V2Ray outbound, times a socket connect
 * to its address and port, and records the delay. It emits one {delay, groupIndex, nodeIndex}
 * array per measured node. stopPing may run on another thread; it sets the flag so the loop
 * completes before the next node.
 */
package com.valsavio.vpn.mvp.model;

import android.util.Base64;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.valsavio.vpn.MyApplication;
import com.valsavio.vpn.mvp.contract.ServerNodeContract;
import com.valsavio.vpn.mvp.model.api.cache.CommonCache;
import com.valsavio.vpn.mvp.model.api.service.ServerNodeService;
import com.valsavio.vpn.mvp.model.entity.GlobalVpnProfile;
import com.valsavio.vpn.mvp.model.entity.ServerNode;
import com.valsavio.vpn.mvp.model.entity.ServerNodeGroup;
import com.valsavio.vpn.mvp.model.entity.ServerNodeListEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.v2ray.ang.dto.V2rayConfig;
import com.v2ray.ang.util.AngConfigManager;
import com.v2ray.ang.util.MmkvManager;
import com.v2ray.ang.util.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class ServerNodeModel extends BaseModel implements ServerNodeContract.Model {

    /**
     * Volatile so that a write from stopPing on the caller's thread is seen by the ping loop
     * running on the subscription thread.
     */
    private volatile boolean cancel = false;

    @Inject
    public ServerNodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ServerNodeListEntity> getServerNodeGroups(int page, boolean update) {
        // The Retrofit request Observable is wrapped unsubscribed and handed to the cache service.
        // The cache serves the entry stored under this page key or runs the request, and
        // update=true evicts that page's entry first. Reply::getData drops the cache metadata.
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(ServerNodeService.class)
                .getServerNodeGroups())
                .flatMap(request -> mRepositoryManager
                        .obtainCacheService(CommonCache.class)
                        .getServerNodeGroups(request,
                                new DynamicKey(page),
                                new EvictDynamicKey(update))
                        .map(Reply::getData));
    }

    @Override
    public Observable<ServerNodeListEntity> getServerNodeGroups(boolean update) {
        // Both the update flag and the cache are bypassed, so each subscription goes straight to
        // the network.
        return mRepositoryManager
                .obtainRetrofitService(ServerNodeService.class)
                .getServerNodeGroups();
    }

    @Override
    public Observable<long[]> tcpPingAll(final List<ServerNodeGroup> groups) {

        // The flag is reset when the Observable is built, not when it is subscribed, so a stopPing
        // made between this call and subscription ends the loop at its first node.
        cancel = false;
        Utils.INSTANCE.closeAllTcpSockets();

        final  GlobalVpnProfile globalVpnProfile = GlobalVpnProfile.getInstance(MyApplication.getAppContext());

        return Observable.create(new ObservableOnSubscribe<long[]>() {
            @Override
            public void subscribe(ObservableEmitter<long[]> e) throws Exception {
                for (ServerNodeGroup serverNodeGroup:groups) {
                    // The group's position in the input list becomes the second element of each
                    // emitted array, so the subscriber can find the node again.
                    long groupIndex = groups.indexOf(serverNodeGroup);
                    ArrayList<ServerNode> nodes = serverNodeGroup.getItems();
                    for (ServerNode serverNode: nodes) {

                        // Checked once per node, so cancellation takes effect before the next
                        // config is parsed; the stream ends with onComplete, not onError.
                        if (cancel) {
                            e.onComplete();
                            return;
                        }

                        long nodeIndex = nodes.indexOf(serverNode);
                        String ovpn = serverNode.getOvpn();
                        // The encoded ovpn string, not the decoded text, is the key used below for
                        // every stored delay.
                        String ovpnDecode = new String(Base64.decode(ovpn.getBytes(), Base64.DEFAULT));


                        V2rayConfig v2rayConfig = AngConfigManager.INSTANCE.parseImportConfig(ovpnDecode);
                        V2rayConfig.OutboundBean outboundBean = v2rayConfig.getOutboundBean();

                        String host = outboundBean.getServerAddress();
                        Integer port = outboundBean.getServerPort();
                        // Nodes whose outbound has no address or port are skipped without an
                        // emission, so the subscriber can receive fewer arrays than there are
                        // nodes.
                        if (host == null || port == null)
                            continue;
                        if (host.contains("://")) {
                            host = host.split("://")[1];
                        }
                        // 存储节点延迟
                        long delay = Utils.INSTANCE.socketConnectTime(host, port);

                        Timber.e("groupIndex =%d, nodeIndex = %d, delay = %d ", groupIndex, nodeIndex, delay );
                        // The same delay is written to the in-memory profile, to MMKV and to the
                        // node object, each keyed or held by this node.
                        globalVpnProfile.addDelay(ovpn, delay);
                        MmkvManager.INSTANCE.encodeServerTestDelayMillis(ovpn, delay);
                        serverNode.setDelayTime(delay);

                        // Array layout is delay, then group index, then node index within that
                        // group.
                        e.onNext(new long[]{delay, groupIndex, nodeIndex});
                    }
                }
                e.onComplete();
                // Sockets are closed only after completion is signalled, and only on this full-run
                // path; the cancel path returns earlier.
                Utils.INSTANCE.closeAllTcpSockets();
            }
        });
    }

    @Override
    public void stopPing() {
        // The flag is set before sockets are closed, so the loop stops at its next node check.
        cancel = true;
        Utils.INSTANCE.closeAllTcpSockets();
    }

    /**
     * Lifecycle observer hook that only logs on pause; it does not stop a running ping.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Release Resource");
    }
}

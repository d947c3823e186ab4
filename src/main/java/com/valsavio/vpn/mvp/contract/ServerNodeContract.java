/*
 * Pairs the server node list screen with its model. The model loads node groups as
 * ServerNodeListEntity Observables, with or without a page number, plus an update flag. The view
 * brackets loading with startLoadMore and endLoadMore and receives the loaded groups through
 * loadGroupCompleted. Pinging covers a whole list of groups as one Observable of long arrays,
 * stopPing ends it, and the view is told of each pinged node with a flag marking the optimal one.
 */
package com.valsavio.vpn.mvp.contract;

import android.app.Activity;

import com.valsavio.vpn.mvp.model.entity.ServerNode;
import com.valsavio.vpn.mvp.model.entity.ServerNodeGroup;
import com.valsavio.vpn.mvp.model.entity.ServerNodeListEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

public interface ServerNodeContract {

    interface View extends IView {

        /**
         * 开始加载数据
         */
        void startLoadMore();

        /**
         * 数据加载完成
         */
        void endLoadMore();

        /**
         * Ping 完成
         */
        void tcpPingCompleted(ServerNode result, boolean isOptimal);

        /**
         * 获取 Activity
         */
        Activity getActivity();

        void loadGroupCompleted(ServerNodeListEntity result);

        /**
         * RxPermissions instance owned by the view, handed out for permission requests tied to
         * this screen.
         */
        RxPermissions getRxPermissions();
    }

    /**
     * The two getServerNodeGroups overloads differ only by the page argument.
     */
    interface Model extends IModel {

        Observable<ServerNodeListEntity> getServerNodeGroups(boolean update);

        Observable<ServerNodeListEntity> getServerNodeGroups(int page, boolean update);

        Observable<long[]> tcpPingAll(List<ServerNodeGroup> serverNodeGroups);

        void stopPing();

    }

}

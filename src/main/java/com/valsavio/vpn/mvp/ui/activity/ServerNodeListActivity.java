/*
 * Screen that lists server nodes in expandable groups, shows the node with the lowest measured
 * delay in a header and returns a picked node to its caller. Group data comes from
 * ServerNodePresenter through loadGroupCompleted, and ping results come back through
 * tcpPingCompleted. Stored delays from GlobalVpnProfile fill the list when present; otherwise a
 * TCP ping of all nodes is started while the VPN is not running. The choice is returned with
 * setResult on the launching intent under the extras "node" and "click". Both intent and
 * globalVpnProfile are set in initData, so they must be set before any click or presenter callback
 * that reads them.
 */
package com.valsavio.vpn.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valsavio.vpn.R;
import com.valsavio.vpn.databinding.ActivityServerNodeListBinding;
import com.valsavio.vpn.di.component.DaggerServerNodeComponent;
import com.valsavio.vpn.di.module.ServerNodeModule;
import com.valsavio.vpn.interfaces.IOnDialogClickListener;
import com.valsavio.vpn.interfaces.IOnExpandListViewChildItemClickListener;
import com.valsavio.vpn.mvp.contract.ServerNodeContract;
import com.valsavio.vpn.mvp.model.entity.GlobalVpnProfile;
import com.valsavio.vpn.mvp.model.entity.ServerNode;
import com.valsavio.vpn.mvp.model.entity.ServerNodeGroup;
import com.valsavio.vpn.mvp.model.entity.ServerNodeListEntity;
import com.valsavio.vpn.mvp.presenter.ServerNodePresenter;
import com.valsavio.vpn.mvp.ui.adapter.ServerNodeGroupAdapter;
import com.valsavio.vpn.mvp.ui.dialog.CommonDialog;
import com.valsavio.vpn.util.ServerNodeUtil;
import com.valsavio.vpn.util.V2RayUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ServerNodeListActivity extends BaseActivity<ServerNodePresenter> implements ServerNodeContract.View
        , IOnExpandListViewChildItemClickListener<ServerNode>, View.OnClickListener
        , SwipeRefreshLayout.OnRefreshListener {
    private ActivityServerNodeListBinding binding;
    private GlobalVpnProfile globalVpnProfile;
    /**
     * The launching intent, reused as the result intent so the extras from updateHomeServerNode
     * are added to it.
     */
    private Intent intent;
    /**
     * Read from the "needUpdate" extra; when true the first node, and later any optimal node from
     * a ping, is set as the result without a tap.
     */
    private boolean needUpdateHomeServerNode = false;//是否更新首页默认节点

    @Inject
    RxPermissions mRxPermissions;
    @Inject
    ServerNodeGroupAdapter mAdapter;
    @Inject
    List<ServerNodeGroup> serverNodeGroupEntities;

    private ServerNodeListEntity serverNodeListEntity;
    /**
     * Node with the lowest positive delay found so far; null until stored delays or a ping supply
     * one.
     */
    private ServerNode optimalServerNode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_server_node_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Refresh clears and reloads the list; ping asks to disconnect first if the VPN is
        // running, otherwise it blanks the header, zeroes every delay and pings all nodes again.
        if (id == binding.bar.ivBack.getId()) {//返回
            finish();
        } else if (id == binding.bar.ivMore.getId()) {//刷新列表
            binding.swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        } else if (id == binding.bar.tvPing.getId()) {//检测节点
            if (globalVpnProfile.isVpnServerRunning()) {
                showConfirmDisconnectDialog();
            } else {
                showOptimalServerNode(null);
                clearServerNodeDelay();
                ping(serverNodeListEntity);
            }
        } else if (id == binding.rlOptimalServerNode.getId()) {//点击最优节点
            // Tapping the header before any optimal node is known does nothing.
            if (optimalServerNode != null) {
                updateHomeServerNode(optimalServerNode, true);
                finish();
            }
        }
    }

    @Override
    public void onChildItemClick(ServerNode serverNode, int groupPosition, int childPosition) {
        updateHomeServerNode(serverNode, true);
        finish();
    }

    /**
     * Null nodes are ignored. Calling this again replaces the "node" and "click" extras and the
     * pending result, so the last call before finish wins.
     */
    private void updateHomeServerNode(ServerNode serverNode, boolean isClick) {
        if (serverNode != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("node", serverNode);
            bundle.putBoolean("click", isClick);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerServerNodeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .serverNodeModule(new ServerNodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        initViews();
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        intent = getIntent();
        needUpdateHomeServerNode = intent.getBooleanExtra("needUpdate", false);
        globalVpnProfile = GlobalVpnProfile.getInstance(this);
    }

    /**
     * Swipe refresh starts in the refreshing state; hideLoading turns it off when the presenter is
     * done.
     */
    private void initViews() {
        binding.bar.toolbar.setBackgroundResource(R.color.colorWhite);
        binding.bar.tvTitle.setTextColor(getResources().getColor(R.color.text_title));
        binding.bar.ivBack.setOnClickListener(this);
        binding.bar.ivMore.setOnClickListener(this);
        binding.bar.tvPing.setOnClickListener(this);
        binding.rlOptimalServerNode.setOnClickListener(this);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setRefreshing(true);

        mAdapter.setListener(this);
        binding.elvServerNode.setAdapter(mAdapter);
        binding.elvServerNode.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // When firstVisibleItem is 0, getChildAt(0) is the top row. Refresh is enabled
                // only if that row sits flush at the top or there are no rows, so pulling down
                // mid-list scrolls instead of refreshing.
                View v = view.getChildAt(firstVisibleItem);
                boolean enabled = (firstVisibleItem == 0)
                        && (v == null || v.getTop() == 0);

                binding.swipeRefreshLayout.setEnabled(enabled);
            }
        });
    }

    /**
     * Confirm stops the V2Ray VPN service; either button closes the dialog, and no ping starts
     * until ping is tapped again.
     */
    public void showConfirmDisconnectDialog() {
        CommonDialog commonDialog = CommonDialog.newInstance(null
                , getString(R.string.disconnect_for_ping_confirm)
                , getString(R.string.disconnect), getString(R.string.cancel));
        commonDialog.setOnDialogClickListener(new IOnDialogClickListener() {
            @Override
            public void onDialogClick(DialogClick click) {
                if (click == DialogClick.CONFIRM) {
                    V2RayUtil.stopV2RayVpnService(ServerNodeListActivity.this);
                }
                commonDialog.dismiss();
            }
        });
        commonDialog.show(getSupportFragmentManager(), "");
    }

    private void ping(ServerNodeListEntity serverNodeListEntity) {
        mPresenter.tcpPingAll(serverNodeListEntity);
    }

    private void stopPing() {
        mPresenter.stopPing();
    }

    /**
     * A delay of 0 is treated as no measurement by the header and the optimal-node search, so this
     * resets every row to unmeasured.
     */
    private void clearServerNodeDelay() {
        for (ServerNodeGroup group : serverNodeGroupEntities) {
            List<ServerNode> nodes = group.getItems();
            for (ServerNode node : nodes) {
                node.setDelayTime(0);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        serverNodeGroupEntities.clear();
        mAdapter.notifyDataSetChanged();
        showOptimalServerNode(null);
        mPresenter.requestGroupFromModel(true);
    }

    @Override
    public void startLoadMore() {

    }

    @Override
    public void endLoadMore() {
        hideLoading();
    }

    @Override
    public void hideLoading() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Assumes the first group has at least one node, since that node decides whether stored delay
     * data exists. The search starts at 90000000 and takes only positive delays, so with delays 0,
     * 120 and 80 the 80 ms node wins. indexOf gives the first equal element, so among equal
     * duplicates the earliest position is kept. If no delay is positive, the indices stay at 0 and
     * the first node is stored, but the header shows the empty text because its delay is not
     * positive.
     */
    @Override
    public void loadGroupCompleted(ServerNodeListEntity entity) {
        this.serverNodeListEntity = entity;
        List<ServerNodeGroup> groupList = entity.getData().getItems();
        if (!groupList.isEmpty()) {
            ServerNode testNode = groupList.get(0).getItems().get(0);
            boolean hasPingData = globalVpnProfile.hasDelayData(testNode.getOvpn());
            if (hasPingData) {
                long minDelay = 90000000;
                int optimalGroupIndex = 0;
                int optimalItemIndex = 0;
                for (ServerNodeGroup group : groupList) {
                    int groupIndex = groupList.indexOf(group);
                    List<ServerNode> nodes = group.getItems();
                    for (ServerNode node : nodes) {
                        int childIndex = nodes.indexOf(node);
                        long dt = globalVpnProfile.getDelay(node.getOvpn());
                        node.setDelayTime(dt);
                        if (minDelay > dt && dt > 0) {
                            minDelay = dt;
                            optimalGroupIndex = groupIndex;
                            optimalItemIndex = childIndex;
                        }
                    }
                }
                optimalServerNode = groupList.get(optimalGroupIndex).getItems().get(optimalItemIndex);
                showOptimalServerNode(optimalServerNode);
            }

            // The adapter and this screen share the injected list, so it is refilled in place
            // rather than replaced.
            serverNodeGroupEntities.clear();
            serverNodeGroupEntities.addAll(groupList);
            mAdapter.notifyDataSetChanged();

            if (needUpdateHomeServerNode) {
                updateHomeServerNode(groupList.get(0).getItems().get(0), false);
            }

            int size = groupList.size();
            for (int i = 0; i < size; i++) {
                binding.elvServerNode.expandGroup(i, false);
            }

            // A ping runs only when the VPN is down and no stored delays were found; otherwise the
            // list keeps the stored values.
            boolean isRunning = globalVpnProfile.isVpnServerRunning();
            if (!isRunning && !hasPingData) {
                ping(entity);
            }
        }
    }

    @Override
    public void tcpPingCompleted(ServerNode optimalServerNode, boolean isOptimal) {
        mAdapter.notifyDataSetChanged();
        if (isOptimal && optimalServerNode != null) {
            if (needUpdateHomeServerNode) {
                updateHomeServerNode(optimalServerNode, false);
            }
            globalVpnProfile.setOptimalServerNode(optimalServerNode);//记录最佳节点
            this.optimalServerNode = optimalServerNode;
            showOptimalServerNode(optimalServerNode);
        }
    }

    /**
     * Null or unmeasured nodes show the empty placeholder text, leaving the signal icon and
     * background as they were. Locale.ENGLISH keeps ASCII digits, e.g. 85 becomes "85 ms". The
     * selected background is used only while the VPN is running and the running node's ovpn string
     * equals this node's.
     */
    private void showOptimalServerNode(ServerNode serverNode) {
        if (serverNode != null && serverNode.getDelayTime() > 0) {
            binding.tvFlag.setText(serverNode.getIcon());
            binding.tvName.setText(serverNode.getCity());
            binding.tvDelayTime.setText(String.format(Locale.ENGLISH, "%d ms",
                    serverNode.getDelayTime()));
            binding.ivSignal.setImageResource(ServerNodeUtil.getSignalResId(serverNode.getSignal()));

            ServerNode runningNode = globalVpnProfile.getRunningServerNode();
            String runningNodeOvpn = null;
            if (runningNode != null) {
                runningNodeOvpn = runningNode.getOvpn();
            }
            if (globalVpnProfile.isVpnServerRunning() &&
                    !TextUtils.isEmpty(runningNodeOvpn) && !TextUtils.isEmpty(serverNode.getOvpn())) {
                if (runningNodeOvpn.equals(serverNode.getOvpn())) {
                    binding.rlOptimalServerNode.setBackgroundResource(R.drawable.bg_optimal_server_node_selected);
                } else {
                    binding.rlOptimalServerNode.setBackgroundResource(R.color.bg_optimal_server_node);
                }
            } else {
                binding.rlOptimalServerNode.setBackgroundResource(R.color.bg_optimal_server_node);
            }
        } else {
            binding.tvFlag.setText("");
            binding.tvName.setText(R.string.server_node_delay_empty);
            binding.tvDelayTime.setText(R.string.server_node_delay_empty);
        }
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    protected void onPause() {
        stopPing();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mRxPermissions = null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Messages from the presenter are not shown on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}

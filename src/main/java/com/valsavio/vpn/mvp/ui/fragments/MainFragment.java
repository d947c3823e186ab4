/*
 * Drives the main VPN screen: a connect button, the chosen server node, a notice banner, language
 * selection and upgrade prompts. A connect tap goes to the rewarded ad through showAd, and
 * prepareVpn runs from onFullScreenAdBack, which may ask the system for VPN permission before
 * startVpn decodes the node's config and starts the V2Ray service while the button spins.
 * Connection outcomes arrive as codes in setStatus, which sets vpnStart, updates the button and
 * mirrors the running flag and node into the shared GlobalVpnProfile. serverNode is the node the
 * next start will use, while runningServerNode is the one recorded as running, and the two can
 * differ.
 */
package com.valsavio.vpn.mvp.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.valsavio.vpn.MyApplication;
import com.valsavio.vpn.R;
import com.valsavio.vpn.databinding.FragmentMainBinding;
import com.valsavio.vpn.di.component.DaggerMainComponent;
import com.valsavio.vpn.di.module.MainModule;
import com.valsavio.vpn.googlead.GgRewardedAd;
import com.valsavio.vpn.interfaces.IOnDialogClickListener;
import com.valsavio.vpn.interfaces.IOnFullScreenAdBackListener;
import com.valsavio.vpn.mvp.contract.MainContract;
import com.valsavio.vpn.mvp.model.entity.GlobalVpnProfile;
import com.valsavio.vpn.mvp.model.entity.Notify;
import com.valsavio.vpn.mvp.model.entity.ServerNode;
import com.valsavio.vpn.mvp.model.entity.UpgradeInfo;
import com.valsavio.vpn.mvp.presenter.MainPresenter;
import com.valsavio.vpn.mvp.ui.activity.ServerNodeListActivity;
import com.valsavio.vpn.mvp.ui.activity.WebViewActivity;
import com.valsavio.vpn.mvp.ui.dialog.CommonDialog;
import com.valsavio.vpn.util.AppMmkvManager;
import com.valsavio.vpn.util.CheckInternetConnection;
import com.valsavio.vpn.util.LanguageUtils;
import com.valsavio.vpn.util.Utils;
import com.valsavio.vpn.util.V2RayUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.v2ray.ang.util.MessageUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MainFragment extends BaseFragment<MainPresenter> implements MainContract.View, View.OnClickListener, IOnFullScreenAdBackListener {

    /**
     * Set in initView(inflater, ...); every method that touches a widget relies on it having been
     * set there first.
     */
    private FragmentMainBinding binding;

    private RotateAnimation animation;

    /**
     * vpnStart becomes true only when setStatus reports code 11 or 31; waitingVpnResult is true
     * from startRotate until setStatus or stopVpn clears it. Either flag being true makes the
     * connect button ask to disconnect.
     */
    private boolean vpnStart = false;
    private boolean waitingVpnResult = false;

    /**
     * Last notice handed over by onGetNotifyResult; onClick opens its detail page only when it
     * carries a non-empty URL.
     */
    private Notify notify;

    /**
     * newServerNode compares runningServerNode's ovpn config with a newly picked node to decide
     * whether a reconnect is needed.
     */
    private ServerNode serverNode;
    private ServerNode runningServerNode = null;

    /**
     * These two codes keep onActivityResult's sources apart: the node list screen and the system
     * VPN permission screen.
     */
    private final int REQUEST_CODE_LIST = 100;
    private final int REQUEST_CODE_VPN = 101;

    /**
     * Written by onFullScreenAdBack; setStatus(31) schedules the delayed ad only while it is false
     * and then sets it back to false, so each successful start checks it afresh.
     */
    private boolean adShowed = false;

    /**
     * Zero means the stored value has not been read yet; showChangeLanguageDialog then loads it
     * once from AppMmkvManager.
     */
    private long lastSetLanguageTime = 0;

    /**
     * One handler for all six clickable views, chosen by id. A language icon opens the
     * confirmation only when its radio button is not already checked, and passes 1, 2 or 3, the
     * types setLanguage handles for Arabic, English and Chinese.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.ivConnect.getId()) {
            // A pending start counts as running here, so a tap while the button spins offers to
            // disconnect instead of starting a second time.
            if (vpnStart || waitingVpnResult) {
                //关闭vpn
                confirmDisconnect();
            } else {
                //将要开启 vpn
                showAd(false);
            }
        } else if (v.getId() == binding.tvNotificationDetail.getId()) {
            if (notify != null && !TextUtils.isEmpty(notify.getDetailUrl())) {
                WebViewActivity.launch(getActivity(), notify.getTitle(), notify.getDetailUrl(), null);
            }
        } else if (v.getId() == binding.rlSmartLink.getId()) {
            Intent intent = new Intent(getActivity(), ServerNodeListActivity.class);
            // Asks the list screen to refresh when no node has been selected yet.
            intent.putExtra("needUpdate", serverNode == null);
            startActivityForResult(intent, REQUEST_CODE_LIST);
        } else if (v.getId() == binding.ivArabic.getId()) {
            if (!binding.rbArabic.isChecked()) {
                showChangeLanguageDialog(1);
            }
        } else if (v.getId() == binding.ivEnglish.getId()) {
            if (!binding.rbEnglish.isChecked()) {
                showChangeLanguageDialog(2);
            }
        } else if (v.getId() == binding.ivChinese.getId()) {
            if (!binding.rbChinese.isChecked()) {
                showChangeLanguageDialog(3);
            }
        }
    }

    /**
     * Only CONFIRM calls stopVpn; either button dismisses the dialog.
     */
    public void confirmDisconnect() {
        CommonDialog commonDialog = CommonDialog.newInstance(null, getString(R.string.connection_close_confirm),
                getString(R.string.confirm), getString(R.string.cancel));
        commonDialog.setOnDialogClickListener(new IOnDialogClickListener() {
            @Override
            public void onDialogClick(DialogClick dialogClick) {
                if (dialogClick == DialogClick.CONFIRM) {
                    stopVpn();
                }
                commonDialog.dismiss();
            }
        });
        commonDialog.show(getChildFragmentManager(), "");
    }

    public void showReconnectDialog() {
        // Returns silently when the VPN is not started, since there is no connection to restart.
        if (!vpnStart) {
            return;
        }
        CommonDialog commonDialog = CommonDialog.newInstance(null, getString(R.string.reconnect_for_update_vpn_allow_app_confirm),
                getString(R.string.confirm), getString(R.string.cancel));
        commonDialog.setOnDialogClickListener(new IOnDialogClickListener() {
            @Override
            public void onDialogClick(DialogClick dialogClick) {
                if (dialogClick == DialogClick.CONFIRM) {
                    reconnectVpn();
                }
                commonDialog.dismiss();
            }
        });
        commonDialog.show(getChildFragmentManager(), "");
    }

    public void showChangeLanguageDialog(final int type) {
        long now = System.currentTimeMillis();
        // Reading the persisted time keeps the limit in force even after this fragment is
        // recreated. Example: a change stored at 10000 ms and a tap at 25000 ms give diff 15000,
        // under 20000, so only the message is shown.
        if (lastSetLanguageTime == 0) {
            lastSetLanguageTime = AppMmkvManager.decodeSetLanguageTime();
        }
        long diff = now - lastSetLanguageTime;
        // language may only be changed again after 20 seconds
        if (diff < 20000L) {
            showMessage(getString(R.string.delay_set_language_message));
            return;
        }
        CommonDialog commonDialog = CommonDialog.newInstance(null, getString(R.string.change_app_language),
                getString(R.string.confirm), getString(R.string.cancel));
        commonDialog.setOnDialogClickListener(new IOnDialogClickListener() {
            @Override
            public void onDialogClick(DialogClick dialogClick) {
                if (dialogClick == DialogClick.CONFIRM) {
                    setLanguage(type);
                }
                commonDialog.dismiss();
            }
        });
        commonDialog.show(getChildFragmentManager(), "");
    }

    /**
     * VpnService.prepare returns null once the user has granted VPN permission, so startVpn runs
     * at once; otherwise the system dialog opens and onActivityResult resumes with
     * REQUEST_CODE_VPN. When the VPN is already started this method stops it instead.
     */
    private void prepareVpn() {
        if (!vpnStart) {
            if (isInternetConnected()) {
                // Check if the VPN service was prepared or not
                Intent intent = VpnService.prepare(getContext());

                if (intent != null) startActivityForResult(intent, REQUEST_CODE_VPN);
                else startVpn();
            } else {
                showMessage(getString(R.string.no_internet_connection));
            }
        } else {
            boolean success = stopVpn();
            if (success) {
                showMessage(getString(R.string.disconnect_successfully));
            }
        }
    }

    private void startVpn() {
        try {
            //停止之前的ping
            mPresenter.stopPing();
            //自我保护处理
            if (serverNode == null) {
                showMessage(getString(R.string.no_server_node_tips));
                return;
            }
            // The node's ovpn field holds Base64 text whose decoded form is the config handed to
            // V2Ray, with the node's city in the connected label. Bad Base64 or a null field
            // throws and lands in the catch, which stops the spin.
            String config = new String(Base64.decode(serverNode.getOvpn().getBytes(), Base64.DEFAULT));
            if (TextUtils.isEmpty(config)) {
                showMessage(getString(R.string.no_server_node_tips));
                return;
            }
            boolean vpnServiceStarted = V2RayUtil.startV2RayVpnService(mContext, config, getString(R.string.connected) + " " + serverNode.getCity());
            // Only a service that reports started begins the spin, which also sets
            // waitingVpnResult; the real outcome arrives later through setStatus.
            if (vpnServiceStarted) {
                startRotate();
            }

        } catch (Exception e) {
            e.printStackTrace();
            stopRotate();
        }
    }

    /**
     * Clears both flags without waiting for a status code; returns false only when stopping the
     * service throws, in which case the flags keep their values.
     */
    public boolean stopVpn() {
        try {
            stopRotate();
            V2RayUtil.stopV2RayVpnService(mContext);
            vpnStart = false;
            waitingVpnResult = false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void startRotate() {
        // Spins the button about its own centre; the same animation object is reused and reset on
        // every start.
        if (animation == null) {
            animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.reset();
        animation.setDuration(4000);//旋转一周的速度
        animation.setRepeatCount(RotateAnimation.INFINITE);//无限循环
        animation.setFillAfter(true);//设置为true，动画转化结束后被应用
        animation.setInterpolator(new LinearInterpolator());//匀速
        binding.ivConnect.startAnimation(animation);//开始动画
        // Marks the start as pending so the connect button now offers disconnect.
        waitingVpnResult = true;
    }

    private void stopRotate() {
        try {
            // Guarded so a failed clear cannot break the stop and error paths that call it.
            binding.ivConnect.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From the node list, "node" is the chosen node and "click" tells whether the user picked
        // it; only a picked node can trigger a reconnect through newServerNode. The return keeps
        // the VPN branch from being checked.
        if (requestCode == REQUEST_CODE_LIST) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getSerializableExtra("node") != null) {
                    ServerNode node = (ServerNode) data.getSerializableExtra("node");
                    boolean click = data.getBooleanExtra("click", false);
                    updateDefaultVpnServer(node, click);
                    if (click) {
                        newServerNode(node);
                    }
                }
            }
            return;
        }
        if (requestCode == REQUEST_CODE_VPN) {
            if (resultCode == Activity.RESULT_OK) {
                startVpn();
            } else {
                showMessage(getString(R.string.permission_deny));
            }
        }

    }

    public boolean isInternetConnected() {
        return CheckInternetConnection.isNetConnected(mContext);
    }

    public void setStatus(int code) {
        // Every code clears the pending flag first; a code outside the switch changes nothing
        // else.
        waitingVpnResult = false;
        switch (code) {
            // Restores the running node from GlobalVpnProfile rather than from the current
            // selection, and leaves any spin running.
            case 11:
                vpnStart = true;
                status("connected");
                initRunningServer();
                updateVpnRunningStatus(true);
                break;
            case 12:
                //断开连接
                vpnStart = false;
                status("DISCONNECTED");
                stopRotate();
                updateVpnRunningStatus(false);
                break;
            // Start succeeded: the selected node becomes the running one, and both the running
            // flag and the node are written to GlobalVpnProfile.
            case 31:
                //开启成功
                vpnStart = true;
                status("connected");
                runningServerNode = serverNode;
                updateVpnRunningStatus(true);
                updateVpnRunningServerNode(runningServerNode);
                stopRotate();
                //延迟一秒显示广告
                if (!adShowed) {
                    // showAd(true) passes skipConnectCheck true, so onFullScreenAdBack only
                    // records adShowed and does not call prepareVpn again.
                    showAdDelay();
                }
                adShowed = false;
                break;
            case 32:
                //开启失败
                vpnStart = false;
                status("DISCONNECTED");
                showMessage(getString(R.string.toast_services_failure));
                stopRotate();
                break;
            case 41:
                //断开并清除运行中的节点
                vpnStart = false;
                status("DISCONNECTED");
                runningServerNode = null;
                updateVpnRunningStatus(false);
                updateVpnRunningServerNode(null);
                break;
            default:
                break;
        }
    }

    private void updateVpnRunningStatus(boolean open) {
        GlobalVpnProfile.getInstance(mContext).setVpnServerRunning(open);
    }

    private void updateVpnRunningServerNode(ServerNode serverNode) {
        GlobalVpnProfile.getInstance(mContext).setRunningServerNode(serverNode);
    }

    /**
     * Maps a label to the button text and image: "connect" and "DISCONNECTED" look the same,
     * "connecting" keeps the idle image, and any other string leaves the UI unchanged.
     */
    public void status(String status) {

        switch (status) {
            case "connect":
            case "DISCONNECTED":
                binding.tvConnect.setText(R.string.connect);
                binding.ivConnect.setImageResource(R.drawable.button_connect);
                break;
            case "connecting":
                binding.tvConnect.setText(R.string.connecting);
                binding.ivConnect.setImageResource(R.drawable.button_connect);
                break;
            case "connected":
                binding.tvConnect.setText(R.string.disconnect);
                binding.ivConnect.setImageResource(R.drawable.button_connected);
                break;
        }
    }

    private void sendMsg2MainActivity(int code, String message) {
        MessageUtil.INSTANCE.sendMsg2UI(mContext, code, message);
    }

    private void initializeAll() {
        // Runs from initData, after initView(inflater, ...) has set binding, so each step can
        // write to widgets.
        initView();

        initViewListener();
        //恢复切换 app 前的服务器状态
        initLastServerNode();
        //初始化语言显示
        initLanguage();
        //初始化广告
        initAd();
    }

    private void initView() {
        // Shows the route-mode label followed by the smart-mode name.
        binding.tvServerNodeMode.setText(String.format("%s%s", getString(R.string.route_mode), getString(R.string.route_mode_smart)));

    }

    private void initRunningServer() {
        // Returns without touching the UI when the profile holds no running node. vpnStart is
        // already true when setStatus(11) calls this, so updateDefaultVpnServer adopts the node
        // only when nothing is selected, and it overwrites the city set here with the selected
        // node's city.
        runningServerNode = GlobalVpnProfile.getInstance(mContext).getRunningServerNode();
        if (runningServerNode == null) {
            return;
        }
        binding.tvServerNodeName.setText(runningServerNode.getCity());
        updateDefaultVpnServer(runningServerNode, false);
    }

    private void initLastServerNode() {
        // The stored node may be null when nothing was saved; updateDefaultVpnServer then keeps
        // the current selection.
        ServerNode lastUsedServerNode = GlobalVpnProfile.getInstance(mContext).getLastUsedServerNode();
        updateDefaultVpnServer(lastUsedServerNode, false);
    }

    private void initViewListener() {
        binding.rlSmartLink.setOnClickListener(this);
        binding.tvNotificationDetail.setOnClickListener(this);
        binding.ivArabic.setOnClickListener(this);
        binding.ivEnglish.setOnClickListener(this);
        binding.ivChinese.setOnClickListener(this);
        binding.ivConnect.setOnClickListener(this);
    }

    /**
     * The first non-null node is always taken; later nodes replace it only when the user picked
     * one or the VPN is not started, and a null node never clears it. Example: while connected, a
     * node passed with click false leaves the connected node selected. The delay label is blank
     * for zero or negative delays.
     */
    public void updateDefaultVpnServer(ServerNode node, boolean click) {
        if (serverNode == null && node != null) {
            //程序刚开始使用，并且拿到了新的数据
            serverNode = node;
        } else if (click || !vpnStart) {
            //用户点击列表或vpn处于未启动状态可以更新列表
            if (node != null) {
                serverNode = node;
            }
        }
        //自我保护
        if (serverNode != null) {
            binding.tvServerNodeName.setText(serverNode.getCity());
            if (serverNode.getDelayTime() <= 0) {
                binding.tvServerNodeDelay.setText("");
                return;
            }
            binding.tvServerNodeDelay.setText(String.format(Locale.ENGLISH, "%d ms", serverNode.getDelayTime()));
        }
    }

    private void initLanguage() {
        Locale appLocale = LanguageUtils.getPrefAppLocale();
        if (appLocale == null) {
            //未设置语言
            appLocale = LanguageUtils.getSystemLocale();
        }
        setRadioButtonCheckStatus(appLocale);
    }

    private void setRadioButtonCheckStatus(Locale locale) {
        // Arabic and Chinese are matched by language code only; any other language the helper
        // accepts, and any it rejects, checks English.
        if (LanguageUtils.isContainsKeyLanguage(locale.getLanguage())) {
            if (locale.getLanguage().equals(new Locale("ar").getLanguage())) {
                if (!binding.rbArabic.isChecked()) {
                    binding.rbArabic.setChecked(true);
                }
            } else if (locale.getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage())) {
                if (!binding.rbChinese.isChecked()) {
                    binding.rbChinese.setChecked(true);
                }
            } else {
                if (!binding.rbEnglish.isChecked()) {
                    binding.rbEnglish.setChecked(true);
                }
            }
        } else {
            if (!binding.rbEnglish.isChecked()) {
                binding.rbEnglish.setChecked(true);
            }
        }
    }

    private void setLanguage(int type) {
        Context context = MyApplication.getAppContext();
        Locale locale;
        // Type 0 uses the system locale and stores the fixed tag "systemLanguageTag"; 1 to 3 store
        // the language code; any other type returns before anything is saved.
        if (type == 0) {
            locale = LanguageUtils.getSystemLocale();
            LanguageUtils.saveAppLocaleLanguage("systemLanguageTag");
        } else if (type == 1) {
            locale = new Locale("ar");
            LanguageUtils.saveAppLocaleLanguage(locale.getLanguage());
        } else if (type == 2) {
            locale = Locale.ENGLISH;
            LanguageUtils.saveAppLocaleLanguage(locale.getLanguage());
        } else if (type == 3) {
            locale = Locale.SIMPLIFIED_CHINESE;
            LanguageUtils.saveAppLocaleLanguage(locale.getLanguage());
        } else {
            return;
        }
        //记录切换语言当前系统时间
        long now = System.currentTimeMillis();
        // The time is saved in memory and in storage before the locale is applied, then a
        // "restart" message goes to the UI.
        lastSetLanguageTime = now;
        AppMmkvManager.encodeSetLanguageTime(now);
        LanguageUtils.updateLanguage(context, locale);
        sendMsg2MainActivity(123456, "restart");
    }

    @SuppressLint("CheckResult")
    private void newServerNode(ServerNode node) {
        // Reconnects unless the VPN is started on a running node whose ovpn config equals the
        // picked node's. Example: connected on A and picking A again does nothing, while picking
        // B, or picking A while stopped, reconnects.
        if (!vpnStart || runningServerNode == null || !runningServerNode.getOvpn().equals(node.getOvpn())) {
            //vpn未开启或未连接 或不同节点 需要执行快速重连的方法
            reconnectVpn();
        }
    }

    @SuppressLint("CheckResult")
    private void reconnectVpn() {
        // stopVpn clears vpnStart, so the prepareVpn call 500 ms later takes the start branch
        // rather than stopping again.
        if (vpnStart) {
            //先断开再连接
            stopVpn();
        }
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            prepareVpn();
        });
    }

    private void sendMsg2Service() {
        MessageUtil.INSTANCE.sendMsg2Service(mContext, 1, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume; the selection is reloaded from storage only when none is held, as
        // after the fragment is recreated.
        sendMsg2Service();

        if (serverNode == null) {
            initLastServerNode();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the selection for initLastServerNode to restore; a null selection leaves the
        // stored node untouched.
        if (serverNode != null) {
            GlobalVpnProfile.getInstance(mContext).setLastUsedServerNode(serverNode);
        }
    }

    @SuppressLint("CheckResult")
    private void showAdDelay() {
        // Bound to the fragment's lifecycle, so the ad is not requested once that lifecycle has
        // ended.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                //绑定生命周期
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(aLong -> showAd(true));
    }

    /**
     * Starting a connection goes through showAd; prepareVpn runs here unless skipConnectCheck is
     * true, which only records adShowed.
     */
    @Override
    public void onFullScreenAdBack(boolean adShowed, boolean skipConnectCheck) {
        this.adShowed = adShowed;
        if (!skipConnectCheck) {
            //开启 vpn
            prepareVpn();
        }
    }

    /**
     * Builds the Dagger component with this fragment as the view and injects mPresenter, which
     * startVpn and initData use.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the returned root is what the host attaches.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Sets up the UI and its listeners before asking the presenter for the notice and upgrade
        // info.
        initializeAll();

        mPresenter.getNotify();

        mPresenter.getUpgradeInfo();
    }

    @Override
    public void onGetNotifyResult(Notify val) {
        if (val == null) {
            // INVISIBLE rather than GONE, so the empty banner still keeps its space.
            binding.rlNotify.setVisibility(View.INVISIBLE);
            return;
        }
        notify = val;
        binding.tvNotificationTitle.setText(notify.getTitle());
        binding.tvNotificationMessage.setText(notify.getMessage());
        binding.tvNotificationDetail.setVisibility(TextUtils.isEmpty(notify.getDetailUrl()) ? View.INVISIBLE : View.VISIBLE);
        binding.rlNotify.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetUpgradeInfoResult(UpgradeInfo result) {
        // Nothing is shown for a null result, an empty version name, or a version name equal to
        // the literal checked here.
        if (result == null || TextUtils.isEmpty(result.getVersionName()) || result.getVersionName().equals("1.0.1")) {
            return;
        }
        boolean isForce = result.isForce();
        // A forced upgrade gets no cancel button, and confirming it launches the update and then
        // exits the app.
        String cancelBtn = isForce ? null : getString(R.string.cancel);
        final CommonDialog dialog = CommonDialog.newInstance(getString(R.string.upgrade_dialog_title), result.getInfo(), getString(R.string.upgrade_dialog_confirm), cancelBtn, false);
        dialog.setOnDialogClickListener(new IOnDialogClickListener() {
            @Override
            public void onDialogClick(DialogClick dialogClick) {
                if (dialogClick == DialogClick.CONFIRM) {
                    Utils.launchToUpdate(mContext);
                    dialog.dismiss();
                    if (isForce) {
                        ArmsUtils.exitApp();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show(getChildFragmentManager(), "");

    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(mContext,message);
    }

    /**
     * Created in initAd with this fragment as its listener; showAd does nothing while it is null.
     */
    private GgRewardedAd rewardedAd;

    private void initAd() {
        rewardedAd = new GgRewardedAd(getActivity());
        rewardedAd.setListener(this);
    }

    private void showAd(boolean skipConnectCheck) {
        if (rewardedAd != null) {
            rewardedAd.show(skipConnectCheck);
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }

}

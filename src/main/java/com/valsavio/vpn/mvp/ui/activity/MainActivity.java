/*
 * Main screen of a VPN client. It connects, disconnects and reconnects one selected server node
 * and shows its state, the language choice, notices, upgrade prompts and ads. A connect tap first
 * shows a rewarded ad. Its callback onFullScreenAdBack calls prepareVpn, which asks for VPN
 * consent if needed and then runs startVpn. startVpn hands the node's decoded config to V2RayUtil
 * and starts the button rotation. The service then reports integer codes through
 * VpnBroadcastReceiver to setStatus. The flags vpnStart, waitingVpnResult and adShowed and the
 * fields serverNode and runningServerNode are shared by these steps, and GlobalVpnProfile keeps
 * the running state and the last used node between launches.
 */
package com.valsavio.vpn.mvp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.valsavio.vpn.MyApplication;
import com.valsavio.vpn.R;
import com.valsavio.vpn.databinding.ActivityMainBinding;
import com.valsavio.vpn.di.component.DaggerMainComponent;
import com.valsavio.vpn.di.module.MainModule;
import com.valsavio.vpn.googlead.GgRewardedAd;
import com.valsavio.vpn.interfaces.IOnDialogClickListener;
import com.valsavio.vpn.interfaces.IOnFullScreenAdBackListener;
import com.valsavio.vpn.interfaces.IOnItemClickListener;
import com.valsavio.vpn.mvp.contract.MainContract;
import com.valsavio.vpn.mvp.model.entity.GlobalVpnProfile;
import com.valsavio.vpn.mvp.model.entity.Notify;
import com.valsavio.vpn.mvp.model.entity.ServerNode;
import com.valsavio.vpn.mvp.model.entity.UpgradeInfo;
import com.valsavio.vpn.mvp.presenter.MainPresenter;
import com.valsavio.vpn.mvp.ui.dialog.CommonDialog;
import com.valsavio.vpn.mvp.ui.fragments.HomeLeftDrawerFragment;
import com.valsavio.vpn.mvp.ui.fragments.SettingsAllowedAppsFragment;
import com.valsavio.vpn.util.AppMmkvManager;
import com.valsavio.vpn.util.CheckInternetConnection;
import com.valsavio.vpn.util.LanguageUtils;
import com.valsavio.vpn.util.Utils;
import com.valsavio.vpn.util.V2RayUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.v2ray.ang.util.MessageUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Serves as the presenter's view, as the click handler for every button wired in initListener, and
 * as the listener that the rewarded ad calls back when it closes.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, View.OnClickListener, IOnFullScreenAdBackListener {

    /**
     * The empty body means a back press that reaches this callback does nothing; onKeyDown sends
     * the back key to the home screen instead.
     */
    @Override
    public void onBackPressed() {

    }

    private ActivityMainBinding binding;
    private DrawerLayout drawer;
    /**
     * Created together with the activity and committed once in initFragment; a FragmentTransaction
     * cannot be committed a second time.
     */
    private final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    /**
     * Holds the last non-null notice from the presenter; a tap on the detail link reads its URL.
     */
    private Notify notify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before super.onCreate, so it is already set if the base class's
        // onCreate calls initView or initData, which both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        sendMsg2Service();
        // Tries again to load the last used node from the profile when none was available at
        // creation time.
        if (serverNode == null) {
            initLastServerNode();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the current selection so that initLastServerNode can show it again the next time
        // the activity is created.
        if (serverNode != null) {
            final GlobalVpnProfile vpnProfile = GlobalVpnProfile.getInstance(this);
            vpnProfile.setLastUsedServerNode(serverNode);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterBroadcastReceiver();
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the presenter with a MainModule bound to this view and injects it into
        // mPresenter.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    /**
     * Returns 0 rather than a layout id, because the layout was already set through
     * DataBindingUtil in onCreate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        int padding = (int) getResources().getDimension(R.dimen.view_margin_m);
        // The left toolbar icon acts as the menu button for the start drawer, and the right icon
        // is shown as the settings button for the end drawer.
        binding.bar.ivBack.setPadding(padding, padding, padding, padding);
        binding.bar.ivBack.setImageResource(R.drawable.icon_more);

        binding.bar.ivMore.setVisibility(View.VISIBLE);
        binding.bar.ivMore.setPadding(padding, padding, padding, padding);
        binding.bar.ivMore.setImageResource(R.drawable.icon_setting);

        drawer = binding.drawerLayout;

        // The route-mode label always shows the smart-mode text and is not changed anywhere else
        // in this class.
        binding.tvServerNodeMode.setText(String.format("%s%s", getString(R.string.route_mode), getString(R.string.route_mode_smart)));
        return 0;
    }

    /**
     * Sends every tappable view to onClick and attaches two drawer listeners: the toolbar toggle
     * and one that reacts when a drawer closes.
     */
    private void initListener() {
        binding.bar.ivMore.setOnClickListener(this);
        binding.bar.ivBack.setOnClickListener(this);
        binding.rlSmartLink.setOnClickListener(this);
        binding.tvNotificationDetail.setOnClickListener(this);
        binding.ivArabic.setOnClickListener(this);
        binding.ivEnglish.setOnClickListener(this);
        binding.ivChinese.setOnClickListener(this);

        binding.ivConnect.setOnClickListener(this);

        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, binding.bar.toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        drawer.addDrawerListener(toggle);
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Only closing the end drawer, which holds the allowed-apps settings, can save the
                // profile; closing the start drawer does nothing here.
                if (drawerView.getId() == binding.navViewRight.getId()) {
                    updateGlobalVpnProfile();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    private void initFragment() {
        final SettingsAllowedAppsFragment allowedAppsFragment = SettingsAllowedAppsFragment.newInstance();
        final HomeLeftDrawerFragment leftDrawerFragment = HomeLeftDrawerFragment.newInstance();
        // Picking an item in the left drawer closes it, because toggleDrawer finds the drawer open
        // at that moment.
        leftDrawerFragment.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void clickedItem(int position) {
                toggleDrawer();
            }
        });
        // replace drops the drawer fragments that a recreated activity restored.
        transaction.replace(R.id.nav_view_left, leftDrawerFragment);
        transaction.replace(binding.navViewRight.getId(), allowedAppsFragment);
        transaction.commit();
    }

    /**
     * Saves only when the shared profile marks itself as changed. The flag is cleared right after
     * saving, so closing the drawer again with no new edits shows no dialog. The reconnect prompt
     * itself appears only while the VPN is running.
     */
    private void updateGlobalVpnProfile() {
        final GlobalVpnProfile vpnProfile = GlobalVpnProfile.getInstance(this.getBaseContext());
        if (vpnProfile.isUpdate()) {
            vpnProfile.save();
            vpnProfile.setUpdate(false);
            showReconnectDialog();
        }
    }

    /**
     * Toggles the start drawer: it opens the drawer when it is closed.
     */
    private void toggleDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Same open-or-close logic as toggleDrawer, applied to the end-side drawer.
     */
    private void toggleAllowedAppsDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            drawer.openDrawer(GravityCompat.END);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the launcher instead of finishing the activity, so the activity and
        // its broadcast receiver stay alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            launchHome();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void launchHome() {
        // An ACTION_MAIN intent with CATEGORY_HOME opens the device's home screen.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        MainActivity.this.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == binding.bar.ivBack.getId()) {
            toggleDrawer();
        } else if (id == binding.bar.ivMore.getId()) {
            toggleAllowedAppsDrawer();
        } else if (id == binding.ivConnect.getId()) {
            // While a session is up, or a start is still pending with the button rotating, the
            // button asks to disconnect. Otherwise it starts the connect flow: showAd(false) leads
            // back to onFullScreenAdBack, which calls prepareVpn.
            if (vpnStart || waitingVpnResult) {
                confirmDisconnect();
            } else {
                showAd(false);
            }
        } else if (id == binding.tvNotificationDetail.getId()) {
            if (notify != null && !TextUtils.isEmpty(notify.getDetailUrl())) {
                Utils.goNotify(this, notify.getDetailUrl());
            }
        } else if (id == binding.rlSmartLink.getId()) {
            Intent intent = new Intent(this, ServerNodeListActivity.class);
            // Asks the list screen to refresh when no node is selected yet; its choice comes back
            // in onActivityResult under REQUEST_CODE_LIST.
            intent.putExtra("needUpdate", serverNode == null);
            startActivityForResult(intent, REQUEST_CODE_LIST);
        } else if (id == binding.ivArabic.getId()) {
            // The language codes match setLanguage. The dialog is offered only when that
            // language's radio button is not already checked.
            if (!binding.rbArabic.isChecked()) {
                showChangeLanguageDialog(1);
            }
        } else if (id == binding.ivEnglish.getId()) {
            if (!binding.rbEnglish.isChecked()) {
                showChangeLanguageDialog(2);
            }
        } else if (id == binding.ivChinese.getId()) {
            if (!binding.rbChinese.isChecked()) {
                showChangeLanguageDialog(3);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets up local state first; the notice and upgrade requests answer later through
        // onGetNotifyResult and onGetUpgradeInfoResult.
        initializeAll();
        mPresenter.getNotify();
        mPresenter.getUpgradeInfo();
    }

    private void initializeAll() {
        initFragment();
        initListener();
        registerBroadcastReceiver();
        initLastServerNode();
        initLanguage();
        // Runs last, so rewardedAd stays null until here and showAd does nothing before this
        // point.
        initAd();
    }

    /**
     * The node the running session actually uses, which can differ from the selected serverNode;
     * newServerNode compares against it before reconnecting.
     */
    private ServerNode runningServerNode = null;

    /**
     * Called for status 11 to restore the session's node from the profile. Because vpnStart is
     * already true by then, updateDefaultVpnServer adopts it only when serverNode is null. In
     * every case the name label ends up showing serverNode's city.
     */
    private void initRunningServer() {
        final GlobalVpnProfile vpnProfile = GlobalVpnProfile.getInstance(this);
        runningServerNode = vpnProfile.getRunningServerNode();
        if (runningServerNode != null) {
            binding.tvServerNodeName.setText(runningServerNode.getCity());
            updateDefaultVpnServer(runningServerNode, false);
        }
    }

    private void initLastServerNode() {
        final GlobalVpnProfile vpnProfile = GlobalVpnProfile.getInstance(this);
        // With isNewServer false, the stored node replaces the current one only if nothing is
        // selected yet or the VPN is not running; a null stored node changes nothing.
        updateDefaultVpnServer(vpnProfile.getLastUsedServerNode(), false);
    }

    private ServerNode serverNode;

    /**
     * A non-null node is adopted when nothing is selected, when isNewServer is true, or when no
     * session is running. A null node never replaces the selection. Example: the VPN runs on node
     * A and the list returns B with isNewServer false, so serverNode stays A.
     */
    public void updateDefaultVpnServer(ServerNode node, boolean isNewServer) {
        if (serverNode == null && node != null) {
            serverNode = node;
        } else if ((isNewServer || !vpnStart) && node != null) {
            serverNode = node;
        }
        if (serverNode != null) {
            binding.tvServerNodeName.setText(serverNode.getCity());
            // A delay of 0 or less leaves the label blank. A delay of 85 shows "85 ms";
            // Locale.ENGLISH keeps the digits Western even under the Arabic locale.
            if (serverNode.getDelayTime() <= 0) {
                binding.tvServerNodeDelay.setText("");
            } else {
                binding.tvServerNodeDelay.setText(String.format(Locale.ENGLISH, "%d ms", serverNode.getDelayTime()));
            }
        }
    }

    private AdView adView;

    private void initAd() {
        // Initializes the Mobile Ads SDK before the rewarded ad and the banner are created. The
        // rewarded ad reports back to this activity through onFullScreenAdBack.
        MobileAds.initialize(this);
        rewardedAd = new GgRewardedAd(this);
        rewardedAd.setListener(this);
        initAdView();
        loadBanner();
    }

    private void initAdView() {
        // Each call builds a new AdView and replaces the field. loadBanner calls this method
        // again, so the banner it places is a fresh view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        initAdListener();
    }

    private void initAdListener() {
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Records in MMKV that a banner has loaded.
                AppMmkvManager.encodeGoogleAdInitCallback();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    private void loadBanner() {
        initAdView();
        // Clearing the container first keeps exactly one banner in it. The ad size is worked out
        // from the container by Utils.
        binding.flBannerAd.removeAllViews();
        binding.flBannerAd.addView(adView);
        final AdSize adSize = Utils.getBannerAdSize(this, binding.flBannerAd);
        adView.setAdSize(adSize);
        final AdRequest adRequest = new AdRequest.Builder().build();
        try {
            adView.loadAd(adRequest);
            // This listener is set after loadAd and replaces the one from initAdListener. A
            // successful load marks ad initialization as complete in the profile.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    final GlobalVpnProfile vpnProfile = GlobalVpnProfile.getInstance(MainActivity.this);
                    vpnProfile.setGoogleAdInitializationCompleted(true);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Timber.d(loadAdError.getMessage());
                }
            });
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private boolean isRewardAdLoading;
    private GgRewardedAd rewardedAd;

    /**
     * Does nothing until initAd has created rewardedAd; skipConnectCheck is passed on and comes
     * back in onFullScreenAdBack.
     */
    private void showAd(boolean skipConnectCheck) {
        if (rewardedAd != null) {
            rewardedAd.show(skipConnectCheck);
        }
    }

    /**
     * Set from the last onFullScreenAdBack call. When a connection comes up, setStatus reads it to
     * decide whether to show an ad and then resets it to false.
     */
    private boolean adShowed = false;

    private void showAdDelay() {
        // Waits one second on the main thread and is tied to the view lifecycle through
        // RxLifecycleUtils. It then shows the ad with skipConnectCheck true, so closing that ad
        // does not start another connect.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(aLong -> {
                            showAd(true);
                        }
                );
    }

    private void initLanguage() {
        // The saved app locale wins; the system locale is used only when none is saved.
        Locale locale = LanguageUtils.getPrefAppLocale();
        if (locale == null) {
            locale = LanguageUtils.getSystemLocale();
        }
        setRadioButtonCheckStatus(locale);
    }

    private void setRadioButtonCheckStatus(Locale locale) {
        // Matches only the language code, so any locale with the language code of simplified
        // Chinese checks the Chinese button when isContainsKeyLanguage accepts it. Every other
        // locale checks English, and each setChecked call happens only when the button is not
        // already checked.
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

    @Override
    public void onFullScreenAdBack(boolean adShowed, boolean skipConnectCheck) {
        this.adShowed = adShowed;
        // Only the connect-button path, where skipConnectCheck is false, goes on to prepareVpn;
        // the ad shown after connecting passes true.
        if (!skipConnectCheck) {
            prepareVpn();
        }
    }

    // 0 = system, 1 = Arabic, 2 = English, 3 = simplified Chinese
    private void setLanguage(int language) {
        final Context context = MyApplication.getAppContext();
        Locale locale = null;
        if (language == 0) {
            locale = LanguageUtils.getSystemLocale();
            LanguageUtils.saveAppLocaleLanguage("systemLanguageTag");
        } else if (language == 1) {
            locale = new Locale("ar");
            LanguageUtils.saveAppLocaleLanguage(locale.getLanguage());
        } else if (language == 2) {
            locale = Locale.ENGLISH;
            LanguageUtils.saveAppLocaleLanguage(locale.getLanguage());
        } else if (language == 3) {
            locale = Locale.SIMPLIFIED_CHINESE;
            LanguageUtils.saveAppLocaleLanguage(locale.getLanguage());
        }

        if (locale == null) {
            return;
        }
        // The time is kept in memory and in MMKV, so the 20-second wait in
        // showChangeLanguageDialog still applies after restartApp creates a new activity.
        lastSetLanguageTime = System.currentTimeMillis();
        AppMmkvManager.encodeSetLanguageTime(lastSetLanguageTime);
        LanguageUtils.updateLanguage(context, locale);
        restartApp();
    }

    public void confirmDisconnect() {
        final CommonDialog commonDialog = CommonDialog.newInstance(
                null,
                getString(R.string.connection_close_confirm),
                getString(R.string.confirm),
                getString(R.string.cancel)
        );
        // Only CONFIRM stops the VPN; either button dismisses the dialog.
        commonDialog.setOnDialogClickListener(new IOnDialogClickListener() {
            @Override
            public void onDialogClick(DialogClick click) {
                if (click == DialogClick.CONFIRM) {
                    stopVpn();
                }
                commonDialog.dismiss();
            }
        });
        commonDialog.show(getSupportFragmentManager(), "");
    }

    public void showReconnectDialog() {
        // There is nothing to reconnect when no session is running, so the saved profile changes
        // apply at the next connect.
        if (!vpnStart) {
            return;
        }
        final CommonDialog commonDialog = CommonDialog.newInstance(
                null,
                getString(R.string.reconnect_for_update_vpn_allow_app_confirm),
                getString(R.string.confirm),
                getString(R.string.cancel)
        );
        commonDialog.setOnDialogClickListener(new IOnDialogClickListener() {
            @Override
            public void onDialogClick(DialogClick click) {
                if (click == DialogClick.CONFIRM) {
                    reconnectVpn();
                }
                commonDialog.dismiss();
            }
        });
        commonDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * A value of 0 means the time has not been read yet; showChangeLanguageDialog then loads it
     * from MMKV once.
     */
    private long lastSetLanguageTime = 0L;

    public void showChangeLanguageDialog(int language) {
        final long now = System.currentTimeMillis();
        if (lastSetLanguageTime == 0L) {
            lastSetLanguageTime = AppMmkvManager.decodeSetLanguageTime();
        }
        // language may only be changed again after 20 seconds
        if (now - lastSetLanguageTime < 20000L) {
            showMessage(getString(R.string.delay_set_language_message));
            return;
        }

        final CommonDialog commonDialog = CommonDialog.newInstance(
                null,
                getString(R.string.change_app_language),
                getString(R.string.confirm),
                getString(R.string.cancel)
        );
        commonDialog.setOnDialogClickListener(new IOnDialogClickListener() {
            @Override
            public void onDialogClick(DialogClick click) {
                if (click == DialogClick.CONFIRM) {
                    setLanguage(language);
                }
                commonDialog.dismiss();
            }
        });
        commonDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Set to true only by startRotate and cleared by setStatus or stopVpn. While it is true, the
     * connect button offers to disconnect.
     */
    private boolean waitingVpnResult = false;

    private void prepareVpn() {
        if (!vpnStart) {
            if (isInternetConnected()) {
                // VpnService.prepare returns an intent when the user still has to grant VPN
                // consent, and null when consent is already in place. The consent result comes
                // back as REQUEST_CODE_VPN.
                Intent intent = VpnService.prepare(this);
                if (intent != null) {
                    startActivityForResult(intent, REQUEST_CODE_VPN);
                } else {
                    startVpn();
                }
            } else {
                showMessage(getString(R.string.no_internet_connection));
            }
        } else if (stopVpn()) {
            showMessage(getString(R.string.disconnect_successfully));
        }
    }

    private void startVpn() {
        try {
            // Stops the presenter's ping before connecting, even if the start then returns early.
            mPresenter.stopPing();
            if (serverNode == null) {
                showMessage(getString(R.string.no_server_node_tips));
                return;
            }
            // The node's ovpn field holds Base64 text, which is decoded into the config text
            // handed to V2RayUtil. Malformed Base64 throws, and the catch below stops the
            // rotation.
            final String ovpnText = new String(Base64.decode(serverNode.getOvpn().getBytes(), Base64.DEFAULT));
            if (TextUtils.isEmpty(ovpnText)) {
                showMessage(getString(R.string.no_server_node_tips));
                return;
            }
            boolean result = V2RayUtil.startV2RayVpnService(this, ovpnText, getString(R.string.connected) + " " + serverNode.getCity());
            // The rotation, and with it waitingVpnResult, starts only when the service start
            // reports success.
            if (result) {
                startRotate();
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopRotate();
        }
    }

    public boolean stopVpn() {
        // Clears both flags at once instead of waiting for a broadcast, so an immediate prepareVpn
        // takes its start branch. Returns false only if stopping threw, and then the flags keep
        // their old values.
        try {
            stopRotate();
            V2RayUtil.stopV2RayVpnService(this);
            vpnStart = false;
            waitingVpnResult = false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private RotateAnimation animation;

    private void startRotate() {
        // One animation object is reused. reset restarts it from 0°, and it turns the button a
        // full 360° around its center every 4000 ms until stopRotate clears it.
        final long duration = 4000;
        if (animation == null) {
            animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.reset();
        animation.setDuration(duration);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());
        binding.ivConnect.startAnimation(animation);
        waitingVpnResult = true;
    }

    private void stopRotate() {
        try {
            binding.ivConnect.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final int REQUEST_CODE_LIST = 100;
    private final int REQUEST_CODE_VPN = 101;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_LIST:
                // The list screen returns a Serializable node under "node" and a "click" flag. The
                // node is applied first; when click is true, newServerNode may also reconnect.
                if (resultCode == RESULT_OK && data != null && data.getSerializableExtra("node") != null) {
                    final ServerNode node = (ServerNode) data.getSerializableExtra("node");
                    final boolean isNewServer = data.getBooleanExtra("click", false);
                    updateDefaultVpnServer(node, isNewServer);

                    if (isNewServer) {
                        newServerNode(node);
                    }
                }
                break;
            case REQUEST_CODE_VPN:
                // The user granted VPN consent, so the connection can start now.
                if (resultCode == RESULT_OK) {
                    startVpn();
                } else {
                    showMessage(getString(R.string.permission_deny));
                }
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(MainActivity.this, message);
    }

    public boolean isInternetConnected() {
        return CheckInternetConnection.isNetConnected(this);
    }

    /**
     * True while the service reports a running session (codes 31 and 11) and false after codes 12,
     * 41 or 32 or after stopVpn.
     */
    private boolean vpnStart = false;

    // status codes broadcast by the V2Ray service
    public void setStatus(int state) {
        // Any broadcast code ends the pending-start state, including unknown codes and the 0 that
        // arrives when the "key" extra is missing.
        waitingVpnResult = false;
        switch (state) {
            // Marks the session as up, treats the selected node as the running one and saves both
            // state and node to the profile. It then stops the rotation and shows a delayed ad
            // unless an ad was just shown for this connect.
            case 31:
                vpnStart = true;
                status("connected");
                runningServerNode = serverNode;
                updateVpnRunningStatus(true);
                updateVpnRunningServerNode(runningServerNode);
                stopRotate();
                if (!adShowed) {
                    showAdDelay();
                }
                adShowed = false;
                break;
            // Clears the running state and stops the rotation, but leaves the stored running node
            // in place.
            case 12:
                vpnStart = false;
                status("DISCONNECTED");
                stopRotate();
                updateVpnRunningStatus(false);
                break;
            // Also clears the running node in memory and in the profile; unlike 12, this branch
            // does not call stopRotate.
            case 41:
                vpnStart = false;
                status("DISCONNECTED");
                runningServerNode = null;
                updateVpnRunningStatus(false);
                updateVpnRunningServerNode(null);
                break;
            // Shows a failure toast and stops the rotation without touching the profile.
            case 32:
                vpnStart = false;
                status("DISCONNECTED");
                showMessage(getString(R.string.toast_services_failure));
                stopRotate();
                break;
            // Marks a session as up and reads its node from the profile, not from the current
            // selection.
            case 11:
                vpnStart = true;
                status("connected");
                initRunningServer();
                updateVpnRunningStatus(true);
                break;
        }
    }

    private void updateVpnRunningStatus(boolean isRunning) {
        final GlobalVpnProfile vpnProfile = GlobalVpnProfile.getInstance(this);
        vpnProfile.setVpnServerRunning(isRunning);
    }

    private void updateVpnRunningServerNode(ServerNode node) {
        final GlobalVpnProfile vpnProfile = GlobalVpnProfile.getInstance(this);
        vpnProfile.setRunningServerNode(node);
    }

    /**
     * "connect" and "DISCONNECTED" share one look; any other string leaves the button unchanged.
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

    private void newServerNode(ServerNode node) {
        if (vpnStart) {
            // Skips the reconnect only when the running session already uses the same ovpn text.
            // If the VPN is off, or no running node is known, it reconnects, which in that case
            // simply connects.
            if (runningServerNode != null && runningServerNode.getOvpn().equals(node.getOvpn())) {
                return;
            }
        }

        reconnectVpn();
    }

    private void reconnectVpn() {
        if (vpnStart) {
            stopVpn();
        }
        // stopVpn has already set vpnStart to false, so after the 500 ms pause prepareVpn takes
        // its start branch and connects with the current serverNode.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> prepareVpn());
    }

    private void sendMsg2Service() {
        // Sends message code 1 with an empty payload to the service through MessageUtil each time
        // the activity resumes.
        MessageUtil.INSTANCE.sendMsg2Service(this, 1, "");
    }

    private void sendMsg2MainActivity(int registerClient, String s) {
        MessageUtil.INSTANCE.sendMsg2UI(this, registerClient, s);
    }

    private void restartApp() {
        // Finishes this instance and starts a new one, so the screen is rebuilt with the locale
        // just set.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter("com.v2ray.ang.action.activity");
        broadcastReceiver = new VpnBroadcastReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The receiver must be
        // removed in onDestroy through unregisterBroadcastReceiver.
        ContextCompat.registerReceiver(this, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        Timber.e("------register");
    }

    private VpnBroadcastReceiver broadcastReceiver;

    private void unregisterBroadcastReceiver() {
        // Any exception from unregistering is logged, and the field is set to null in every case,
        // so a second call does nothing.
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
            Timber.e("------unregister");
        } catch (IllegalArgumentException e) {
            Timber.e(e);
        } catch (Exception e) {
            Timber.e(e);
        }
        broadcastReceiver = null;
    }

    /**
     * An inner class, so it can call the activity's setStatus. A receiver registered without a
     * handler gets onReceive on the main thread, where the view updates in setStatus run.
     */
    class VpnBroadcastReceiver extends BroadcastReceiver {
        int what = 0;

        @Override
        public void onReceive(Context ctx, Intent intent) {
            try {
                // Reads the status code from the int extra "key"; when the extra is missing it
                // defaults to 0, which matches no case in setStatus.
                final int msgInt = intent.getIntExtra("key", 0);
                what = msgInt;
                setStatus(msgInt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetNotifyResult(Notify notify) {
        // A null result hides only the detail link; the notice area keeps its current visibility.
        if (notify == null) {
            binding.tvNotificationDetail.setVisibility(View.INVISIBLE);
        } else {
            this.notify = notify;
            binding.tvNotificationTitle.setText(notify.getTitle());
            binding.tvNotificationMessage.setText(notify.getMessage());
            int visibility = View.INVISIBLE;
            // The detail link shows only when the notice has a URL, matching the check in onClick.
            if (!TextUtils.isEmpty(notify.getDetailUrl())) {
                visibility = View.VISIBLE;
            }
            binding.tvNotificationDetail.setVisibility(visibility);
            binding.rlNotify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetUpgradeInfoResult(UpgradeInfo upgradeInfo) {
        // No prompt appears for a missing result, an empty version name, or a version name equal
        // to the fixed one in this check.
        if (upgradeInfo == null || TextUtils.isEmpty(upgradeInfo.getVersionName()) || upgradeInfo.getVersionName().equals("1.0.1")) {
            return;
        }
        final boolean isForce = upgradeInfo.isForce();
        String cancelButtonText;
        // A forced upgrade passes a null cancel label, so the dialog offers only the confirm
        // button.
        if (!isForce) {
            cancelButtonText = getString(R.string.cancel);
        } else {
            cancelButtonText = null;
        }
        final CommonDialog dialog = CommonDialog.newInstance(
                getString(R.string.upgrade_dialog_title),
                upgradeInfo.getInfo(),
                getString(R.string.upgrade_dialog_confirm),
                cancelButtonText,
                false
        );
        dialog.setOnDialogClickListener(new IOnDialogClickListener() {
            @Override
            public void onDialogClick(DialogClick click) {
                if (click == DialogClick.CONFIRM) {
                    Utils.launchToUpdate(MainActivity.this);
                    dialog.dismiss();
                    // For a forced upgrade the app exits after opening the update page; a
                    // non-forced one only dismisses the dialog.
                    if (isForce) {
                        ArmsUtils.exitApp();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }
}

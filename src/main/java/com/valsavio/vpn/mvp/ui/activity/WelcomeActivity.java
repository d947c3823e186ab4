/*
 * Splash screen that counts down on a main-thread Handler, then opens MainActivity and finishes.
 * When ads are ready it shows a native ad fragment and a visible skip button and counts five
 * one-second ticks. Otherwise it hides the button and jumps after a single tick. The countdown
 * starts in onPostCreate, each tick reposts itself through delayJump2Main, and onDestroy drops any
 * pending tick. Back is swallowed by both onKeyDown and onBackPressed, so the user leaves only
 * through the countdown or skip.
 */
package com.valsavio.vpn.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.valsavio.vpn.R;
import com.valsavio.vpn.di.component.DaggerServerNodeComponent;
import com.valsavio.vpn.di.module.ServerNodeModule;
import com.valsavio.vpn.googlead.NativeAdFragment;
import com.valsavio.vpn.mvp.contract.ServerNodeContract;
import com.valsavio.vpn.mvp.model.entity.GlobalVpnProfile;
import com.valsavio.vpn.mvp.model.entity.ServerNode;
import com.valsavio.vpn.mvp.model.entity.ServerNodeListEntity;
import com.valsavio.vpn.mvp.presenter.ServerNodePresenter;
import com.google.android.gms.ads.nativead.NativeAd;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity<ServerNodePresenter> implements ServerNodeContract.View {

    /**
     * The Handler is built on the thread that constructs the activity, which is the main thread,
     * so ticks may update btnSkip directly.
     */
    private final Handler mHideHandler = new Handler();
    private static final int AUTO_JUMP_MAIN_DELAY_MILLIS = 1000;
    private Button btnSkip;
    /**
     * Ticks left before the jump; with the ad shown, 5 ticks of 1000 ms give about five seconds.
     */
    private int leftTime = 5;

    //region 原生广告
    private NativeAd nativeAd;
    //endregion

    private void delayJump2Main() {
        // Removing first keeps at most one tick queued even if this is called again.
        mHideHandler.removeCallbacks(mJumpMainRunnable);
        mHideHandler.postDelayed(mJumpMainRunnable, AUTO_JUMP_MAIN_DELAY_MILLIS);
    }

    private final Runnable mJumpMainRunnable = new Runnable() {
        @Override
        public void run() {
            // Traced from 5: the first four ticks turn it into 4, 3, 2 and 1 and relabel the
            // button as the skip text plus "4s", "3s" and so on. The fifth tick reaches 0 and
            // jumps. Starting from 1, the first tick jumps.
            leftTime--;
            if (leftTime == 0) {
                jump2Main();
            } else {
                btnSkip.setText(String.format(Locale.ENGLISH, "%s %ds", getString(R.string.skip), leftTime));
                delayJump2Main();
            }
        }
    };

    public void jump2Main() {
        // A pending tick or a second tap after the first jump finds this screen finishing.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //如果当前界面不是该应用程序任务堆栈中的第一个界面
        if (!isTaskRoot()) {
            // Returning here skips setContentView, so btnSkip stays null. Because finish was
            // called in onCreate, the system also skips the later steps, onPostCreate included, so
            // no countdown starts.
            finish();
            return;
        }

        setContentView(R.layout.activity_welcome);

        btnSkip = findViewById(R.id.btnSkip);

        if (GlobalVpnProfile.getInstance(this).isGoogleAdInitializationCompleted()) {
            btnSkip.setVisibility(View.VISIBLE);

            NativeAdFragment nativeAdFragment = new NativeAdFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_ad, nativeAdFragment).commit();
        } else {
            // With no ad to show, one tick is enough to leave the splash.
            leftTime = 1;
            btnSkip.setVisibility(View.GONE);
        }

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip opens MainActivity at once. A tick that runs before onDestroy removes it
                // returns without opening another.
                jump2Main();
            }
        });

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The countdown starts here, after onCreate has chosen leftTime, so the first tick sees
        // its final value.
        delayJump2Main();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mHideHandler != null) {
            // A null token removes every pending tick, so no jump fires after the screen is gone.
            mHideHandler.removeCallbacksAndMessages(null);
        }

        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back so it cannot close the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerServerNodeComponent
                .builder()
                .appComponent(appComponent)
                .serverNodeModule(new ServerNodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defers initFireBase by 300 ms and runs it on the main thread.
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    initFireBase();
                });
    }

    private void initFireBase() {

    }


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void loadGroupCompleted(ServerNodeListEntity serverNodeListEntity) {

    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void tcpPingCompleted(ServerNode node, boolean isOptimal) {

    }

    @Override
    public void startLoadMore() {

    }

    @Override
    public void endLoadMore() {

    }

    @Override
    public void onBackPressed() {

    }
}

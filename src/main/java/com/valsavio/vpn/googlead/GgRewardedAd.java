/*
 * Loads one rewarded ad as soon as the object is built, holds it until show is called, and then
 * hands control back to the caller through the listener. show displays the held ad and reports
 * true once it is dismissed or fails to display. If nothing is loaded, show reports false at once.
 * While the activity is usable, each of these paths also starts a new load. Loading does nothing
 * until the shared VPN profile reports that ad initialization has completed.
 */
package com.valsavio.vpn.googlead;

import android.app.Activity;
import android.os.Build;

import com.valsavio.vpn.interfaces.IOnFullScreenAdBackListener;
import com.valsavio.vpn.mvp.model.entity.GlobalVpnProfile;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import timber.log.Timber;

public class GgRewardedAd {
    /**
     * The load callback fills this asynchronously and show clears it, so null means no ad is ready
     * yet.
     */
    private RewardedAd rewardedAd;
    private Activity activity;
    private IOnFullScreenAdBackListener listener;

    public void setListener(IOnFullScreenAdBackListener listener) {
        this.listener = listener;
    }

    public GgRewardedAd(Activity activity) {
        this.activity = activity;
        loadRewardAd();
    }

    private void loadRewardAd() {
        // Without completed initialization no request is made, so rewardedAd stays null and show
        // takes its false branch until a later load succeeds.
        if (!GlobalVpnProfile.getInstance(activity).isGoogleAdInitializationCompleted()) {
            return;
        }
        try {
            RewardedAd.load(activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    GgRewardedAd.this.rewardedAd = rewardedAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Timber.e(loadAdError.getMessage());
                }
            });
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private boolean skipConnectCheck;

    /**
     * The first argument of onFullScreenAdBack says whether an ad was actually displayed (true) or
     * not (false). The second argument passes back the skipConnectCheck given to this call.
     */
    public void show(boolean skipConnectCheck) {
        this.skipConnectCheck = skipConnectCheck;
        if (rewardedAd != null && isActivity()) {
            // The callback is attached before show so that both dismissal and display failure
            // start a reload and notify the listener exactly as the caller expects.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    if (isActivity()) {
                        loadRewardAd();
                    }
                    if (listener != null) {
                        listener.onFullScreenAdBack(true, skipConnectCheck);
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    if (isActivity()) {
                        loadRewardAd();
                    }
                    if (listener != null) {
                        listener.onFullScreenAdBack(true, skipConnectCheck);
                    }
                }
            });
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {

                }
            });
            // A shown ad cannot be shown again; the next show waits for the replacement.
            rewardedAd = null;
        } else {
            if (isActivity()) {
                loadRewardAd();
            }
            // When no ad is ready the listener is told at once, so a caller waiting on it is not
            // left waiting for an ad that does not exist.
            if (listener != null) {
                listener.onFullScreenAdBack(false, skipConnectCheck);
            }
        }
    }

    /**
     * Whether the activity is still alive and usable.
     */
    private boolean isActivity() {
        boolean destroyed = false;
        // Before API 17 destroyed stays false, so only null, finishing and configuration changes
        // make the activity count as unusable there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            destroyed = activity == null || activity.isDestroyed();
        }
        return activity != null && !activity.isFinishing() && !destroyed && !activity.isChangingConfigurations();
    }
}

/*
 * Shows one native ad inside the fragment's placeholder frame. After the view is created, a posted
 * call to refreshAd builds an AdLoader. Its load callback destroys any previous ad, inflates a
 * NativeAdView, fills it through populateNativeAdView and swaps it into the frame. The current ad
 * and its video controller are kept in fields: onStop stops video playback, and onDestroy destroys
 * the ad and drops the activity reference. Each step checks isActivity. Loading also requires the
 * shared VPN profile to report completed ad initialization and the fragment to be added and not
 * hidden.
 */
package com.valsavio.vpn.googlead;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valsavio.vpn.R;
import com.valsavio.vpn.mvp.model.entity.GlobalVpnProfile;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Locale;

import timber.log.Timber;

public class NativeAdFragment extends Fragment {
    /**
     * Set in onAttach by casting the context, so the fragment must be attached to an Activity. It
     * is cleared in onDestroy, after which isActivity returns false and late callbacks do nothing.
     */
    private Activity activity;
    private FrameLayout frameLayoutAd;
    private AdLoader adLoader;
    private NativeAd nativeAd;
    /**
     * Taken from the most recently populated ad and used only by onStop to stop playback.
     */
    private VideoController videoController;

    @Override
    public void onAttach(@NonNull Context context) {
        activity = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_native_ad, container, false);
        frameLayoutAd = rootView.findViewById(R.id.fl_ad_placeholder);
        // Posting defers the load until the view has been returned and attached, so frameLayoutAd
        // exists when the load callback adds the ad view to it.
        frameLayoutAd.post(new Runnable() {
            @Override
            public void run() {
                refreshAd();
            }
        });
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stays null until an ad has been populated, so stopping before any ad has loaded is
        // skipped.
        if (videoController != null) {
            try {
                videoController.stop();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public void onDestroy() {
        // With the loader and activity dropped, a load still in flight finds isActivity false and
        // destroys its ad instead of showing it.
        adLoader = null;
        if (nativeAd != null) {
            try {
                nativeAd.destroy();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        nativeAd = null;
        videoController = null;
        activity = null;
        super.onDestroy();
    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Checked again here because the load completes asynchronously and the fragment may have
        // been torn down in the meantime.
        if (!isActivity()) {
            return;
        }
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Each asset view must be registered with the NativeAdView before setNativeAd so the SDK
        // can track it. The views are looked up by id in the ad_unified layout.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline and media content are guaranteed to be in every UnifiedNativeAd.
        TextView adHeadline = (TextView) adView.getHeadlineView();
        String headline = nativeAd.getHeadline();
        adHeadline.setText(headline);
        MediaContent mediaContent = nativeAd.getMediaContent();

        // setMediaContent fills the MediaView with the ad's image or video, and CENTER_CROP fills
        // the frame by cropping edges instead of letterboxing.
        adView.getMediaView().setMediaContent(mediaContent);
        adView.getMediaView().setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        //These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        //check before trying to display them.
        String body = nativeAd.getBody();
        if (body == null) {
            // INVISIBLE keeps the slot's space so the layout does not shift. Only the icon below
            // uses GONE, which collapses its space.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            TextView adBody = (TextView) adView.getBodyView();
            adBody.setText(body);
        }
        String callToAction = nativeAd.getCallToAction();
        if (callToAction == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            Button adCallToAction = (Button) adView.getCallToActionView();
            adCallToAction.setText(callToAction);
        }
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ImageView iconView = (ImageView) adView.getIconView();
            iconView.setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        String price = nativeAd.getPrice();
        if (price == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            TextView adPrice = (TextView) adView.getPriceView();
            adPrice.setText(price);
        }
        String store = nativeAd.getStore();
        if (store == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            TextView adStore = (TextView) adView.getStoreView();
            adStore.setText(store);
        }
        Double starRating = nativeAd.getStarRating();
        if (starRating == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            RatingBar rb = (RatingBar) adView.getStarRatingView();
            // The rating arrives as a Double and is narrowed for the RatingBar. For example, 4.5
            // becomes 4.5f and shows four and a half stars.
            rb.setRating(starRating.floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        String advertiser = nativeAd.getAdvertiser();
        if (advertiser == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            TextView adAdvertiser = (TextView) adView.getAdvertiserView();
            adAdvertiser.setText(advertiser);
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
        // Get the video controller for the ad. One will always be provided, even if the ad doesn't have a video asset.
        videoController = nativeAd.getMediaContent().getVideoController();
        // Logs whether or not this ad has a video asset.
        if (videoController.hasVideoContent()) {
            // Lifecycle callbacks are attached only when the ad has video, and here they only log
            // the end of playback.
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    Timber.d("Video status: Video playback has ended.");
                    super.onVideoEnd();
                }
            });
        } else {
            Timber.d("Video status: Ad does not contain a video asset.");
        }
    }

    private void refreshAd() {
        if (!isActivity()) {
            return;
        }
        // Without completed initialization no loader is built and the frame stays empty. Nothing
        // in this class retries later.
        if (!GlobalVpnProfile.getInstance(activity).isGoogleAdInitializationCompleted()) {
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(activity, "ca-app-pub-0000000000000000/0000000000");
        try {
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                    // An ad that arrives after the fragment was hidden or its activity became
                    // unusable is destroyed at once, so it is neither shown nor kept.
                    if (!isActivity() || isHidden()) {
                        nativeAd.destroy();
                        return;
                    }
                    // You must call destroy on old ads when you are done with them,
                    // otherwise you will have a memory leak.
                    if (NativeAdFragment.this.nativeAd != null) {
                        NativeAdFragment.this.nativeAd.destroy();
                    }

                    // The ad is stored before populating so that onDestroy can still destroy it if
                    // populating throws.
                    NativeAdFragment.this.nativeAd = nativeAd;
                    // Assumes that your ad layout is in a file call ad_unified.xml
                    // in the res/layout folder
                    NativeAdView adView = (NativeAdView) getLayoutInflater()
                            .inflate(R.layout.ad_unified, null);
                    // This method sets the text, images and other properties of the NativeAdView
                    // into the unified media view.
                    try {
                        // If populating throws, the error is only logged and the previous view
                        // stays in the frame, even though its ad has already been destroyed above.
                        populateNativeAdView(nativeAd, adView);
                        // Ensure that the parent view doesn't already contain an ad view.
                        frameLayoutAd.removeAllViews();
                        // Place the ad view into the parent.
                        frameLayoutAd.addView(adView);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            });
        } catch (Exception e) {
            Timber.e(e);
        }
        try {
            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
        } catch (Exception e) {
            Timber.e(e);
        }
        // Set an AdListener for the AdLoader, so you can be notified of failures to
        // complete.
        try {
            // The same muted video options are applied again just before build, so the built
            // loader carries them even if the earlier step threw.
            adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    if (!isHidden() && isActivity()) {
                        Timber.e("---- Failed to load native ad with error %s",
                                String.format(Locale.ENGLISH, "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage()));
                    }
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder()
                    .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build()).build();
        } catch (Exception e) {
            Timber.e(e);
        }
        // Checked after building because the fragment may have been detached or hidden while the
        // loader was set up. In that case the loader is kept but no request is sent.
        if (!isAdded() || isHidden() || !isActivity()) {
            return;
        }
        // Start loading the ad in the background.
        try {
            // adLoader is null if building threw, and isLoading prevents a second request while
            // one is still pending.
            if (adLoader != null && !adLoader.isLoading()) {
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Whether the activity is still alive and usable.
     */
    private boolean isActivity() {
        boolean destroyed = false;
        // isDestroyed() exists only from API 17: before it, a destroyed activity is not detected here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            destroyed = activity == null || activity.isDestroyed();
        }
        // A configuration change also counts as unusable, so an ad arriving during rotation is
        // destroyed rather than shown.
        return activity != null && !activity.isFinishing() && !destroyed && !activity.isChangingConfigurations();
    }
}

/*
 * Holds the main screen's views as final public fields: the drawer root, the included toolbar's
 * binding, the connect button and its label, the notification texts, the node row and its name,
 * mode and delay texts, three language radio buttons and three images, the banner-ad frame and the
 * right-hand navigation frame. A subclass locates these views and passes them to the protected
 * constructor, which stores each one once.
 */
package com.valsavio.vpn.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Binding of activity_main.xml, in the shape the data-binding compiler generates:
 * one public field, named after the id, per view (or included layout) the app uses.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * A child binding for the included tool_bar layout, not a view.
     */
    @NonNull
    public final ToolBarBinding bar;

    /**
     * The layout's root view; the implementation takes it from slot 0.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout flBannerAd;

    @NonNull
    public final ImageView ivArabic;

    @NonNull
    public final ImageView ivChinese;

    /**
     * Clicking the view with this id starts the connect flow, which asks for VPN consent through
     * an activity started for a result.
     */
    @NonNull
    public final ImageView ivConnect;

    @NonNull
    public final ImageView ivEnglish;

    @NonNull
    public final FrameLayout navViewRight;

    @NonNull
    public final RadioButton rbArabic;

    @NonNull
    public final RadioButton rbChinese;

    @NonNull
    public final RadioButton rbEnglish;

    @NonNull
    public final RelativeLayout rlNotify;

    /**
     * Clicking the view with this id starts the node-list activity for a result.
     */
    @NonNull
    public final RelativeLayout rlSmartLink;

    /**
     * Once a connection is up, this label shows the disconnect string.
     */
    @NonNull
    public final TextView tvConnect;

    @NonNull
    public final TextView tvNotificationDetail;

    @NonNull
    public final TextView tvNotificationMessage;

    /**
     * Filled in after the screen loads, so a non-empty title means the first load has finished.
     */
    @NonNull
    public final TextView tvNotificationTitle;

    @NonNull
    public final TextView tvServerNodeDelay;

    @NonNull
    public final TextView tvServerNodeMode;

    @NonNull
    public final TextView tvServerNodeName;

    protected ActivityMainBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            ToolBarBinding bar,
            DrawerLayout drawerLayout,
            FrameLayout flBannerAd,
            ImageView ivArabic,
            ImageView ivChinese,
            ImageView ivConnect,
            ImageView ivEnglish,
            FrameLayout navViewRight,
            RadioButton rbArabic,
            RadioButton rbChinese,
            RadioButton rbEnglish,
            RelativeLayout rlNotify,
            RelativeLayout rlSmartLink,
            TextView tvConnect,
            TextView tvNotificationDetail,
            TextView tvNotificationMessage,
            TextView tvNotificationTitle,
            TextView tvServerNodeDelay,
            TextView tvServerNodeMode,
            TextView tvServerNodeName) {
        // _localFieldCount is the number of observable fields tracked; the main layout's
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments follow the alphabetical parameter order, which the implementation also
        // uses when it casts slots.
        this.bar = bar;
        this.drawerLayout = drawerLayout;
        this.flBannerAd = flBannerAd;
        this.ivArabic = ivArabic;
        this.ivChinese = ivChinese;
        this.ivConnect = ivConnect;
        this.ivEnglish = ivEnglish;
        this.navViewRight = navViewRight;
        this.rbArabic = rbArabic;
        this.rbChinese = rbChinese;
        this.rbEnglish = rbEnglish;
        this.rlNotify = rlNotify;
        this.rlSmartLink = rlSmartLink;
        this.tvConnect = tvConnect;
        this.tvNotificationDetail = tvNotificationDetail;
        this.tvNotificationMessage = tvNotificationMessage;
        this.tvNotificationTitle = tvNotificationTitle;
        this.tvServerNodeDelay = tvServerNodeDelay;
        this.tvServerNodeMode = tvServerNodeMode;
        this.tvServerNodeName = tvServerNodeName;
    }
}

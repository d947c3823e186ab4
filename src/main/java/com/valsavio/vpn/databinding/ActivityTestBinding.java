/*
 * Exposes the test screen's views, including six buttons, three radio buttons, three image views
 * and the included tool bar binding, as final non-null fields. The generated subclass looks each
 * view up by its slot and passes it to the constructor once. After construction, callers read
 * these references directly; the references themselves do not change.
 */
package com.valsavio.vpn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_test.xml, in the shape the data-binding compiler generates:
 * one public field, named after the id, per view (or included layout) the app uses.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
    /**
     * Binding of the included tool_bar layout, the same binding type used by the register, VIP and
     * web view screens.
     */
    @NonNull
    public final ToolBarBinding bar;

    @NonNull
    public final Button btnBindEmail;

    @NonNull
    public final Button btnInterstitialAd;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnRewordAd;

    @NonNull
    public final Button btnShowSubscribeDialog;

    @NonNull
    public final Button btnVip;

    @NonNull
    public final ImageView ivArabic;

    @NonNull
    public final ImageView ivChinese;

    @NonNull
    public final ImageView ivEnglish;

    /**
     * The three radio buttons and the three image views share the same language suffixes; the
     * subclass fills them from slots 8 to 13.
     */
    @NonNull
    public final RadioButton rbArabic;

    @NonNull
    public final RadioButton rbChinese;

    @NonNull
    public final RadioButton rbEnglish;

    /**
     * Parameters are in alphabetical order of field name, so they do not follow slot order. For
     * example, btnBindEmail comes before btnLogin here, although the subclass reads btnBindEmail
     * from slot 3 and btnLogin from slot 2.
     */
    protected ActivityTestBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            ToolBarBinding bar,
            Button btnBindEmail,
            Button btnInterstitialAd,
            Button btnLogin,
            Button btnRewordAd,
            Button btnShowSubscribeDialog,
            Button btnVip,
            ImageView ivArabic,
            ImageView ivChinese,
            ImageView ivEnglish,
            RadioButton rbArabic,
            RadioButton rbChinese,
            RadioButton rbEnglish) {
        // A local field count of 0 from the subclass means ViewDataBinding tracks no observable
        // fields for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.btnBindEmail = btnBindEmail;
        this.btnInterstitialAd = btnInterstitialAd;
        this.btnLogin = btnLogin;
        this.btnRewordAd = btnRewordAd;
        this.btnShowSubscribeDialog = btnShowSubscribeDialog;
        this.btnVip = btnVip;
        this.ivArabic = ivArabic;
        this.ivChinese = ivChinese;
        this.ivEnglish = ivEnglish;
        this.rbArabic = rbArabic;
        this.rbChinese = rbChinese;
        this.rbEnglish = rbEnglish;
    }
}

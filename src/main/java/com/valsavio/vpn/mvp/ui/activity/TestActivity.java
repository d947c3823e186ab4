/*
 * Debug screen that opens the login, bind-email and VIP screens, shows the subscribe dialog and
 * switches the app language. onCreate sends every button and all three language icons to the one
 * onClick. It then calls initLanguage to check the radio button for the saved or system locale. A
 * language tap goes through setLanguage, which saves the choice, applies it to the application
 * context, restarts MainActivity and closes this screen.
 */
package com.valsavio.vpn.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valsavio.vpn.MyApplication;
import com.valsavio.vpn.R;
import com.valsavio.vpn.databinding.ActivityTestBinding;
import com.valsavio.vpn.interfaces.IOnDialogClickListener;
import com.valsavio.vpn.interfaces.IOnFullScreenAdBackListener;
import com.valsavio.vpn.mvp.ui.dialog.SubscribeDialog;
import com.valsavio.vpn.util.LanguageUtils;
import com.valsavio.vpn.util.Utils;
import com.jess.arms.utils.ArmsUtils;
import com.v2ray.ang.util.MessageUtil;

import java.util.Locale;

public class TestActivity extends AppCompatActivity implements View.OnClickListener, IOnFullScreenAdBackListener {

    private ActivityTestBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_test);

        binding.bar.ivBack.setOnClickListener(this);

        binding.btnLogin.setOnClickListener(this);
        binding.btnBindEmail.setOnClickListener(this);
        binding.btnVip.setOnClickListener(this);
        binding.btnInterstitialAd.setOnClickListener(this);
        binding.btnRewordAd.setOnClickListener(this);
        binding.btnShowSubscribeDialog.setOnClickListener(this);

        binding.ivArabic.setOnClickListener(this);
        binding.ivEnglish.setOnClickListener(this);
        binding.ivChinese.setOnClickListener(this);

        initLanguage();
    }

    @Override
    public void onClick(View v) {
        // Dispatch works by comparing the clicked id with each bound view's id. A view with no
        // branch falls through and does nothing.
        int viewId = v.getId();
        if (viewId == binding.btnLogin.getId()) {
            jump2Activity(LoginActivity.class);

        } else if (viewId == binding.btnBindEmail.getId()) {
            jump2Activity(BindEmailActivity.class);

        } else if (viewId == binding.btnVip.getId()) {
            jump2Activity(VipActivity.class);

        } else if (viewId == binding.bar.ivBack.getId()) {
            finish();

        } else if (viewId == binding.btnInterstitialAd.getId() || viewId == binding.btnRewordAd.getId()) {
            // The ad test buttons currently do nothing

        } else if (viewId == binding.btnShowSubscribeDialog.getId()) {
            showSubscribeDialog();

        } else if (viewId == binding.ivArabic.getId()) {
            // A language is applied only when its radio button is not already checked, so tapping
            // the current language does not restart anything. The numbers match setLanguage's
            // branches: 1 is Arabic, 2 is English and 3 is Chinese.
            if (!binding.rbArabic.isChecked()) {
                setLanguage(1);
            }
        } else if (viewId == binding.ivEnglish.getId()) {
            if (!binding.rbEnglish.isChecked()) {
                setLanguage(2);
            }
        } else if (viewId == binding.ivChinese.getId()) {
            if (!binding.rbChinese.isChecked()) {
                setLanguage(3);
            }
        }
    }

    private void jump2Activity(Class clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    /**
     * Any click reported by the dialog dismisses it, but only CONFIRM also shows a toast with the
     * subscription text.
     */
    private void showSubscribeDialog() {
        SubscribeDialog dialogFragment = SubscribeDialog.newInstance(getString(R.string.remind), getString(R.string.subscription_message), getString(R.string.subscription_now));
        dialogFragment.setOnDialogClickListener(new IOnDialogClickListener() {
            @Override
            public void onDialogClick(DialogClick click) {
                switch (click) {
                    case CONFIRM:
                        ArmsUtils.makeText(TestActivity.this, getString(R.string.subscription_now));
                        break;
                }
                dialogFragment.dismiss();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * A saved app locale wins, and when none is saved (null) the system locale is used instead.
     */
    private void initLanguage() {
        Locale appLocale = LanguageUtils.getPrefAppLocale();
        if (appLocale == null) {
            appLocale = LanguageUtils.getSystemLocale();
        }
        setRadioButtonCheckStatus(appLocale);
    }

    /**
     * Only the language code is compared and the country is ignored, so zh_TW checks Chinese just
     * as zh_CN does, and ar_EG checks Arabic. A code that isContainsKeyLanguage rejects, or an
     * accepted code other than ar or zh, lands on English. Each setChecked is skipped when the
     * button is already checked.
     */
    private void setRadioButtonCheckStatus(Locale appLocale) {
        if (LanguageUtils.isContainsKeyLanguage(appLocale.getLanguage())) {
            if (appLocale.getLanguage().equals(new Locale("ar").getLanguage())) {
                if (!binding.rbArabic.isChecked()) {
                    binding.rbArabic.setChecked(true);
                }
            } else if (appLocale.getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage())) {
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

    /**
     * Type 0 follows the system locale and stores a marker tag rather than a language code. Types
     * 1 to 3 store the code ar, en or zh. Any other type leaves appLocale null and returns before
     * anything is saved or restarted.
     */
    private void setLanguage(int type) {
        Locale appLocale = null;
        Context appContext = MyApplication.getAppContext();
        if (type == 0) {
            appLocale = LanguageUtils.getSystemLocale();
            LanguageUtils.saveAppLocaleLanguage("systemLanguageTag");
        } else if (type == 1) {
            appLocale = new Locale("ar");
            LanguageUtils.saveAppLocaleLanguage(appLocale.getLanguage());
        } else if (type == 2) {
            appLocale = Locale.ENGLISH;
            LanguageUtils.saveAppLocaleLanguage(appLocale.getLanguage());
        } else if (type == 3) {
            appLocale = Locale.SIMPLIFIED_CHINESE;
            LanguageUtils.saveAppLocaleLanguage(appLocale.getLanguage());
        }
        if (appLocale == null) {
            return;
        }

        // The preference is written first and the locale is then pushed into the application
        // context. MainActivity is restarted and this screen is finished, so the next screen is
        // built under the new locale.
        LanguageUtils.updateLanguage(appContext, appLocale);
        Utils.reStartActivity(this, MainActivity.class);
        finish();

        // Posts code 123456 with the text "restart" through MessageUtil, using the application
        // context because this activity has just been finished.
        MessageUtil.INSTANCE.sendMsg2UI(appContext, 123456, "restart");
    }


    @Override
    public void onFullScreenAdBack(boolean adShowed, boolean skipConnectCheck) {
    }
}

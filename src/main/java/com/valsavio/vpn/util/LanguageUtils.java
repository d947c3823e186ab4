package com.valsavio.vpn.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.tencent.mmkv.MMKV;

import java.util.Locale;

/**
 * Saves the language the user picked and applies it to the app's resources.
 */
public class LanguageUtils {

    /**
     * Saved instead of a language when the user picks the device language.
     */
    private static final String SYSTEM_LANGUAGE_TAG = "systemLanguageTag";

    private static final String KEY_APP_LOCALE = "KEY_APP_LOCALE";

    /**
     * Languages the app has strings for.
     */
    private static final String[] LANGUAGES = {"ar", "en", "zh"};

    private static MMKV mmkv() {
        return MMKV.mmkvWithID("ID_APP", MMKV.MULTI_PROCESS_MODE);
    }

    public static void saveAppLocaleLanguage(String tag) {
        mmkv().encode(KEY_APP_LOCALE, tag);
    }

    /**
     * The saved locale, or null when none was saved or the device language was picked.
     */
    public static Locale getPrefAppLocale() {
        String tag = mmkv().decodeString(KEY_APP_LOCALE);
        if (tag == null || tag.isEmpty() || SYSTEM_LANGUAGE_TAG.equals(tag)) {
            return null;
        }
        return Locale.forLanguageTag(tag);
    }

    /**
     * The device's locale. Read from the system resources, because updateLanguage changes
     * Locale.getDefault().
     */
    public static Locale getSystemLocale() {
        Configuration config = Resources.getSystem().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return config.getLocales().get(0);
        }
        return config.locale;
    }

    public static boolean isContainsKeyLanguage(String language) {
        for (String item : LANGUAGES) {
            if (item.equals(language)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the locale to the given context and to the application context, so activities
     * created afterwards use it.
     */
    public static void updateLanguage(Context context, Locale locale) {
        Locale.setDefault(locale);
        updateResources(context.getResources(), locale);
        Context appContext = context.getApplicationContext();
        if (appContext != null && appContext != context) {
            updateResources(appContext.getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}

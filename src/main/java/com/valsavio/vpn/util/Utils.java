/*
 * Static helpers for launching intents (sharing text, opening links, opening a messenger app,
 * restarting an activity), checking whether a package is installed, building a cache subdirectory
 * path, and sizing an adaptive banner ad. Each launcher calls startActivity on the given context
 * directly. On Android, a context that is not an Activity needs the new-task flag for this, and
 * only reStartActivity sets it.
 */
package com.valsavio.vpn.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.valsavio.vpn.R;
import com.google.android.gms.ads.AdSize;
import com.jess.arms.utils.ArmsUtils;

import java.io.File;

public class Utils {

    public static String getImgURL(int iocnId) {
        // Builds an android.resource URI from the fixed package name and the numeric resource id,
        // so a resource can be handed as a string to code that expects a URL.
        Uri uri = Uri.parse("android.resource://com.valsavio.vpn" + "/" + iocnId);
        return uri.toString();
    }

    public static void shareMessage(Context context, String title,
      String content) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // Wrapping the intent in a chooser makes the system show an app picker titled with the
        // subject, instead of going straight to a default handler.
        context.startActivity(Intent.createChooser(intent, title));
    }

    public static void shareApp(Context context) {
        // The shared text is the localized share message, a space, then the store listing link
        // built from this app's own package name.
        shareMessage(context, context.getString(R.string.share_title),
          context.getString(R.string.share_message) + " "
            + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public static void launchMarketToScore(Context context) {
        Uri uri = Uri.parse("http://api.service.example/youtube");
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void launchToUpdate(Context context) {
        Uri uri = Uri.parse("http://api.service.example/update");
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void intentMessageTelegram(Context context, String telegram) {
        // The package is checked first because the intent below is pinned to it with setPackage;
        // without the check, startActivity would throw ActivityNotFoundException when the app is
        // missing. If it is missing, a toast is shown instead.
        if (isTelegramInstalled(context)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + telegram));
            intent.setPackage("org.telegram.messenger");
            context.startActivity(intent);
        } else {
            ArmsUtils.makeText(context,
                    context.getString(R.string.telegram_not_installed));
        }
    }

    public static void goNotify(Context context, String targetUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("" +
                targetUrl));
        context.startActivity(intent);
    }

    public static boolean isTelegramInstalled(Context context) {
        return isAppAvailable(context, "org.telegram.messenger");
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Activity activity, Intent intent, Bundle extras, int requestCode) {
        // The extras are merged into the caller's own intent object, so the caller's intent is
        // changed before the launch.
        intent.putExtras(extras);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void reStartActivity(Context context, Class clazz) {
        Intent intent = new Intent(context, clazz);
        // NEW_TASK combined with CLEAR_TASK finishes every activity in the target task and starts
        // clazz as its new root, which also lets a non-Activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 判断app是否安装
     * @param context
     * @param pkgName
     * @return 安装返回true, 否则返回false
     */
    public static boolean isAppAvailable(final Context context, final String pkgName) {
        // A null or empty name returns false without querying the package manager.
        if (pkgName == null || pkgName.isEmpty()) return false;
        //得到PackageManager
        final PackageManager packageManager = context.getPackageManager();
        //获取已经安装的包
        PackageInfo packageInfo = null;
        try {
            // For a missing package this throws NameNotFoundException; the exception is logged and
            // packageInfo stays null, so the method returns false.
            packageInfo = packageManager.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static File getCacheDir(Context context, String dirName) {
        String dir = context.getCacheDir().getPath();
        // Only the path under the app cache directory is built; the directory itself is not
        // created.
        return new File(dir + File.separator + dirName);
    }

    /**
     * 设置广告view的大小
     * @param activity
     * @param adContainerView
     */
    public static AdSize getBannerAdSize(Activity activity, View adContainerView) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth is 0 until the container has been laid out, and the check below handles that
        // case.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the screen width minus the horizontal margins.
        if (adWidthPixels == 0) {
            // For example, a 1080 px wide screen with a 16 px margin gives 1080 − 32 = 1048 px.
            adWidthPixels = outMetrics.widthPixels - 2 * activity.getResources().getDimensionPixelSize(R.dimen.fragment_horizontal_margin);
        }

        // Converts pixels to dp, which the ad size call takes; at density 2.75, 1048 px becomes
        // 381 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

}

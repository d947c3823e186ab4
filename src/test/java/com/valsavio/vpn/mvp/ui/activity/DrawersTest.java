/*
 * Exercises both drawers of MainActivity: the right drawer's list of apps the VPN applies to, and
 * the left drawer's menu. Fake packages are installed into Robolectric's package manager before
 * the activity is built. Each drawer is opened by tapping its toolbar icon and drawing frames
 * until the slide ends, and then the list rows are read by position. Child 0 of the app list is a
 * header holding the mode radio buttons and the select-all box, so app rows start at index 1.
 */
package com.valsavio.vpn.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavio.vpn.MyApplication;
import com.valsavio.vpn.R;
import com.valsavio.vpn.TestApp;
import com.valsavio.vpn.mvp.ui.dialog.CommonDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 5 and 6: the allowed apps in the right drawer and the menu of the left drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawersTest {

    @Before
    public void setUp() throws Exception {
        TestApp.newProcess();
    }

    /**
     * Only when internet is true does the package request INTERNET and have it granted; the first
     * test shows that packages without it are left out of the list.
     */
    private static void install(String packageName, String label, int uid, boolean internet) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        info.applicationInfo.nonLocalizedLabel = label;
        if (internet) {
            info.requestedPermissions = new String[]{Manifest.permission.INTERNET};
            info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        }
        shadowOf(MyApplication.getAppContext().getPackageManager()).installPackage(info);
    }

    /**
     * Tapping iv_more opens the right drawer. The wait requires the list to be visible with more
     * than the header row, since the rows may arrive after the drawer opens.
     */
    private static RecyclerView openAllowedApps(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.iv_more).performClick();
        TestApp.drawFrames(main);
        RecyclerView apps = main.findViewById(R.id.app_recycler_view);
        TestApp.waitUntil(() -> apps.getVisibility() == View.VISIBLE && apps.getChildCount() > 1);
        return apps;
    }

    /**
     * Finds a row by its shown app name, skipping the header, and returns null when no row has
     * that name.
     */
    private static View appRow(RecyclerView apps, String name) {
        for (int i = 1; i < apps.getChildCount(); i++) {
            View row = apps.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.app_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static List<String> names(RecyclerView apps) {
        List<String> names = new ArrayList<>();
        for (int i = 1; i < apps.getChildCount(); i++) {
            names.add(((TextView) apps.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        }
        return names;
    }

    /**
     * The same icon toggles the drawer closed, and closing it is the step that saves the choice.
     */
    private static void closeAllowedApps(MainActivity main) {
        main.findViewById(R.id.iv_more).performClick();
        TestApp.drawFrames(main);
    }

    @Test
    public void allowedAppsListsInternetAppsAndClosingTheDrawerSavesTheChoice() throws Exception {
        install("android", "Android System", 1000, true);
        install("org.example.browser", "Browser", 10061, true);
        install("org.example.notes", "Notes", 10062, false);
        install("org.example.chat", "Chat", 10063, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView apps = openAllowedApps(main);
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.END));
        List<String> names = names(apps);
        assertTrue(names.contains("Browser") && names.contains("Chat"));
        // Notes never requested internet access, so it is not listed.
        assertFalse(names.contains("Notes"));
        appRow(apps, "Browser").findViewById(R.id.app_selected).performClick();
        // Picks the rb_unuse mode in the header; this state must also survive the restart.
        apps.getChildAt(0).findViewById(R.id.rb_unuse).performClick();
        closeAllowedApps(main);

        // Clears the singletons and builds a new activity, so the checks below pass only if the
        // choice outlives the cleared singletons.
        TestApp.newProcess();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView again = openAllowedApps(restarted);
        assertTrue(((CheckBox) appRow(again, "Browser").findViewById(R.id.app_selected)).isChecked());
        assertFalse(((CheckBox) appRow(again, "Chat").findViewById(R.id.app_selected)).isChecked());
        assertTrue(((RadioButton) again.getChildAt(0).findViewById(R.id.rb_unuse)).isChecked());

        ((CheckBox) again.getChildAt(0).findViewById(R.id.cb_all_select)).setChecked(true);
        // The select-all box was set with setChecked instead of a click; 100 ms of main looper
        // time lets the rows update before Chat is checked.
        TestApp.idle(100);
        assertTrue(((CheckBox) appRow(again, "Chat").findViewById(R.id.app_selected)).isChecked());
    }

    @Test
    public void whileConnectedAChangedChoiceOffersToReconnect() throws Exception {
        install("org.example.browser", "Browser", 10061, true);
        // A local listening socket acts as the trojan endpoint, so the connection can come up.
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            MainActivity main = VpnConnectionTest.mainWithNode(
                    VpnConnectionTest.node("Tokyo", "trojan://secret@127.0.0.1:" + server.getLocalPort()));
            VpnConnectionTest.tapConnect(main, Activity.RESULT_OK);
            // The wait ends once the connect button reads the disconnect string, which marks the
            // connection as up.
            TestApp.waitUntil(() -> TestApp.string(R.string.disconnect)
                    .equals(((TextView) main.findViewById(R.id.tv_connect)).getText().toString()));

            RecyclerView apps = openAllowedApps(main);
            // Changing the selection while connected, then closing the drawer, must raise a dialog
            // that offers to reconnect.
            appRow(apps, "Browser").findViewById(R.id.app_selected).performClick();
            closeAllowedApps(main);

            CommonDialog offer = VpnConnectionTest.dialog(main);
            assertEquals(TestApp.string(R.string.reconnect_for_update_vpn_allow_app_confirm),
                    ((TextView) offer.getView().findViewById(R.id.tv_message)).getText().toString());
        }
    }

    @Test
    public void leftDrawerContactsOnTelegramWhenInstalledAndOpensTheScorePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_back).performClick();
        TestApp.drawFrames(main);
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        RecyclerView menu = main.findViewById(R.id.rl_drawer);
        // The menu has exactly two entries: contact first, then the score page.
        TestApp.waitUntil(() -> menu.getChildCount() == 2);
        assertEquals(TestApp.string(R.string.contact_us),
                ((TextView) menu.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        Fragment drawer = main.getSupportFragmentManager().findFragmentById(R.id.nav_view_left);

        menu.getChildAt(0).performClick();
        TestApp.idle(100);
        // The contact dialog belongs to the drawer fragment, so it is looked up in that fragment's
        // child fragment manager.
        CommonDialog contact = (CommonDialog) drawer.getChildFragmentManager().getFragments().get(0);
        contact.getView().findViewById(R.id.btn_confirm).performClick();
        TestApp.idle(100);
        // Without the messenger package installed, confirming shows the not-installed toast.
        assertEquals(TestApp.string(R.string.telegram_not_installed), ShadowToast.getTextOfLatestToast());

        // Once the package exists, confirming starts an intent aimed at that package, with the
        // invite link as its data.
        install("org.telegram.messenger", "Telegram", 10070, true);
        menu.getChildAt(0).performClick();
        TestApp.idle(100);
        ((CommonDialog) drawer.getChildFragmentManager().getFragments().get(0))
                .getView().findViewById(R.id.btn_confirm).performClick();
        // getNextStartedActivity consumes the intent, so the next call below sees only the score
        // page's intent.
        Intent telegram = shadowOf(main).getNextStartedActivity();
        assertEquals("org.telegram.messenger", telegram.getPackage());
        assertEquals("https://t.me/joinchat/EXAMPLE_INVITE", telegram.getDataString());

        // The second entry opens the score page through a plain ACTION_VIEW intent on its address.
        menu.getChildAt(1).performClick();
        Intent score = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, score.getAction());
        assertEquals("http://api.service.example/youtube", score.getDataString());
    }
}

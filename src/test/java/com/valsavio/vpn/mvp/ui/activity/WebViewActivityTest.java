/*
 * Checks that a screen started through WebViewActivity.launch shows the given title, loads the
 * given URL in its WebView and finishes when the back icon is tapped. The launch intent is
 * captured from a plain host activity and then used to build the real screen, so the test covers
 * both the extras launch writes and how the screen reads them.
 */
package com.valsavio.vpn.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.valsavio.vpn.R;
import com.valsavio.vpn.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 14: the web page screen shows the title and loads the page it is launched with.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.newProcess();
    }

    @Test
    public void showsTheTitleAndLoadsTheUrl() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.launch(host, "Notice", "https://www.example.com/notice/1", null);
        // Robolectric records the intent instead of starting the activity, so it is read back here
        // and handed to buildActivity below.
        Intent intent = shadowOf(host).getNextStartedActivity();

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("Notice", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://www.example.com/notice/1",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}

/*
 * Loads VipActivity against the local API and checks that the RecyclerView holds three package
 * rows, then checks the first row's name, discount, price and icon. Rows and the icon appear only
 * after setup, so the test first waits for three children and then for the icon to become a
 * BitmapDrawable. Tapping a row must end in the unpaid toast.
 */
package com.valsavio.vpn.mvp.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsavio.vpn.R;
import com.valsavio.vpn.TestApp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 12: the VIP packages served by the API stand-in, one row each; a tapped row subscribes.
 */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    @BeforeClass
    public static void api() throws Exception {
        TestApp.useLocalApi();
    }

    @Before
    public void setUp() throws Exception {
        TestApp.newProcess();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEveryPackageWithNameDiscountPriceAndIcon() throws Exception {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView rows = vip.findViewById(R.id.rv_vips);
        TestApp.waitUntil(() -> rows.getChildCount() == 3);
        View first = rows.getChildAt(0);
        ImageView icon = first.findViewById(R.id.iv_icon);
        TestApp.waitUntil(() -> icon.getDrawable() instanceof BitmapDrawable);

        assertEquals("1 Month", text(first, R.id.tv_name));
        // The discount reads as the percentage followed directly by the localised off string, with
        // no space between them.
        assertEquals("10%" + TestApp.string(R.string.off), text(first, R.id.tv_discount));
        assertEquals("$4.99", text(first, R.id.tv_price));
        // A width of 48 confirms that the loaded bitmap, not a placeholder drawable, is shown.
        assertEquals(48, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
        // Only the "12" prefix of the third row's name is checked, which leaves the rest of its
        // wording free.
        assertTrue(text(rows.getChildAt(2), R.id.tv_name).startsWith("12"));

        // Tapping a row subscribes to that package; the billing stand-in answers unpaid.
        rows.getChildAt(1).performClick();
        TestApp.waitUntil(() -> "The subscription is not paid.".equals(ShadowToast.getTextOfLatestToast()));
    }
}

package com.torteren.secondmoveliveproject.activity.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.launcher.Host;
import stubs.server.StubServer;

import static com.torteren.secondmoveliveproject.activity.circle.CircleDetailSettingActivityTest.circle;
import static com.torteren.secondmoveliveproject.activity.circle.CircleDetailSettingActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleReleasePermissionsActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.signIn(server, 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void oneDaySwitchAndLevelsAreSaved() {
        Activity activity = Robolectric.buildActivity(CircleReleasePermissionsActivity.class,
                new Intent().putExtra("data", circle(server, 1, 2))).setup().get();
        assertEquals("所有人", text(activity, R.id.tv_free_per));
        assertEquals("仅圈主", text(activity, R.id.tv_pay_per));

        activity.findViewById(R.id.iv_one_day).performClick();
        Host.awaitNetwork();
        assertEquals(1, row(server, "circles", 1).get("isOneDay").getAsInt());
        ImageView oneDay = activity.findViewById(R.id.iv_one_day);
        assertEquals(R.drawable.mine_switch_open, shadowOf(oneDay.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.ll_free_per).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("发帖权限", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());
        LinearLayout items = picker.findViewById(R.id.ll_items);
        assertEquals(4, items.getChildCount());
        items.getChildAt(2).performClick();
        Host.awaitNetwork();
        assertEquals(3, row(server, "circles", 1).get("trendsFreeLimits").getAsInt());
        assertEquals(2, row(server, "circles", 1).get("trendsPayLimits").getAsInt());
        assertEquals("圈主，合伙人", text(activity, R.id.tv_free_per));

        activity.findViewById(R.id.ll_pay_per).performClick();
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.ll_items)).getChildAt(3).performClick();
        Host.awaitNetwork();
        assertEquals(4, row(server, "circles", 1).get("trendsPayLimits").getAsInt());
        assertEquals("圈主，合伙人，管理", text(activity, R.id.tv_pay_per));
    }
}

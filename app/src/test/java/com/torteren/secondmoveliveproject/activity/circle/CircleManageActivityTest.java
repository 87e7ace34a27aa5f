package com.torteren.secondmoveliveproject.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.launcher.Host;
import stubs.server.StubServer;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.torteren.secondmoveliveproject.activity.circle.CircleDetailSettingActivityTest.circle;
import static com.torteren.secondmoveliveproject.activity.circle.CircleDetailSettingActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleManageActivityTest {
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

    private static Activity open(CircleBean circle) {
        return Robolectric.buildActivity(CircleManageActivity.class, new Intent().putExtra("data", circle)).setup().get();
    }

    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int setting(String key) {
        return row(server, "circles", 1).get(key).getAsInt();
    }

    @Test
    public void switchesFlipAndSaveTheCircle() {
        Activity activity = open(circle(server, 1, 2));
        assertEquals("付费加入", ((TextView) activity.findViewById(R.id.tv_join_model)).getText().toString());
        assertEquals(R.drawable.mine_switch_open, icon(activity, R.id.iv_share_dynamic));
        activity.findViewById(R.id.iv_share_dynamic).performClick();
        Host.awaitNetwork();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, setting("isShare"));
        assertEquals(R.drawable.mine_switch_close, icon(activity, R.id.iv_share_dynamic));

        assertEquals(R.drawable.mine_switch_close, icon(activity, R.id.iv_sign_in));
        activity.findViewById(R.id.iv_sign_in).performClick();
        Host.awaitNetwork();
        assertEquals(1, setting("isSignLook"));
        assertEquals(2, setting("isShare"));
        assertEquals(R.drawable.mine_switch_open, icon(activity, R.id.iv_sign_in));
    }

    @Test
    public void failedUpdateFlipsBack() {
        Activity activity = open(circle(server, 1, 2));
        server.db().getAsJsonArray("circles").remove(0);
        activity.findViewById(R.id.iv_online).performClick();
        Host.awaitNetwork();
        assertEquals("圈子不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.mine_switch_open, icon(activity, R.id.iv_online));
        activity.findViewById(R.id.iv_show).performClick();
        Host.awaitNetwork();
        assertEquals(R.drawable.mine_switch_open, icon(activity, R.id.iv_show));
        assertEquals(R.drawable.mine_switch_open, icon(activity, R.id.iv_online));
    }

    @Test
    public void rowsFollowRole() {
        Activity owner = open(circle(server, 1, 2));
        assertEquals(VISIBLE, owner.findViewById(R.id.ll_online).getVisibility());
        assertEquals(VISIBLE, owner.findViewById(R.id.ll_join_model).getVisibility());
        Activity manager = open(circle(server, 3, 3));
        assertEquals(GONE, manager.findViewById(R.id.ll_notice).getVisibility());
        assertEquals(GONE, manager.findViewById(R.id.ll_share_dynamic).getVisibility());
        assertEquals(GONE, manager.findViewById(R.id.ll_show).getVisibility());
        assertEquals(GONE, manager.findViewById(R.id.ll_online).getVisibility());
        Activity partner = open(circle(server, 1, 4));
        assertEquals(VISIBLE, partner.findViewById(R.id.ll_show).getVisibility());
        assertEquals(GONE, partner.findViewById(R.id.ll_sign_in).getVisibility());
        partner.findViewById(R.id.ll_permission).performClick();
        assertEquals(CircleReleasePermissionsActivity.class.getName(),
                shadowOf(partner).getNextStartedActivity().getComponent().getClassName());
    }
}

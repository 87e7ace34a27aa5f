package com.torteren.secondmoveliveproject.activity.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent;
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.launcher.Host;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleDetailSettingActivityTest {
    private StubServer server;
    public final List<CircleQuitEvent> quits = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.signIn(server, 1);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onQuit(CircleQuitEvent event) {
        quits.add(event);
    }

    /** The circle of the data file as the screens receive it, seen with the given role. */
    static CircleBean circle(StubServer server, int id, int role) {
        for (JsonElement e : server.db().getAsJsonArray("circles")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                CircleBean bean = new Gson().fromJson(e, CircleBean.class);
                bean.setRole(role);
                return bean;
            }
        }
        throw new AssertionError("no circle " + id);
    }

    static JsonObject row(StubServer server, String table, int id) {
        for (JsonElement e : server.db().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static Activity open(CircleBean circle) {
        Activity activity = Robolectric.buildActivity(CircleDetailSettingActivity.class,
                new Intent().putExtra("data", circle)).setup().get();
        Host.awaitNetwork();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Dialog moreDialog(Activity activity, String expected) {
        activity.findViewById(R.id.iv_more).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        assertEquals(expected, ((TextView) more.findViewById(R.id.tv_quit)).getText().toString());
        more.findViewById(R.id.tv_quit).performClick();
        Host.awaitNetwork();
        return more;
    }

    @Test
    public void ownerSeesIncomeAndDissolvesWithCode() {
        Activity activity = open(circle(server, 1, 2));
        assertEquals("小明的圈子", text(activity, R.id.tv_title));
        assertEquals("ID: 100001", text(activity, R.id.tv_circle_id));
        assertEquals("2026-01-05创建此圈子", text(activity, R.id.tv_add_time));
        assertEquals("小明", text(activity, R.id.tv_nick));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_statistics).getVisibility());
        RecyclerView rv = activity.findViewById(R.id.rv_statistics);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("3", text(rv.getLayoutManager().findViewByPosition(0), R.id.tv_value));
        assertEquals("523.5", text(rv.getLayoutManager().findViewByPosition(1), R.id.tv_value));
        assertEquals("累计守护收入", text(rv.getLayoutManager().findViewByPosition(2), R.id.tv_title));

        moreDialog(activity, "解散该圈子");
        Dialog verify = ShadowDialog.getLatestDialog();
        verify.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) verify.findViewById(R.id.et_code)).setText("000000");
        verify.findViewById(R.id.tv_confirm).performClick();
        Host.awaitNetwork();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        moreDialog(activity, "解散该圈子");
        verify = ShadowDialog.getLatestDialog();
        verify.findViewById(R.id.tv_get_code).performClick();
        Host.awaitNetwork();
        String code = server.db().getAsJsonArray("circleCodes").get(0).getAsJsonObject().get("code").getAsString();
        ((EditText) verify.findViewById(R.id.et_code)).setText(code);
        verify.findViewById(R.id.tv_confirm).performClick();
        Host.awaitNetwork();
        assertNull(row(server, "circles", 1));
        assertTrue(activity.isFinishing());
        assertEquals(1, quits.size());
        assertTrue(quits.get(0).getOwner());
    }

    @Test
    public void memberQuitsAtOnceAsNotOwner() {
        CircleBean circle = circle(server, 3, 1);
        circle.setJoinTime("2026-03-10 12:00:00");
        Activity activity = open(circle);
        assertEquals("付费加入圈子", text(activity, R.id.tv_add_time));
        assertEquals("2026-03-10-一年", text(activity, R.id.tv_expiration));

        moreDialog(activity, "退出该圈子");
        assertTrue(activity.isFinishing());
        assertEquals(3, quits.get(0).getId());
        assertFalse(quits.get(0).getOwner());
        for (JsonElement e : server.db().getAsJsonArray("circleMembers")) {
            assertFalse(e.getAsJsonObject().get("groupId").getAsInt() == 3 && e.getAsJsonObject().get("userId").getAsInt() == 1);
        }
    }

    @Test
    public void rowsFollowRoleAndOpenTheirScreens() {
        Activity member = open(circle(server, 2, 1));
        assertEquals("免费加入圈子", text(member, R.id.tv_add_time));
        assertEquals(View.GONE, member.findViewById(R.id.ll_member).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.ll_manager).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.iv_modify_info).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.ll_order).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.ll_statistics).getVisibility());

        Activity partner = open(circle(server, 1, 4));
        assertEquals(View.VISIBLE, partner.findViewById(R.id.ll_order).getVisibility());
        assertEquals(View.VISIBLE, partner.findViewById(R.id.ll_manager).getVisibility());
        assertEquals(View.GONE, partner.findViewById(R.id.ll_sign_in).getVisibility());
        assertEquals(View.GONE, partner.findViewById(R.id.ll_wx).getVisibility());
        partner.findViewById(R.id.ll_manager).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CircleManageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, ((CircleBean) started.getSerializableExtra("data")).getId());

        CircleBean changed = circle(server, 1, 4);
        changed.setMinGroupName("新名字");
        changed.setContent("");
        changed.setIsShare(2);
        EventBus.getDefault().post(new CircleInfoChangeEvent(changed));
        assertEquals("新名字", text(partner, R.id.tv_title));
        assertEquals(View.GONE, partner.findViewById(R.id.tv_share).getVisibility());
        partner.findViewById(R.id.tv_share).performClick();
        Dialog invite = ShadowDialog.getLatestDialog();
        assertEquals("圈主太心急，忘了介绍圈子~", ((TextView) invite.findViewById(R.id.tv_content)).getText().toString());
    }
}

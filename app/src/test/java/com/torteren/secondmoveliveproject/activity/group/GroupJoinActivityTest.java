/*
 * Drives GroupJoinActivity under Robolectric against a StubServer where user 1 is signed in, and
 * checks the preview, join, pay and quit flows. Each test opens the screen through open(), which
 * passes the group short id, the circle-flow flag and a role as intent extras. It then reads
 * views, toasts, the server's groupMembers and groupOrders arrays, and the events the test itself
 * receives on the default EventBus. setUp registers the test before any screen can post, and
 * tearDown unregisters it, destroys every screen opened and stops the server.
 */
package com.torteren.secondmoveliveproject.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.by.im.event.QuitGroupEvent;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.qcloud.tuicore.TUICore;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent;
import com.torteren.secondmoveliveproject.utils.UserUtils;
import com.torteren.secondmoveliveproject.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
public class GroupJoinActivityTest {
    private StubServer server;
    /**
     * Holds each QuitGroupEvent itself but only getFrom() of each CircleRefreshListEvent, so the
     * paid test can compare the whole list with List.of("2").
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Every controller open() builds is kept here so tearDown can destroy all of them, since one
     * test may open several screens.
     */
    private final List<ActivityController<GroupJoinActivity>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.signIn(server, 1);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        for (ActivityController<GroupJoinActivity> screen : screens) screen.destroy();
        server.stop();
    }

    @Subscribe
    public void onQuit(QuitGroupEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onRefresh(CircleRefreshListEvent event) {
        events.add(event.getFrom());
    }

    /**
     * Builds the intent from the three extras and runs setup() to bring the activity to resumed.
     * It calls Host.awaitNetwork before returning, so assertions run after the startup requests.
     */
    private GroupJoinActivity open(String shortId, boolean fromCircle, int role) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupJoinActivity.class)
                .putExtra("circle_id", shortId).putExtra("circle_from", fromCircle).putExtra("circle_role", role);
        ActivityController<GroupJoinActivity> screen = Robolectric.buildActivity(GroupJoinActivity.class, intent).setup();
        screens.add(screen);
        Host.awaitNetwork();
        return screen.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Scans groupMembers in order and returns true at the first row whose groupId and userId both
     * match; an empty array gives false.
     */
    private boolean member(int groupId, int userId) {
        for (var e : server.db().getAsJsonArray("groupMembers")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("groupId").getAsInt() == groupId && m.get("userId").getAsInt() == userId) return true;
        }
        return false;
    }

    /**
     * Waits on the network after the click, so a click that sends a request is checked after that
     * request.
     */
    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.awaitNetwork();
    }

    @Test
    public void previewShowsGroupMembersTaskAndSignIns() {
        GroupJoinActivity activity = open("100002", false, 0);
        assertEquals("摄影俱乐部", text(activity, R.id.tv_title));
        assertEquals("ID: 100002", text(activity, R.id.tv_circle_id));
        assertEquals("9.9", text(activity, R.id.tv_price));
        assertEquals(2, activity.<RecyclerView>findViewById(R.id.rv_user).getAdapter().getItemCount());
        assertEquals("发布语音帖子", text(activity, R.id.tv_model));
        assertEquals("6", text(activity, R.id.tv_browser_num));
        assertEquals("2", text(activity, R.id.tv_sign_in_num));
        assertEquals("2", text(activity, R.id.tv_onlien_num));
        assertEquals("120", text(activity, R.id.tv_prize_pool));
        ProgressBar bar = activity.findViewById(R.id.pb_diamond);
        assertEquals(100, bar.getMax());
        assertEquals(40, bar.getProgress());
        assertEquals(2, activity.<RecyclerView>findViewById(R.id.rv_sign).getAdapter().getItemCount());
    }

    @Test
    public void joinedMemberSkipsToTheGroupChatOutsideTheCircleFlow() {
        GroupJoinActivity activity = open("100001", false, 0);
        // User 1 is already in group 100001, so outside the circle flow the screen finishes with
        // RESULT_OK. It opens the group chat through TUICore with chatId 1 and stores the group's
        // short id in the saved user info.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("GroupChatActivity", TUICore.startedName);
        assertEquals("1", TUICore.startedParam.getString("chatId"));
        assertEquals("100001", UserUtils.UserInfoHelper.getUserInfo(activity).getData().getSocietyShortId());

        // The same group with the circle flag and role 2 stays open, and both the quit and
        // earnings rows are hidden.
        GroupJoinActivity owner = open("100001", true, 2);
        assertFalse(owner.isFinishing());
        assertEquals(View.GONE, shown(owner, R.id.ll_quit));
        assertEquals(View.GONE, shown(owner, R.id.ll_earnings));
    }

    @Test
    public void freeGroupJoinsTheMember() {
        GroupJoinActivity activity = open("100003", false, 0);
        // Group 100003 has no pay section for user 1, and one save adds the membership row for
        // group 3 and finishes the screen.
        assertEquals(View.GONE, shown(activity, R.id.ll_pay));
        click(activity, R.id.tv_save);
        assertTrue(member(3, 1));
        assertEquals("已申请加入店铺", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paidJoinOrdersWithTheSelectedMethodAndStaysUnpaid() {
        GroupJoinActivity activity = open("100002", false, 0);
        assertEquals(View.VISIBLE, shown(activity, R.id.ll_pay));
        // WeChat is preselected, so a save writes an order of type 1 that stays unpaid and shows
        // no toast.
        assertTrue(activity.findViewById(R.id.iv_wchat).isSelected());
        click(activity, R.id.tv_save);
        JsonObject order = server.db().getAsJsonArray("groupOrders").get(0).getAsJsonObject();
        assertEquals(1, order.get("type").getAsInt());
        assertEquals("unpaid", order.get("status").getAsString());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Choosing Alipay deselects WeChat and the next order is type 2. Its failure toast is
        // polled for with Host.await, and user 1 is still not a member of group 2.
        click(activity, R.id.ll_zfb);
        assertFalse(activity.findViewById(R.id.iv_wchat).isSelected());
        click(activity, R.id.tv_save);
        assertEquals(2, server.db().getAsJsonArray("groupOrders").get(1).getAsJsonObject().get("type").getAsInt());
        Host.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(member(2, 1));

        // With neither method selected, saving only shows the choose-method toast and the order
        // count stays at 2.
        activity.findViewById(R.id.iv_zfb).setSelected(false);
        click(activity, R.id.tv_save);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.db().getAsJsonArray("groupOrders").size());

        // Sends an empty PayResp to WXPayEntryActivity through MMessageActV2. It then builds the
        // captured intent with the token extra added, and the entry activity finishes at once.
        Bundle reply = new Bundle();
        new PayResp().toBundle(reply);
        MMessageActV2.Args wechat = new MMessageActV2.Args();
        wechat.targetPkgName = activity.getPackageName();
        wechat.targetClassName = WXPayEntryActivity.class.getName();
        wechat.bundle = reply;
        MMessageActV2.send(activity, wechat);
        Intent fromWechat = shadowOf(activity).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, fromWechat).setup().get().isFinishing());
        Host.awaitNetwork();
        // The only event received is a refresh whose source is "2", with no QuitGroupEvent, and
        // the member list still has 2 rows.
        assertEquals(List.of("2"), events);
        assertEquals(2, activity.<RecyclerView>findViewById(R.id.rv_user).getAdapter().getItemCount());
    }

    @Test
    public void freeOrPaidFollowsTheUsersSexAndPrice() {
        // For user 1, 100002 shows a pay section and 100003 doesn't. After signing in as user 4,
        // 100003 shows a price of 6.6 and 100002 hides its pay section.
        assertEquals(View.VISIBLE, shown(open("100002", true, 1), R.id.ll_pay));
        assertEquals(View.GONE, shown(open("100003", true, 1), R.id.ll_pay));
        Host.signIn(server, 4);
        GroupJoinActivity woman = open("100003", true, 1);
        assertEquals(View.VISIBLE, shown(woman, R.id.tv_price));
        assertEquals("6.6", text(woman, R.id.tv_price));
        assertEquals(View.GONE, shown(open("100002", true, 1), R.id.ll_pay));
    }

    @Test
    public void quitRemovesTheMemberAndTellsTheApp() {
        // Role 1 in the circle flow shows the quit row. Tapping it deletes user 1's row in group
        // 1, toasts, finishes the screen and posts a QuitGroupEvent, which is the first entry in
        // events.
        GroupJoinActivity activity = open("100001", true, 1);
        assertEquals(View.VISIBLE, shown(activity, R.id.ll_quit));
        click(activity, R.id.ll_quit);
        assertFalse(member(1, 1));
        assertEquals("已退出该群", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertTrue(events.get(0) instanceof QuitGroupEvent);
    }
}

/*
 * Drives the circle screens under Robolectric against StubServer, signed in as user 1. Each test
 * opens an activity with a CircleBean built from a server row, taps views and waits with
 * Host.awaitNetwork. It then checks view text, visibility, toasts, dialogs, started activities and
 * the server's JSON rows.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent;
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent;
import com.torteren.secondmoveliveproject.fragment.circle.SignInInfoFragment;
import com.torteren.secondmoveliveproject.fragment.circle.SignInListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.launcher.Host;
import stubs.server.StubServer;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle screens through the backend stand-in, user 1 signed in (owner of circle 1, member of 2 and 3). */
@RunWith(RobolectricTestRunner.class)
public class CircleScreensTest {
    /**
     * A fresh server for each test: started in setUp, stopped in tearDown.
     */
    private StubServer server;
    /**
     * Filled by onQuit. JUnit makes a new instance for each test, so every test starts with an
     * empty list.
     */
    private final List<CircleQuitEvent> quits = new ArrayList<>();

    /**
     * The server must be running before signIn. Registering with the bus lets onQuit receive the
     * quit events posted during the test.
     */
    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.signIn(server, 1);
        EventBus.getDefault().register(this);
    }

    /**
     * The default EventBus is process-wide, so without this every earlier test instance would stay
     * subscribed.
     */
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * In EventBus's default posting mode the event is delivered on the thread that posts it.
     */
    @Subscribe
    public void onQuit(CircleQuitEvent event) {
        quits.add(event);
    }

    /** A row of the stand-in's table, or null. */
    public static JsonObject row(StubServer server, String table, int id) {
        // A linear scan comparing id as an int. The object returned is the server's live row, not
        // a copy.
        for (JsonElement e : server.db().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Circle id as a screen receives it, seen with the role, some fields replaced (key, value, ...). */
    private CircleBean circle(int id, int role, String... fields) {
        // deepCopy keeps the role and field changes off the server's row. The id must exist, or
        // row returns null and this throws.
        JsonObject json = row(server, "circles", id).deepCopy();
        json.addProperty("role", role);
        // fields come in key, value pairs, and each value is added as a JSON string; an odd count
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) json.addProperty(fields[i], fields[i + 1]);
        return new Gson().fromJson(json, CircleBean.class);
    }

    private static <A extends Activity> A open(Class<A> screen, CircleBean circle) {
        // setup() runs create through resume and makes the window visible, and the wait lets
        // startup requests answer before any assertion. The circle travels in the "data" extra,
        // which is null for the search screen.
        A activity = Robolectric.buildActivity(screen, new Intent().putExtra("data", circle)).setup().get();
        Host.awaitNetwork();
        return activity;
    }

    /**
     * A host that is neither an Activity nor a Dialog is cast to View, so any other type throws
     * ClassCastException.
     */
    public static View find(Object host, int id) {
        if (host instanceof Activity) return ((Activity) host).findViewById(id);
        return host instanceof Dialog ? ((Dialog) host).findViewById(id) : ((View) host).findViewById(id);
    }

    public static String text(Object host, int id) {
        return ((TextView) find(host, id)).getText().toString();
    }

    /**
     * Waiting after the click lets any request it sent be answered and applied. The blank search
     * below clicks without waiting so it can check that no request was sent.
     */
    public static void click(Object host, int id) {
        find(host, id).performClick();
        Host.awaitNetwork();
    }

    /** Row i of a list, laid out. */
    public static View at(Object host, int listId, int i) {
        // measure(0, 0) followed by a fixed 1080 by 20000 layout makes the layout manager place
        // rows, so rows far down get views. A position with no laid-out row gives null.
        RecyclerView rv = (RecyclerView) find(host, listId);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    public static int count(Object host, int listId) {
        return ((RecyclerView) find(host, listId)).getAdapter().getItemCount();
    }

    /**
     * Robolectric records the resource id each drawable was made from, so the switch state reads
     * as mine_switch_open or mine_switch_close.
     */
    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * getNextStartedActivity consumes the queued intent; if nothing was started it returns null
     * and this line throws.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Opens the settings' more dialog and taps its quit or dissolve entry. */
    private static void quit(Activity activity, String label) {
        // The label is checked before tapping, so each test confirms whether the dialog offers
        // quit or dissolve.
        click(activity, R.id.iv_more);
        assertEquals(label, text(ShadowDialog.getLatestDialog(), R.id.tv_quit));
        click(ShadowDialog.getLatestDialog(), R.id.tv_quit);
    }

    /**
     * Role 2 is the owner here. The header and the ten-row statistics list come from circle 1's
     * row.
     */
    @Test
    public void ownerSeesIncomeAndDissolvesWithCode() {
        Activity activity = open(CircleDetailSettingActivity.class, circle(1, 2));
        assertEquals("ID: 100001", text(activity, R.id.tv_circle_id));
        assertEquals("2026-01-05创建此圈子", text(activity, R.id.tv_add_time));
        assertEquals("小明", text(activity, R.id.tv_nick));
        assertEquals(VISIBLE, find(activity, R.id.ll_statistics).getVisibility());
        assertEquals(10, count(activity, R.id.rv_statistics));
        assertEquals("3", text(at(activity, R.id.rv_statistics, 0), R.id.tv_value));
        assertEquals("523.5", text(at(activity, R.id.rv_statistics, 1), R.id.tv_value));
        assertEquals("累计守护收入", text(at(activity, R.id.rv_statistics, 2), R.id.tv_title));

        // First try: an empty code and a wrong code are each refused with a toast, and the screen
        // stays open.
        quit(activity, "解散该圈子");
        Dialog verify = ShadowDialog.getLatestDialog();
        click(verify, R.id.tv_confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) find(verify, R.id.et_code)).setText("000000");
        click(verify, R.id.tv_confirm);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Second try: tv_get_code makes the server store a code in circleCodes, and index 0 of
        // that table is read as the code just sent.
        quit(activity, "解散该圈子");
        verify = ShadowDialog.getLatestDialog();
        click(verify, R.id.tv_get_code);
        JsonObject sent = server.db().getAsJsonArray("circleCodes").get(0).getAsJsonObject();
        ((EditText) find(verify, R.id.et_code)).setText(sent.get("code").getAsString());
        click(verify, R.id.tv_confirm);
        // The right code deletes circle 1 and closes the screen, and the quit event is marked as
        // owner.
        assertNull(row(server, "circles", 1));
        assertTrue(activity.isFinishing());
        assertTrue(quits.get(0).getOwner());
    }

    /**
     * Role 1 quits with no code step: one tap closes the screen, and the event carries circle 3
     * with owner false. The joinTime override sets the date on the expiration line.
     */
    @Test
    public void memberQuitsAtOnceAsNotOwner() {
        Activity activity = open(CircleDetailSettingActivity.class, circle(3, 1, "joinTime", "2026-03-10 12:00:00"));
        assertEquals("付费加入圈子", text(activity, R.id.tv_add_time));
        assertEquals("2026-03-10-一年", text(activity, R.id.tv_expiration));
        quit(activity, "退出该圈子");
        assertTrue(activity.isFinishing());
        assertEquals(3, quits.get(0).getId());
        assertFalse(quits.get(0).getOwner());
        assertEquals(5, server.db().getAsJsonArray("circleMembers").size());
    }

    /**
     * Role 1 sees none of the management rows. Role 4 (partner) sees orders but not ll_sign_in or
     * ll_wx, and its manager row opens CircleManageActivity.
     */
    @Test
    public void settingsRowsFollowRoleAndEvents() {
        Activity member = open(CircleDetailSettingActivity.class, circle(2, 1));
        assertEquals("免费加入圈子", text(member, R.id.tv_add_time));
        for (int id : new int[]{R.id.ll_member, R.id.ll_manager, R.id.iv_modify_info, R.id.ll_order, R.id.ll_statistics}) {
            assertEquals(GONE, find(member, id).getVisibility());
        }
        Activity partner = open(CircleDetailSettingActivity.class, circle(1, 4));
        assertEquals(VISIBLE, find(partner, R.id.ll_order).getVisibility());
        assertEquals(GONE, find(partner, R.id.ll_sign_in).getVisibility());
        assertEquals(GONE, find(partner, R.id.ll_wx).getVisibility());
        click(partner, R.id.ll_manager);
        assertEquals(CircleManageActivity.class.getName(), started(partner));

        // A CircleInfoChangeEvent updates the open screen without a request: the new name shows
        // and tv_share is hidden. With empty content the intro dialog shows its default line, and
        // performClick still fires on a GONE view.
        EventBus.getDefault().post(new CircleInfoChangeEvent(circle(1, 4, "minGroupName", "新名字", "content", "", "isShare", "2")));
        assertEquals("新名字", text(partner, R.id.tv_title));
        assertEquals(GONE, find(partner, R.id.tv_share).getVisibility());
        click(partner, R.id.tv_share);
        assertEquals("圈主太心急，忘了介绍圈子~", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
    }

    /**
     * Each switch saves at once: the toast, the flipped icon and the server row all change.
     */
    @Test
    public void manageSwitchesSaveOrFlipBack() {
        Activity activity = open(CircleManageActivity.class, circle(1, 2));
        assertEquals("付费加入", text(activity, R.id.tv_join_model));
        click(activity, R.id.iv_share_dynamic);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.mine_switch_close, icon(activity, R.id.iv_share_dynamic));
        click(activity, R.id.iv_sign_in);
        assertEquals(R.drawable.mine_switch_open, icon(activity, R.id.iv_sign_in));
        assertEquals(2, row(server, "circles", 1).get("isShare").getAsInt());
        assertEquals(1, row(server, "circles", 1).get("isSignLook").getAsInt());

        // Once the first circles row is removed, the server answers each change with a not-found
        // toast, and each icon keeps or returns to its earlier state. iv_sign_in was open, so the
        // failed tap leaves it open.
        server.db().getAsJsonArray("circles").remove(0);
        click(activity, R.id.iv_online);
        assertEquals("圈子不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.mine_switch_open, icon(activity, R.id.iv_online));
        click(activity, R.id.iv_sign_in);
        assertEquals(R.drawable.mine_switch_open, icon(activity, R.id.iv_sign_in));
    }

    /**
     * Manage rows by role: the owner sees ll_online. Role 3 (manager) sees no notice, share, show
     * or online row. Role 4 sees join model but not sign-in, and its permission row opens
     * CircleReleasePermissionsActivity.
     */
    @Test
    public void manageRowsFollowRole() {
        Activity owner = open(CircleManageActivity.class, circle(1, 2));
        assertEquals(VISIBLE, find(owner, R.id.ll_online).getVisibility());
        Activity manager = open(CircleManageActivity.class, circle(3, 3));
        for (int id : new int[]{R.id.ll_notice, R.id.ll_share_dynamic, R.id.ll_show, R.id.ll_online}) {
            assertEquals(GONE, find(manager, id).getVisibility());
        }
        Activity partner = open(CircleManageActivity.class, circle(1, 4));
        assertEquals(VISIBLE, find(partner, R.id.ll_join_model).getVisibility());
        assertEquals(GONE, find(partner, R.id.ll_sign_in).getVisibility());
        click(partner, R.id.ll_permission);
        assertEquals(CircleReleasePermissionsActivity.class.getName(), started(partner));
    }

    @Test
    public void postPermissionsAreSaved() {
        Activity activity = open(CircleReleasePermissionsActivity.class, circle(1, 2));
        assertEquals("仅圈主", text(activity, R.id.tv_pay_per));
        // The one-day switch stores isOneDay 1 right away and shows as open.
        click(activity, R.id.iv_one_day);
        assertEquals(1, row(server, "circles", 1).get("isOneDay").getAsInt());
        assertEquals(R.drawable.mine_switch_open, icon(activity, R.id.iv_one_day));

        // The post-permission picker lists four entries. Tapping the third (index 2) stores
        // trendsFreeLimits 3, leaves trendsPayLimits at 2 and relabels tv_free_per.
        click(activity, R.id.ll_free_per);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("发帖权限", text(picker, R.id.tv_title));
        LinearLayout items = (LinearLayout) find(picker, R.id.ll_items);
        assertEquals(4, items.getChildCount());
        // The item is clicked directly, so the network wait is done by hand.
        items.getChildAt(2).performClick();
        Host.awaitNetwork();
        assertEquals(3, row(server, "circles", 1).get("trendsFreeLimits").getAsInt());
        assertEquals(2, row(server, "circles", 1).get("trendsPayLimits").getAsInt());
        assertEquals("圈主，合伙人", text(activity, R.id.tv_free_per));

        server.db().getAsJsonArray("circles").remove(0);
        click(activity, R.id.iv_one_day);
        assertEquals("圈子不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.mine_switch_open, icon(activity, R.id.iv_one_day));
    }

    /**
     * The search screen opens with no circle extra and shows the state layout before any query.
     */
    @Test
    public void searchListsTheCircleAndOpensIt() {
        Activity activity = open(CircleSearchActivity.class, null);
        assertEquals(VISIBLE, find(activity, R.id.state_layout).getVisibility());
        ((EditText) find(activity, R.id.et_content)).setText("100003");
        // Searching a displayed ID lists one circle; circle 1 shows as 100001 in the owner test.
        // Tapping the row opens CircleDetailActivity with the circle id as a string extra, "3" for
        // 100003.
        click(activity, R.id.tv_search);
        assertEquals(GONE, find(activity, R.id.state_layout).getVisibility());
        assertEquals(1, count(activity, R.id.rv));
        assertEquals("安琪的健身圈", text(at(activity, R.id.rv, 0), R.id.tv_name));
        at(activity, R.id.rv, 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("circle_id"));
        ((EditText) find(activity, R.id.et_content)).setText("100001");
        click(activity, R.id.tv_search);
        assertEquals(1, count(activity, R.id.rv));
        assertEquals("小明的圈子", text(at(activity, R.id.rv, 0), R.id.tv_name));

        ((EditText) find(activity, R.id.et_content)).setText("999999");
        // An unmatched ID empties the list and shows the state layout again.
        click(activity, R.id.tv_search);
        assertEquals(VISIBLE, find(activity, R.id.state_layout).getVisibility());
        assertEquals(0, count(activity, R.id.rv));
        ((EditText) find(activity, R.id.et_content)).setText("100001");
        click(activity, R.id.tv_search);
        assertEquals(1, count(activity, R.id.rv));
        ((EditText) find(activity, R.id.et_content)).setText(" ");
        // Blank query: no wait, and no OkHttp call is running right after, so no request went out.
        // The single earlier result is cleared.
        find(activity, R.id.tv_search).performClick();
        assertEquals(0, EasyHttp.getOkHttpClient().dispatcher().runningCallsCount());
        assertEquals(0, count(activity, R.id.rv));
    }

    /**
     * Role 1 on circle 1: the first page has ten posts and load-more is enabled.
     */
    @Test
    public void signInPostsPageLikeAndDelete() {
        AppCompatActivity activity = open(CircleSignInListActivity.class, circle(1, 1));
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        assertEquals(10, count(activity, R.id.recycler_view));
        assertTrue((Boolean) Host.field(refresh, "mEnableLoadMore"));
        assertEquals("大熊", text(at(activity, R.id.recycler_view, 0), R.id.tv_nick));
        assertEquals("赞 2", text(at(activity, R.id.recycler_view, 0), R.id.tv_like));
        assertEquals("已赞 1", text(at(activity, R.id.recycler_view, 1), R.id.tv_like));
        // Loading more appends one post and turns load-more off; refreshing returns to the first
        // ten and turns it back on.
        Host.pullToLoadMore(refresh);
        assertEquals(11, count(activity, R.id.recycler_view));
        assertFalse((Boolean) Host.field(refresh, "mEnableLoadMore"));
        Host.pullToRefresh(refresh);
        assertEquals(10, count(activity, R.id.recycler_view));
        assertTrue((Boolean) Host.field(refresh, "mEnableLoadMore"));

        // Liking the first post raises its count from 2 to 3 with the liked label, and a second
        // tap undoes it.
        click(at(activity, R.id.recycler_view, 0), R.id.tv_like);
        assertEquals("已赞 3", text(at(activity, R.id.recycler_view, 0), R.id.tv_like));
        click(at(activity, R.id.recycler_view, 0), R.id.tv_like);
        assertEquals("赞 2", text(at(activity, R.id.recycler_view, 0), R.id.tv_like));

        // The more dialog's first entry deletes the post: trend 11 leaves the server and the next
        // post moves to the top.
        click(at(activity, R.id.recycler_view, 0), R.id.iv_more);
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more.isShowing());
        assertEquals("更多", text(more, R.id.tv_title));
        ((LinearLayout) find(more, R.id.ll_items)).getChildAt(0).performClick();
        Host.awaitNetwork();
        assertNull(row(server, "circleTrends", 11));
        assertEquals("第10天签到", text(at(activity, R.id.recycler_view, 0), R.id.tv_content));

        // A role 1 user gets SignInListFragment with a sign-in count, and signing in through the
        // confirm dialog starts CircleSignInActivity.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(SignInListFragment.class, page.getClass());
        assertEquals("累计签到 3 次", text(page.requireView(), R.id.tv_sign_in_num));
        click(page.requireView(), R.id.tv_sign_in);
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        assertEquals(CircleSignInActivity.class.getName(), started(activity));

        // The owner gets SignInInfoFragment instead, with tv_sign_in hidden.
        AppCompatActivity owner = open(CircleSignInListActivity.class, circle(1, 2));
        page = owner.getSupportFragmentManager().getFragments().get(0);
        assertEquals(SignInInfoFragment.class, page.getClass());
        assertEquals(GONE, find(page.requireView(), R.id.tv_sign_in).getVisibility());
    }
}

/*
 * Drives the fans list fragment against a stub server, signed in as user 1. Each test reads or
 * edits the server's JSON tables directly through db() to set up or verify state. Row helpers
 * force a full layout so any adapter position can be inspected. The tests cover the first page and
 * its follow labels, and follow and unfollow toggles checked both in the follows table and on the
 * row. They also cover opening a profile, load-more and refresh paging, retrying a failed page, a
 * follow the backend rejects, and the empty and error states.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.launcher.Host;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFansFragmentTest {
    /**
     * Started fresh before each test and stopped after it; tests that stop it midway assign the
     * restarted server here, so tearDown stops the live one.
     */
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

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Lays the list out in a 1080x20000 box so every row is attached. findViewByPosition returns
     * null for rows that were never laid out. The helper is called again after each change so the
     * rebound row is read.
     */
    private View row(MyFansFragment fragment, int position) {
        fragment.recy_fansView.measure(0, 0);
        fragment.recy_fansView.layout(0, 0, 1080, 20000);
        return fragment.recy_fansView.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Scans the whole follows table for a from→to pair; any single match returns true, so
     * duplicate rows do not matter.
     */
    private boolean follows(int from, int to) {
        for (var e : server.db().getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("from").getAsInt() == from && f.get("to").getAsInt() == to) return true;
        }
        return false;
    }

    @Test
    public void fansListLoadsFollowsAndOpensProfile() {
        MyFansFragment fragment = Host.host(new MyFansFragment());
        assertEquals(10, fragment.baseRVAdapter.getItemCount());
        View first = row(fragment, 0);
        assertEquals("阿花", text(first, R.id.tv_name_fj));
        assertEquals("你好，我是阿花", text(first, R.id.tv_qianming));
        assertEquals("已关注", text(first, R.id.tv_isGuanZhu));
        // Adapter position 1 holds user 3, as the follows(1, 3) check below shows. That user has
        // no signature, so the placeholder text appears.
        View third = row(fragment, 1);
        assertEquals("这个人很懒，什么也没留下", text(third, R.id.tv_qianming));
        assertEquals("+关注", text(third, R.id.tv_isGuanZhu));

        // Following a fan the user does not follow yet adds a 1→3 row on the server and flips the
        // label to "已关注".
        third.findViewById(R.id.tv_isGuanZhu).performClick();
        Host.awaitNetwork();
        assertTrue(follows(1, 3));
        assertEquals("已关注", text(row(fragment, 1), R.id.tv_isGuanZhu));

        // Clicking the label of an already followed fan unfollows: the 1→2 row disappears and the
        // label returns to "+关注".
        row(fragment, 0).findViewById(R.id.tv_isGuanZhu).performClick();
        Host.awaitNetwork();
        assertFalse(follows(1, 2));
        assertEquals("+关注", text(row(fragment, 0), R.id.tv_isGuanZhu));

        // A tap on the row itself, not the label, opens that fan's profile with "other" and the
        // fan's id as a string.
        row(fragment, 0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("other", started.getStringExtra("isSelfOrOther"));
        assertEquals("2", started.getStringExtra("userid"));
    }

    @Test
    public void laterPagesAppendAndRefreshReplaces() {
        MyFansFragment fragment = Host.host(new MyFansFragment());
        // The first load-more adds one fan (10 → 11). The second adds nothing and sets the
        // footer's no-more-data flag. Refresh clears the flag and replaces the list with the first
        // page of 10.
        Host.pullToLoadMore(fragment.smartrefreshlayout_fans);
        assertEquals(11, fragment.baseRVAdapter.getItemCount());
        Host.pullToLoadMore(fragment.smartrefreshlayout_fans);
        assertEquals(11, fragment.baseRVAdapter.getItemCount());
        assertTrue((Boolean) Host.field(fragment.smartrefreshlayout_fans, "mFooterNoMoreData"));
        Host.pullToRefresh(fragment.smartrefreshlayout_fans);
        assertFalse((Boolean) Host.field(fragment.smartrefreshlayout_fans, "mFooterNoMoreData"));
        assertEquals(10, fragment.baseRVAdapter.getItemCount());
        assertEquals("阿花", text(row(fragment, 0), R.id.tv_name_fj));
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        MyFansFragment fragment = Host.host(new MyFansFragment());
        // With the server down the load-more fails. After restart, one more load-more still yields
        // 11, so the failed page number was not used up.
        server.stop();
        Host.pullToLoadMore(fragment.smartrefreshlayout_fans);
        server = Host.startServer();
        Host.pullToLoadMore(fragment.smartrefreshlayout_fans);
        assertEquals(11, fragment.baseRVAdapter.getItemCount());
    }

    @Test
    public void followRejectedByBackendLeavesRow() {
        MyFansFragment fragment = Host.host(new MyFansFragment());
        JsonArray users = server.db().getAsJsonArray("users");
        // Deletes the third stored user so the follow request for the row at position 1 is
        // rejected; the row must keep "+关注".
        users.remove(2);
        row(fragment, 1).findViewById(R.id.tv_isGuanZhu).performClick();
        Host.awaitNetwork();
        assertEquals("+关注", text(row(fragment, 1), R.id.tv_isGuanZhu));
    }

    @Test
    public void noFansShowsEmptyAndFailureShowsError() throws Exception {
        // Removing every follow whose target is user 1 leaves no fans, so the state layout
        // replaces the refresh layout.
        server.db().getAsJsonArray("follows").asList().removeIf(f -> f.getAsJsonObject().get("to").getAsInt() == 1);
        MyFansFragment empty = Host.host(new MyFansFragment());
        assertEquals(View.VISIBLE, empty.stateLayout.getVisibility());
        assertEquals(View.GONE, empty.smartrefreshlayout_fans.getVisibility());
        assertEquals("暂无数据", ((TextView) empty.stateLayout.getChildAt(0)).getText().toString());

        // With the server stopped, the first load fails and the state layout shows the retry text
        // instead.
        server.stop();
        MyFansFragment failed = Host.host(new MyFansFragment());
        assertEquals(View.VISIBLE, failed.stateLayout.getVisibility());
        assertEquals("加载失败，点击重试", ((TextView) failed.stateLayout.getChildAt(0)).getText().toString());
    }
}

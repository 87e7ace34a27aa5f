/*
 * Robolectric tests of the joined-circles and created-circles list fragments against a local test
 * server, with user 1 signed in. Each fragment is hosted, then detached and attached so its view
 * is built a second time. The tests change the server's data, then post CircleQuitEvent or
 * CircleRefreshListEvent on the default EventBus and wait for the lists to reload. Helpers read a
 * row's name and turn a row tap into a short "Activity id" string.
 */
package com.torteren.secondmoveliveproject.fragment.circle;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity;
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent;
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.launcher.Host;
import stubs.server.StubServer;

import static com.torteren.secondmoveliveproject.activity.circle.CircleScreensTest.at;
import static com.torteren.secondmoveliveproject.activity.circle.CircleScreensTest.count;
import static com.torteren.secondmoveliveproject.activity.circle.CircleScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleListFragmentsTest {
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

    /**
     * Name text of row i in the RecyclerView with id list.
     */
    private static String name(View root, int list, int i) {
        return text(at(root, list, i), R.id.tv_name);
    }

    /** Taps a row and tells the screen it opened and the circle id it was handed. */
    private static String open(Fragment fragment, int list, int i) {
        at(fragment.requireView(), list, i).performClick();
        Intent opened = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        // Strips everything up to the last dot of the class name, so a start of
        // com...CircleDetailActivity with circle_id 2 gives "CircleDetailActivity 2"; a missing
        // extra gives "null".
        return opened.getComponent().getClassName().replaceAll(".*\\.", "") + " " + opened.getStringExtra("circle_id");
    }

    /** Hosts the fragment and makes its view again, as a pager does with a page it leaves and comes back to. */
    private static <F extends Fragment> F hostAndRemakeView(F fragment) {
        // Both commits are immediate, so the second view exists before the wait for its requests
        // begins.
        Host.host(fragment).getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNow();
        Host.awaitNetwork();
        return fragment;
    }

    @Test
    public void joinedCirclesReloadOnMemberQuitAndRefreshEvent() {
        CircleJoinFragment fragment = hostAndRemakeView(new CircleJoinFragment());
        View root = fragment.requireView();
        View search = root.findViewById(R.id.ll_search);
        // Two joined circles mean the search entry stays hidden; it only shows in the empty state
        // below.
        assertEquals(2, count(root, R.id.rv_join));
        assertEquals("阿花的读书会", name(root, R.id.rv_join, 0));
        assertEquals(View.GONE, search.getVisibility());
        assertEquals("CircleDetailActivity 2", open(fragment, R.id.rv_join, 0));

        // Drops every membership of user 1 from the server's data, so only a reload shows the
        // change.
        server.db().getAsJsonArray("circleMembers").asList().removeIf(m -> m.getAsJsonObject().get("userId").getAsInt() == 1);
        // A quit event with true does not reload this list, so the count stays 2.
        EventBus.getDefault().post(new CircleQuitEvent(2, true));
        Host.awaitNetwork();
        assertEquals(2, count(root, R.id.rv_join));
        EventBus.getDefault().post(new CircleQuitEvent(2, false));
        // The reload is asynchronous, so the wait is on the row count itself; one row remains, the
        // not-joined placeholder.
        Host.await(() -> count(root, R.id.rv_join) == 1);
        assertEquals("还没有加入圈子", name(root, R.id.rv_join, 0));
        assertEquals(View.VISIBLE, search.getVisibility());
        // The placeholder tap is expected to start nothing, since the next start recorded after it
        // must be the search screen.
        at(root, R.id.rv_join, 0).performClick();
        search.performClick();
        assertEquals(CircleSearchActivity.class.getName(),
                shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        // Puts user 1 back into circle 2 as a member, so the refresh event's reload finds one
        // circle again.
        JsonObject member = new JsonObject();
        member.addProperty("groupId", 2);
        member.addProperty("userId", 1);
        member.addProperty("role", 1);
        server.db().getAsJsonArray("circleMembers").add(member);
        EventBus.getDefault().post(new CircleRefreshListEvent("test"));
        Host.await(() -> search.getVisibility() == View.GONE);
        assertEquals("阿花的读书会", name(root, R.id.rv_join, 0));
        // The default EventBus is one per process, so the fragment is unregistered to keep it from
        // getting events posted by later tests.
        EventBus.getDefault().unregister(fragment);
    }

    @Test
    public void createdCirclesPageBeforeTheCreateRow() {
        // Adds 21 copies of the first circle, with ids 100 to 120 and names ending 0 to 20, so the
        // created list runs past one page.
        for (int i = 0; i < 21; i++) {
            JsonObject circle = server.db().getAsJsonArray("circles").get(0).getAsJsonObject().deepCopy();
            circle.addProperty("id", 100 + i);
            circle.addProperty("minGroupName", "圈子" + i);
            server.db().getAsJsonArray("circles").add(circle);
        }
        MyCreateCircleFragment fragment = hostAndRemakeView(new MyCreateCircleFragment());
        View root = fragment.requireView();
        SmartRefreshLayout refresh = root.findViewById(R.id.rv_refresh_layout);
        // The first page holds 20 circles with the create row after them at index 20, giving 21
        // rows.
        assertEquals(21, count(root, R.id.rv));
        assertEquals("小明的圈子", name(root, R.id.rv, 0));
        assertEquals("创建圈子", name(root, R.id.rv, 20));
        assertEquals("CircleDetailActivity 1", open(fragment, R.id.rv, 0));
        // The create row starts CircleCreateActivity without a circle id.
        assertEquals("CircleCreateActivity null", open(fragment, R.id.rv, 20));
        assertTrue((Boolean) Host.field(refresh, "mEnableLoadMore"));
        // The next page adds the last copy at index 21 and moves the create row to 22, and
        // load-more is then switched off.
        Host.pullToLoadMore(refresh);
        assertEquals("圈子20", name(root, R.id.rv, 21));
        assertEquals("创建圈子", name(root, R.id.rv, 22));
        assertFalse((Boolean) Host.field(refresh, "mEnableLoadMore"));

        // Removes all copies; a quit event with false leaves the 23 rows, and one with true
        // reloads to the remaining circle plus the create row.
        server.db().getAsJsonArray("circles").asList().removeIf(c -> c.getAsJsonObject().get("id").getAsInt() >= 100);
        EventBus.getDefault().post(new CircleQuitEvent(100, false));
        Host.awaitNetwork();
        assertEquals(23, count(root, R.id.rv));
        EventBus.getDefault().post(new CircleQuitEvent(100, true));
        Host.await(() -> count(root, R.id.rv) == 2);
        assertEquals("创建圈子", name(root, R.id.rv, 1));
        EventBus.getDefault().unregister(fragment);
    }
}

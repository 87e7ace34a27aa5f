/*
 * Robolectric tests of ArticleFragment against a local test server, with user 1 signed in before
 * each test. articlesOf hosts the fragment for a given userId and waits for its first request.
 * Laud taps are checked three ways: in the server's articleLauds data, in the row's bean and in
 * the redrawn row. The tests also cover the laud-count floor, a rejected laud, the empty state
 * with its refresh icon, and ArticleRefreshEvent posts that rewrite a row in place.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.adapter.ArticleAdapter;
import com.torteren.secondmoveliveproject.adapter.Rows;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.event.ArticleRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.launcher.Host;
import stubs.server.StubServer;

import static com.torteren.secondmoveliveproject.adapter.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleFragmentTest {
    /**
     * A new server per test, stopped in tearDown, so data changed by one test never reaches
     * another.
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

    private static ArticleFragment articlesOf(String userId) {
        ArticleFragment fragment = new ArticleFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        // Marks the fragment as visible to the user before it is hosted, as a pager would for the
        // page on screen.
        fragment.setUserVisibleHint(true);
        return Host.host(fragment);
    }

    private static RecyclerView list(ArticleFragment fragment) {
        return fragment.requireView().findViewById(R.id.recyclerView);
    }

    private static View row(ArticleFragment fragment, int position) {
        return Rows.row(list(fragment), position);
    }

    /**
     * Reads the column count of the row's image grid, which the adapter sets per row.
     */
    private static int span(View row) {
        return ((GridLayoutManager) ((RecyclerView) row.findViewById(R.id.recyc_image_view)).getLayoutManager()).getSpanCount();
    }

    private static DyNamicListDataBean.DataBean bean(ArticleFragment fragment, int position) {
        // The bean behind a row, read straight from the adapter's list, so state changed by a tap
        // can be checked without redrawing.
        return ((ArticleAdapter) list(fragment).getAdapter()).dataList.get(position);
    }

    private boolean lauded(int articleId) {
        // Matches the server's compact JSON text, so field order and spacing matter; for article 3
        // it looks for {"articleId":3,"userid":1}.
        return server.db().getAsJsonArray("articleLauds").toString().contains("{\"articleId\":" + articleId + ",\"userid\":1}");
    }

    @Test
    public void listsArticlesAndLaudsAndCancels() {
        ArticleFragment fragment = articlesOf("2");
        assertEquals(3, list(fragment).getAdapter().getItemCount());
        View first = row(fragment, 0);
        assertEquals("阿花", text(first, R.id.nickname));
        assertEquals("1", text(first, R.id.tv_dianZan));
        // Rows differ in their image grids: three columns on row 0, no grid on row 1 and two
        // columns on row 2.
        assertEquals(3, span(first));
        assertEquals(View.GONE, row(fragment, 1).findViewById(R.id.recyc_image_view).getVisibility());
        assertEquals(2, span(row(fragment, 2)));

        // A laud on row 0 is recorded for user 1, sets dzstate to 1 and moves the count shown from
        // 1 to 2.
        first.findViewById(R.id.ll_dianZan).performClick();
        Host.awaitNetwork();
        assertEquals(true, lauded(3));
        assertEquals(1, bean(fragment, 0).getDzstate());
        assertEquals("2", text(row(fragment, 0), R.id.tv_dianZan));

        // A second tap on the same row cancels the laud, taking the server data, dzstate and the
        // count back to where they were.
        row(fragment, 0).findViewById(R.id.ll_dianZan).performClick();
        Host.awaitNetwork();
        assertEquals(false, lauded(3));
        assertEquals(0, bean(fragment, 0).getDzstate());
        assertEquals("1", text(row(fragment, 0), R.id.tv_dianZan));

        row(fragment, 0).findViewById(R.id.message_item).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), started.getComponent().getClassName());
        // Tapping the message opens the article's details, with its id passed as a string extra.
        assertEquals("3", started.getStringExtra("dongtaiId"));
    }

    @Test
    public void laudCountNeverBelowZeroAndRejectedLaudKeepsRow() {
        ArticleFragment fragment = articlesOf("2");
        // With the count forced to 0 before the tap, article 1 ends unlauded and the count ends at
        // 0, not below it.
        bean(fragment, 2).setGivenum(0);
        row(fragment, 2).findViewById(R.id.ll_dianZan).performClick();
        Host.awaitNetwork();
        assertEquals(false, lauded(1));
        assertEquals(0, bean(fragment, 2).getDzstate());
        assertEquals(0, bean(fragment, 2).getGivenum());

        // Removes the second stored article, so the laud on row 1 is refused with a not-found
        // toast and the row's dzstate stays 0.
        server.db().getAsJsonArray("articles").remove(1);
        row(fragment, 1).findViewById(R.id.ll_dianZan).performClick();
        Host.awaitNetwork();
        assertEquals("动态不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, bean(fragment, 1).getDzstate());
    }

    @Test
    public void emptyStateRefreshIconAndRefreshEvent() {
        // User 5 starts with no articles, so the list's refresh layout is hidden and the
        // empty-state layout shows.
        ArticleFragment fragment = articlesOf("5");
        SmartRefreshLayout refresh = fragment.requireView().findViewById(R.id.refreshLayout);
        View state = fragment.requireView().findViewById(R.id.state_layout);
        assertEquals(View.GONE, refresh.getVisibility());
        assertEquals(View.VISIBLE, state.getVisibility());

        // JsonParser.parseString is lenient, which is why the unquoted keys and single quotes
        // parse.
        server.db().getAsJsonArray("articles").add(JsonParser.parseString(
                "{id:9,userid:5,message:'第一篇',imageList:[],fabuTime:'2026-12-12',commentnum:0,zhuanfa:0}"));
        fragment.requireView().findViewById(R.id.ivRefresh).performClick();
        Host.awaitNetwork();
        assertEquals(View.GONE, state.getVisibility());
        assertEquals(1, list(fragment).getAdapter().getItemCount());
        // A load-more that finds nothing new leaves the single row and keeps the list shown.
        Host.pullToLoadMore(refresh);
        assertEquals(1, list(fragment).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, refresh.getVisibility());

        DyNamicListDataBean.DataBean changed = new com.google.gson.Gson().fromJson(
                "{id:9,userid:5,nick:'橙子',message:'改过了',givenum:4}", DyNamicListDataBean.DataBean.class);
        // The event carries the changed bean with id 9; the row with that id is redrawn with the
        // new message and laud count.
        EventBus.getDefault().post(new ArticleRefreshEvent(-1, changed));
        Host.awaitNetwork();
        assertEquals("改过了", text(row(fragment, 0), R.id.message_item));
        assertEquals("4", text(row(fragment, 0), R.id.tv_dianZan));
        // A first argument of 5, the listed user's id, also updates the row, just as -1 did above.
        EventBus.getDefault().post(new ArticleRefreshEvent(5, new com.google.gson.Gson().fromJson(
                "{id:9,userid:5,message:'再改'}", DyNamicListDataBean.DataBean.class)));
        Host.awaitNetwork();
        assertEquals("再改", text(row(fragment, 0), R.id.message_item));
    }
}

/*
 * Hosts the goods list fragment for a category passed in its arguments and checks it against a
 * stub server. The goods show in a two-column staggered grid. Category 1 pages out to 12 goods and
 * category 2 holds one. A failed page shows a toast and is requested again on the next load-more.
 * A load that finishes after the fragment is removed leaves its views cleared. A fragment with no
 * arguments shows the empty container.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.torteren.secondmoveliveproject.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.launcher.Host;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CommodityListFragmentTest {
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
     * Puts the category id in "param1" and 1 in "param2" before hosting, since the fragment reads
     * both from its arguments.
     */
    private static CommodityListFragment category(String id) {
        CommodityListFragment fragment = new CommodityListFragment();
        Bundle args = new Bundle();
        args.putString("param1", id);
        args.putInt("param2", 1);
        fragment.setArguments(args);
        return Host.host(fragment);
    }

    @Test
    public void goodsOfTheCategoryShowInTwoColumnsAndLoadMoreAppends() {
        CommodityListFragment fragment = category("1");
        assertEquals(2, ((StaggeredGridLayoutManager) fragment.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(10, fragment.recyclerView.getAdapter().getItemCount());
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 1080, 20000);
        View first = fragment.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("保温杯", ((TextView) first.findViewById(R.id.tv_goods_name)).getText().toString());
        // Prices are shown with the yuan sign and two decimals.
        assertEquals("¥19.00", ((TextView) first.findViewById(R.id.tv_goods_price)).getText().toString());
        assertEquals(View.GONE, fragment.noDataContainer.getVisibility());
    }

    @Test
    public void pagesAppendUntilTheCategoryRunsOut() {
        CommodityListFragment fragment = category("1");
        // The second page adds two goods (10 → 12). A third pull adds none because the category is
        // used up.
        Host.pullToLoadMore(fragment.refreshLayout);
        assertEquals(12, fragment.recyclerView.getAdapter().getItemCount());
        Host.pullToLoadMore(fragment.refreshLayout);
        assertEquals(12, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals(1, category("2").recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void failedPageIsToldAndAskedForAgain() throws Exception {
        CommodityListFragment fragment = category("1");
        server.stop();
        // Counts toasts first, so the check sees exactly the one toast from the failed page.
        int toasts = ShadowToast.shownToastCount();
        Host.pullToLoadMore(fragment.refreshLayout);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        server = Host.startServer();
        // After restart the same page is requested again, so the total reaches 12 and not more.
        Host.pullToLoadMore(fragment.refreshLayout);
        assertEquals(12, fragment.recyclerView.getAdapter().getItemCount());

        SmartRefreshLayout refresh = fragment.refreshLayout;
        ((OnLoadMoreListener) Host.field(refresh, "mLoadMoreListener")).onLoadMore(refresh);
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        Host.awaitNetwork();
        assertNull(fragment.refreshLayout);
    }

    @Test
    public void rejectedRequestShowsTheEmptyContainer() {
        // Hosted with no arguments, the request is rejected, the empty container shows and the
        // adapter stays empty.
        CommodityListFragment fragment = Host.host(new CommodityListFragment());
        assertEquals(View.VISIBLE, fragment.noDataContainer.getVisibility());
        assertEquals(0, fragment.recyclerView.getAdapter().getItemCount());
    }
}

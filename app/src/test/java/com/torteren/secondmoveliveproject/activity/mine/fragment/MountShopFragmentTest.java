/*
 * Hosts the mount shop fragment through Host and checks that its views are bound. It clicks the
 * pay button and expects the overridden handler to run exactly once. It then removes the fragment
 * and expects the bound view fields to be cleared again.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import com.torteren.secondmoveliveproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.launcher.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MountShopFragmentTest {
    /**
     * Counts calls instead of running the fragment's own pay code, so the test sees the click
     * reach the handler and nothing else happens.
     */
    public static class PayCounting extends MountShopFragment {
        int paid;

        @Override
        void tv_PayBuy() {
            paid++;
        }
    }

    @Test
    public void bindsViewsReachesPayAndUnbinds() {
        PayCounting shop = Host.host(new PayCounting());
        assertEquals(R.id.smartrefreshlayout, shop.smartrefreshlayout.getId());
        assertNotNull(shop.recyview_react);
        assertNotNull(shop.tv_zhuanshi);
        shop.requireView().findViewById(R.id.tv_PayBuy).performClick();
        // Lets any network work started by the click finish before the count is read.
        Host.awaitNetwork();
        assertEquals(1, shop.paid);
        // commitNow removes the fragment synchronously, so the null checks right after already see
        // the view fields released by teardown.
        shop.getParentFragmentManager().beginTransaction().remove(shop).commitNow();
        assertNull(shop.smartrefreshlayout);
        assertNull(shop.tv_zhuanshi);
    }
}

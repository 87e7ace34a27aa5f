/*
 * Hosts each recommend fragment through Host.host and checks that its view fields are bound. It
 * then removes both with commitNow and checks that the same fields are null again once the
 * fragments are gone.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.torteren.secondmoveliveproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.launcher.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class HomeRecommendFragmentTest {
    @Test
    public void bothRecommendTabsBindAndUnbind() {
        HomeRecommendFragment recommend = Host.host(new HomeRecommendFragment());
        assertEquals(R.id.smartrefreshlayout_atten, recommend.smartrefreshlayout.getId());
        assertNotNull(recommend.recy_viewFans);
        assertNotNull(recommend.recycler);
        HomeRecommendFragmentCSSJ cssj = Host.host(new HomeRecommendFragmentCSSJ());
        assertEquals(R.id.recy_viewFans2, cssj.recy_viewFans2.getId());
        // commitNow applies the removal at once, so the null checks below don't wait on a pending
        // transaction.
        recommend.getParentFragmentManager().beginTransaction().remove(recommend).commitNow();
        cssj.getParentFragmentManager().beginTransaction().remove(cssj).commitNow();
        assertNull(recommend.smartrefreshlayout);
        assertNull(cssj.recy_viewFans2);
    }
}

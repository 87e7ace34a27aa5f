/*
 * Checks that FragmentTitlePagerAdapter pages are the very fragments it was given, added to the
 * screen once the pager shows them, and that titles come from the parallel list by position.
 */
package com.torteren.secondmoveliveproject.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.launcher.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class FragmentTitlePagerAdapterTest {
    @Test
    public void pagesAreTheFragmentsAndTitlesTheTitles() {
        Host.FragmentHostActivity screen = Robolectric.buildActivity(Host.FragmentHostActivity.class).setup().get();
        List<Fragment> pages = List.of(new Fragment(), new Fragment());
        ViewPager pager = new ViewPager(screen);
        // The pager needs a view id, because pages are added into their container by that id.
        pager.setId(android.R.id.list);
        screen.setContentView(pager);
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(screen.getSupportFragmentManager(), pages,
                new ArrayList<>(List.of("女神", "富豪")));
        pager.setAdapter(adapter);
        pager.setCurrentItem(1, false);
        // There is no request here; the wait only idles the main thread so the pager's fragment
        // transaction runs.
        Host.awaitNetwork();
        assertSame(pages.get(1), adapter.getItem(1));
        assertEquals(true, pages.get(1).isAdded());
        assertEquals("富豪", adapter.getPageTitle(1));
        // An empty title list yields a null title for position 0 rather than throwing.
        assertNull(new FragmentTitlePagerAdapter(screen.getSupportFragmentManager(), pages, new ArrayList<>()).getPageTitle(0));
    }
}

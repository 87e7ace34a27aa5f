/*
 * Robolectric tests of the first tab of PersonalDetailsActivity, with user 1 signed in and a local
 * test server. open starts the screen for a source and user id and waits for its requests; tab
 * finds the page fragment by the pager's tag. The tests read the tab's fields for profile lines,
 * photos, gifts, badges and the circle card, the copy and circle taps, empty fields and gifts, the
 * self view, and a failed load.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.adapter.Rows;
import com.torteren.secondmoveliveproject.fragment.ArticleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.launcher.Host;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataFragmentTest {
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

    private static PersonalDetailsActivity open(String source, String userid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class)
                .putExtra("isSelfOrOther", source).putExtra("userid", userid);
        // The activity is created, started and resumed, and then all its requests are waited for
        // before it is returned.
        PersonalDetailsActivity activity = Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup().get();
        Host.awaitNetwork();
        return activity;
    }

    private static PersonalDataFragment tab(PersonalDetailsActivity activity) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager's id and the
        // position, so position 0 is the data tab and 1 the article tab.
        return (PersonalDataFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_personal + ":0");
    }

    private static List<String> lines(RecyclerView list) {
        List<String> lines = new ArrayList<>();
        // Each info row is itself a TextView, so its text stands for the whole line.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) lines.add(((TextView) Rows.row(list, i)).getText().toString());
        return lines;
    }

    @Test
    public void otherUsersTabShowsProfileGiftsBadgesAndCircle() {
        // Drops user 1's memberships, so the circle card for user 2 is shown to someone who has
        // not joined it.
        server.db().getAsJsonArray("circleMembers").asList().removeIf(m -> m.getAsJsonObject().get("userId").getAsInt() == 1);
        PersonalDetailsActivity screen = open("other", "2");
        PersonalDataFragment tab = tab(screen);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_personal + ":1") instanceof ArticleFragment);
        assertTrue(tab.isOnline);
        assertEquals(3, tab.rvPhoto.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.clCircle.getVisibility());
        assertEquals("0条帖子", tab.tvCircleDynamic.getText().toString());
        assertEquals("阿花的读书会", tab.tvCircleNick.getText().toString());
        assertEquals(2, tab.baseRVAdapter.getItemCount());
        assertEquals(View.GONE, tab.stateLayout.getVisibility());
        assertEquals(4, tab.authAdapter.getItemCount());
        // The age is worked out from the stored birthday against today's date, so the expected
        // line stays right as the date moves on.
        int age = Period.between(LocalDate.parse("1998-03-15"), LocalDate.now()).getYears();
        assertEquals(Arrays.asList("ID:100002", "女·" + age + "岁", "学历  本科", "现居  上海市徐汇区", "年收入  10-20万",
                "星座  双鱼座", "身高  165", "职业  设计师", "属性：饭搭子"), lines(tab.recy_info));
        assertEquals("账号：13800000002", tab.tvAccount.getText().toString());

        // Copy puts the bare account number on the clipboard, without its label, and confirms with
        // a toast.
        tab.tvCopyAccount.performClick();
        ClipboardManager clipboard = (ClipboardManager) tab.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000002", clipboard.getText().toString());
        assertEquals("账号已复制", ShadowToast.getTextOfLatestToast());

        tab.clCircle.performClick();
        // The circle card starts the join screen for a result, passing circle 2.
        Intent started = shadowOf(tab.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(CircleJoinActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("circle_id"));
    }

    @Test
    public void emptyFieldsSkippedNoGiftsEmptyFailureError() {
        PersonalDataFragment tab = tab(open("other", "3"));
        assertTrue(!tab.isOnline);
        // Empty profile fields are left out, leaving only the ID, sex with age 0 and attribute
        // lines.
        assertEquals(Arrays.asList("ID:100003", "男·0岁", "属性：玩搭子"), lines(tab.recy_info));
        assertEquals(View.GONE, tab.clCircle.getVisibility());
        assertEquals(View.VISIBLE, tab.stateLayout.getVisibility());
        assertEquals("暂无数据", ((TextView) tab.stateLayout.getChildAt(0)).getText().toString());
        // With giftData cleared, the copy tap shows no toast at all, so the toast count stays the
        // same.
        int toasts = ShadowToast.shownToastCount();
        tab.giftData = null;
        tab.tvCopyAccount.performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());

        // A self view with no userid is expected to show the signed-in user's own ID.
        PersonalDetailsActivity self = open("self", null);
        assertEquals("ID:100001", lines(tab(self).recy_info).get(0));

        // With the server stopped, rebuilding the tab's view makes its reload fail, and the state
        // layout shows the retry text.
        server.stop();
        self.getSupportFragmentManager().beginTransaction().detach(tab(self)).commitNow();
        self.getSupportFragmentManager().beginTransaction().attach(tab(self)).commitNow();
        Host.awaitNetwork();
        assertEquals("加载失败，点击重试", ((TextView) tab(self).stateLayout.getChildAt(0)).getText().toString());
    }
}

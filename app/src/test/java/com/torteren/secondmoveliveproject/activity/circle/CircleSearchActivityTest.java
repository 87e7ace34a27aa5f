package com.torteren.secondmoveliveproject.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.torteren.secondmoveliveproject.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.launcher.Host;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleSearchActivityTest {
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

    private static void search(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_content)).setText(text);
        activity.findViewById(R.id.tv_search).performClick();
    }

    @Test
    public void searchListsTheCircleAndOpensIt() {
        Activity activity = Robolectric.buildActivity(CircleSearchActivity.class).setup().get();
        View empty = activity.findViewById(R.id.state_layout);
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(View.VISIBLE, empty.getVisibility());

        search(activity, "100003");
        Host.awaitNetwork();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("安琪的健身圈", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("circle_id"));

        search(activity, "999999");
        Host.awaitNetwork();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void blankInputShowsEmptyWithoutRequest() {
        Activity activity = Robolectric.buildActivity(CircleSearchActivity.class).setup().get();
        search(activity, "100001");
        Host.awaitNetwork();
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        server.stop();
        search(activity, "  ");
        assertEquals(0, EasyHttp.getOkHttpClient().dispatcher().runningCallsCount());
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.state_layout).getVisibility());
        Host.awaitNetwork();
        assertEquals(0, rv.getAdapter().getItemCount());
    }
}

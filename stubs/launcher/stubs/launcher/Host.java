/*
 * The host's part that sign-in and Android would play: starts the backend stand-in, seeds the signed-in user as
 * the quick-login service would leave them (local user row, stored profile, preferences), hosts a fragment in a
 * bare activity, and waits for the app's requests. Used by the tests and by ScreenLauncher.
 */
package stubs.launcher;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoSession;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.utils.UserUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

public final class Host {
    private Host() {
    }

    /** Starts the backend stand-in on a free port of 127.0.0.1 and points the app's base URL at it. */
    public static StubServer startServer() throws IOException {
        StubServer server = StubServer.start(0);
        EasyHttp.setBaseUrl(server.url());
        return server;
    }

    /** Leaves the user of the data file signed in, as the quick-login service would. */
    public static void signIn(StubServer server, int userId) {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject user = null;
        for (var e : server.db().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsInt() == userId) user = e.getAsJsonObject();
        }
        UserDataBean row = new UserDataBean();
        row.states = 1;
        row.userId = userId;
        row.token = user.get("token").getAsString();
        row.nick = user.get("nick").getAsString();
        row.sex = user.get("sex").getAsString();
        DaoSession.getInstance(app, "USER_DATA_BEAN").userDataBeanDao.insertOrReplace(row);
        SharedPreferencesUtils.saveInt(app, "userId", userId);
        SharedPreferencesUtils.saveString(app, "token", row.token);
        JsonObject profile = new JsonObject();
        profile.addProperty("code", 0);
        profile.add("data", user);
        UserUtils.UserInfoHelper.saveUserInfo(app, profile.toString());
    }

    /** A bare screen that shows one fragment. */
    public static class FragmentHostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            root.setId(android.R.id.content + 1);
            setContentView(root);
        }
    }

    /** Shows the fragment in a bare host screen and waits for its first requests. */
    public static <F extends Fragment> F host(F fragment) {
        ActivityController<FragmentHostActivity> controller = Robolectric.buildActivity(FragmentHostActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content + 1, fragment).commitNow();
        awaitNetwork();
        return fragment;
    }

    /** Runs the main thread (its clock moving on, so animations end) until no request is in flight and everything posted has run. */
    public static void awaitNetwork() {
        await(() -> true);
    }

    /** The user's pull down on a refresh layout: its refresh listener runs. */
    public static void pullToRefresh(SmartRefreshLayout layout) {
        ((OnRefreshListener) field(layout, "mRefreshListener")).onRefresh(layout);
        awaitNetwork();
    }

    /** The user's pull up on a refresh layout: its load-more listener runs. */
    public static void pullToLoadMore(SmartRefreshLayout layout) {
        ((OnLoadMoreListener) field(layout, "mLoadMoreListener")).onLoadMore(layout);
        awaitNetwork();
    }

    /** A refresh layout's own state, such as mFooterNoMoreData. */
    public static Object field(SmartRefreshLayout layout, String field) {
        try {
            Field f = SmartRefreshLayout.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main thread until no request is in flight and the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        Dispatcher dispatcher = EasyHttp.getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.getAsBoolean()) return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }
}

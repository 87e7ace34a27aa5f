/*
 * Helpers for adapter tests. parse turns a JSON array into a typed list with Gson, and screen
 * starts a bare host activity under Robolectric. show puts an adapter into a vertical RecyclerView
 * that becomes the activity's content, and row forces a layout so a row view can be fetched by
 * position. recorder returns a proxy of a listener interface that logs every call into a list.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.List;

import stubs.launcher.Host;

/** Shows an adapter's rows in a list on a bare screen, as a host screen would. */
public final class Rows {
    private Rows() {
    }

    /**
     * Builds the runtime type List<type> so Gson makes beans of that class rather than maps.
     */
    static <T> List<T> parse(String json, Class<T> type) {
        Type list = TypeToken.getParameterized(List.class, type).getType();
        return new Gson().fromJson(json, list);
    }

    static AppCompatActivity screen() {
        return Robolectric.buildActivity(Host.FragmentHostActivity.class).setup().get();
    }

    static RecyclerView show(AppCompatActivity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        return list;
    }

    public static View row(RecyclerView list, int position) {
        // Both specs are 0, which is MeasureSpec UNSPECIFIED, so the list measures without a size
        // limit.
        list.measure(0, 0);
        // The tall fixed bounds let the layout manager bind rows far down the list;
        // findViewByPosition returns null for any row outside the laid-out area.
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static <T> T recorder(Class<T> type, List<String> calls) {
        // Each call is logged as the method name joined to its first argument, so onItemClick with
        // 3 logs "onItemClick3". The interface's methods must take an argument, because args is
        // null otherwise, and must return void or an object, because the handler returns null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + args[0]);
            return null;
        }));
    }

    public static String text(View row, int id) {
        // The view under id must be a TextView, or the cast fails.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

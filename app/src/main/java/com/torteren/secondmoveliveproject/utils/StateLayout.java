/*
 * A FrameLayout whose single full-size TextView shows either the empty notice or the retry notice.
 * The text itself serves as the state, and a tap reaches the listener only when the empty notice
 * is not showing.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stands in for a list: shows an empty notice, or a load failure that retries when tapped. */
public class StateLayout extends FrameLayout {
    public interface RefreshListener {
        void loginClick();

        void refreshClick();
    }

    private final TextView message;
    private RefreshListener refreshListener;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Any other text counts as not empty, including the blank text before either show method
        // runs, so a tap then also calls refreshClick.
        message.setOnClickListener(v -> {
            if (refreshListener != null && !isEmptyShown()) refreshListener.refreshClick();
        });
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void showEmptyView() {
        message.setText("暂无数据");
        setVisibility(VISIBLE);
    }

    public void showErrorView() {
        message.setText("加载失败，点击重试");
        setVisibility(VISIBLE);
    }

    private boolean isEmptyShown() {
        return "暂无数据".contentEquals(message.getText());
    }
}

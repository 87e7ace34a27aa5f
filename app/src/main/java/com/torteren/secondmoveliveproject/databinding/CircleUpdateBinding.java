/*
 * Holds views a caller has already found. Unlike the inflate-and-bind classes, nothing here looks
 * up ids, and the public constructor stores each argument as given.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CircleUpdateBinding {
  private final SmartRefreshLayout rootView;
  public final RelativeLayout llSearch;
  public final RecyclerView rvJoin;
  public final SmartRefreshLayout refreshLayout;

  /**
   * rootView and refreshLayout are both SmartRefreshLayout and are kept apart. Nothing is checked,
   * so a null argument becomes a null field.
   */
  public CircleUpdateBinding(SmartRefreshLayout rootView, RelativeLayout llSearch, RecyclerView rvJoin,
      SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.rvJoin = rvJoin;
    this.refreshLayout = refreshLayout;
  }

  public SmartRefreshLayout getRoot() {
    return rootView;
  }
}

/*
 * Holds a LinearLayout root, a RecyclerView and a SmartRefreshLayout handed in through the public
 * constructor. No layout is inflated and no id is looked up here.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MyCreateCircleBinding {
  private final LinearLayout rootView;
  public final RecyclerView rv;
  public final SmartRefreshLayout refreshLayout;

  public MyCreateCircleBinding(LinearLayout rootView, RecyclerView rv, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rv = rv;
    this.refreshLayout = refreshLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}

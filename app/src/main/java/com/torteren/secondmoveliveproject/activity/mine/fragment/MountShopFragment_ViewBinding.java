/*
 * Copies required views from an inflated layout into a MountShopFragment's fields and wires one
 * click handler, then undoes both in unbind. The constructor looks up each view by id and fails if
 * any is missing or of the wrong type. Unbind clears the target reference, nulls the same fields
 * and detaches the listener, so it may run only once per binding.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MountShopFragment_ViewBinding implements Unbinder {
  private MountShopFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the same view.
   */
  private View viewPayBuy;

  public MountShopFragment_ViewBinding(final MountShopFragment target, View source) {
    this.target = target;

    target.recyview_react = Utils.findRequiredViewAsType(source, R.id.recyview_react, "field 'recyview_react'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.wanban.shuanglian.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.tv_zhuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
    target.tv_shiyongQX = Utils.findRequiredViewAsType(source, R.id.tv_shiyongQX, "field 'tv_shiyongQX'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_PayBuy, "method 'tv_PayBuy'");
    viewPayBuy = view;
    // Taps on the pay/buy view call target.tv_PayBuy(), with Butter Knife's debouncing applied to
    // repeated quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_PayBuy();
      }
    });
  }

  @Override
  public void unbind() {
    MountShopFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_react = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
    target.tv_zhuanshi = null;
    target.tv_shiyongQX = null;

    viewPayBuy.setOnClickListener(null);
    viewPayBuy = null;
  }
}

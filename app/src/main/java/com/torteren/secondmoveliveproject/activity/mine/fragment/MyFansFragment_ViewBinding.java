/*
 * Copies the three required views of a MyFansFragment layout into the fragment's fields and nulls
 * them again on unbind. The constructor fails if any id is missing or has the wrong type. Unbind
 * clears the stored target first, so a second call throws instead of running twice.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyFansFragment_ViewBinding implements Unbinder {
  private MyFansFragment target;

  public MyFansFragment_ViewBinding(MyFansFragment target, View source) {
    this.target = target;

    target.recy_fansView = Utils.findRequiredViewAsType(source, R.id.recy_fansView, "field 'recy_fansView'", RecyclerView.class);
    target.smartrefreshlayout_fans = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_fans, "field 'smartrefreshlayout_fans'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    MyFansFragment target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_fansView = null;
    target.smartrefreshlayout_fans = null;
    target.stateLayout = null;
  }
}

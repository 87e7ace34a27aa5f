/*
 * Wraps the circle_dynamic_permission layout. inflate or bind yields an instance whose final
 * fields hold the root LinearLayout and the children found by id in the private constructor.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.*;
import android.widget.*;
import com.torteren.secondmoveliveproject.R;

public final class CircleDynamicPermissionBinding {
  private final LinearLayout rootView;
  public final LinearLayout llRoot;
  public final ImageView ivBack;
  public final ImageView ivOneDay;
  public final LinearLayout llFreePer;
  public final TextView tvFreePer;
  public final LinearLayout llPayPer;
  public final TextView tvPayPer;

  /**
   * bind casts the root to LinearLayout, so a layout with another root type throws
   * ClassCastException before any lookup. llRoot is found by id like the rest, so it is the root
   * itself only if the root carries ll_root.
   */
  private CircleDynamicPermissionBinding(LinearLayout rootView) {
    this.rootView = rootView;
    llRoot = rootView.findViewById(R.id.ll_root);
    ivBack = rootView.findViewById(R.id.iv_back);
    ivOneDay = rootView.findViewById(R.id.iv_one_day);
    llFreePer = rootView.findViewById(R.id.ll_free_per);
    tvFreePer = rootView.findViewById(R.id.tv_free_per);
    llPayPer = rootView.findViewById(R.id.ll_pay_per);
    tvPayPer = rootView.findViewById(R.id.tv_pay_per);
  }

  public LinearLayout getRoot() { return rootView; }

  public static CircleDynamicPermissionBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.circle_dynamic_permission, null, false));
  }

  public static CircleDynamicPermissionBinding bind(View rootView) { return new CircleDynamicPermissionBinding((LinearLayout) rootView); }
}

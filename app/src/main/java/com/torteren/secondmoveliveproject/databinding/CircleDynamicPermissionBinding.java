package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.torteren.secondmoveliveproject.R;

/** View binding of R.layout.circle_dynamic_permission. */
public final class CircleDynamicPermissionBinding {
  private final LinearLayout rootView;
  public final LinearLayout llRoot;
  public final ImageView ivBack;
  public final ImageView ivOneDay;
  public final LinearLayout llFreePer;
  public final TextView tvFreePer;
  public final LinearLayout llPayPer;
  public final TextView tvPayPer;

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

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDynamicPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDynamicPermissionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_dynamic_permission, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static CircleDynamicPermissionBinding bind(@NonNull View rootView) {
    return new CircleDynamicPermissionBinding((LinearLayout) rootView);
  }
}

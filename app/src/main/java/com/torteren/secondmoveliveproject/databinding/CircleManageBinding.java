package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.torteren.secondmoveliveproject.R;

/** View binding of R.layout.circle_manage. */
public final class CircleManageBinding {
  private final LinearLayout rootView;
  public final LinearLayout llRoot;
  public final ImageView ivBack;
  public final LinearLayout llNotice;
  public final View vNotice;
  public final LinearLayout llShareDynamic;
  public final ImageView ivShareDynamic;
  public final View vShare;
  public final LinearLayout llShow;
  public final ImageView ivShow;
  public final View vShow;
  public final LinearLayout llOnline;
  public final ImageView ivOnline;
  public final View vOnline;
  public final LinearLayout llSignIn;
  public final ImageView ivSignIn;
  public final View vSignIn;
  public final LinearLayout llJoinModel;
  public final TextView tvJoinModel;
  public final View vJoinModel;
  public final LinearLayout llPermission;
  public final LinearLayout llGuard;

  private CircleManageBinding(LinearLayout rootView) {
    this.rootView = rootView;
    llRoot = rootView.findViewById(R.id.ll_root);
    ivBack = rootView.findViewById(R.id.iv_back);
    llNotice = rootView.findViewById(R.id.ll_notice);
    vNotice = rootView.findViewById(R.id.v_notice);
    llShareDynamic = rootView.findViewById(R.id.ll_share_dynamic);
    ivShareDynamic = rootView.findViewById(R.id.iv_share_dynamic);
    vShare = rootView.findViewById(R.id.v_share);
    llShow = rootView.findViewById(R.id.ll_show);
    ivShow = rootView.findViewById(R.id.iv_show);
    vShow = rootView.findViewById(R.id.v_show);
    llOnline = rootView.findViewById(R.id.ll_online);
    ivOnline = rootView.findViewById(R.id.iv_online);
    vOnline = rootView.findViewById(R.id.v_online);
    llSignIn = rootView.findViewById(R.id.ll_sign_in);
    ivSignIn = rootView.findViewById(R.id.iv_sign_in);
    vSignIn = rootView.findViewById(R.id.v_sign_in);
    llJoinModel = rootView.findViewById(R.id.ll_join_model);
    tvJoinModel = rootView.findViewById(R.id.tv_join_model);
    vJoinModel = rootView.findViewById(R.id.v_join_model);
    llPermission = rootView.findViewById(R.id.ll_permission);
    llGuard = rootView.findViewById(R.id.ll_guard);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleManageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_manage, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static CircleManageBinding bind(@NonNull View rootView) {
    return new CircleManageBinding((LinearLayout) rootView);
  }
}

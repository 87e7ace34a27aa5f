/*
 * Gives a screen typed handles on the circle_manage layout. Most settings rows come as a triple of
 * LinearLayout container, ImageView and plain View found by matching ids. Alongside them are a
 * back button, llJoinModel with its tvJoinModel text, and three rows typed TextView. All lookups
 * run once in the private constructor, reached through inflate or bind.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.*;
import android.widget.*;
import com.torteren.secondmoveliveproject.R;

public final class CircleManageBinding {
  private final LinearLayout rootView;
  public final LinearLayout llRoot;
  public final ImageView ivBack;
  /**
   * llNotice is typed TextView, as are llPermission and llGuard. findViewById casts at assignment,
   * so the view under each of these ids must be a TextView or construction throws
   * ClassCastException.
   */
  public final TextView llNotice;
  /**
   * The v-prefixed fields are typed as plain View, so any view type under those ids is accepted.
   */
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
  public final TextView llPermission;
  public final TextView llGuard;

  /**
   * A missing id gives null for that field without stopping the other lookups, so the problem
   * shows only when that field is used.
   */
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

  public LinearLayout getRoot() { return rootView; }

  public static CircleManageBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.circle_manage, null, false));
  }

  public static CircleManageBinding bind(View rootView) { return new CircleManageBinding((LinearLayout) rootView); }
}

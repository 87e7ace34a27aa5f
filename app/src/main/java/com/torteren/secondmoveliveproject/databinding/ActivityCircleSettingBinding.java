/*
 * Binds the activity_circle_setting layout. inflate builds the view tree, bind wraps a root that
 * must be a LinearLayout, and the private constructor looks up each child once by id and keeps it
 * in a public final field. Callers hold the binding and reach views through these fields instead
 * of repeating lookups.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.torteren.secondmoveliveproject.R;

public final class ActivityCircleSettingBinding {
  private final LinearLayout rootView;
  public final LinearLayout llRoot;
  public final ImageView ivBack;
  public final ImageView ivMore;
  public final ImageView ivCover;
  public final TextView tvTitle;
  public final TextView tvCircleId;
  public final ImageView ivModifyInfo;
  public final TextView tvAddTime;
  public final TextView tvExpiration;
  public final ImageView ivAvatar;
  public final TextView tvNick;
  public final TextView tvShare;
  public final LinearLayout llStatistics;
  public final RecyclerView rvStatistics;
  public final View vStatistics;
  public final LinearLayout llMember;
  public final TextView tvMemberCount;
  public final View vOrder;
  public final TextView llOrder;
  public final View vWx;
  public final LinearLayout llWx;
  public final TextView tvWxSet;
  public final View vManager;
  public final TextView llManager;
  public final TextView llSignIn;
  public final View vReceive;
  public final TextView llQuestion;

  /**
   * Lookups are unchecked: a field whose id is not in this layout is left null, and a view of a
   * different class than the field's type throws ClassCastException here.
   */
  private ActivityCircleSettingBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById also matches the root itself, so llRoot is the root when the layout puts
    // ll_root on it, and a child otherwise.
    llRoot = rootView.findViewById(R.id.ll_root);
    ivBack = rootView.findViewById(R.id.iv_back);
    ivMore = rootView.findViewById(R.id.iv_more);
    ivCover = rootView.findViewById(R.id.iv_cover);
    tvTitle = rootView.findViewById(R.id.tv_title);
    tvCircleId = rootView.findViewById(R.id.tv_circle_id);
    ivModifyInfo = rootView.findViewById(R.id.iv_modify_info);
    tvAddTime = rootView.findViewById(R.id.tv_add_time);
    tvExpiration = rootView.findViewById(R.id.tv_expiration);
    ivAvatar = rootView.findViewById(R.id.iv_avatar);
    tvNick = rootView.findViewById(R.id.tv_nick);
    tvShare = rootView.findViewById(R.id.tv_share);
    llStatistics = rootView.findViewById(R.id.ll_statistics);
    rvStatistics = rootView.findViewById(R.id.rv_statistics);
    vStatistics = rootView.findViewById(R.id.v_statistics);
    llMember = rootView.findViewById(R.id.ll_member);
    tvMemberCount = rootView.findViewById(R.id.tv_member_count);
    vOrder = rootView.findViewById(R.id.v_order);
    llOrder = rootView.findViewById(R.id.ll_order);
    vWx = rootView.findViewById(R.id.v_wx);
    llWx = rootView.findViewById(R.id.ll_wx);
    tvWxSet = rootView.findViewById(R.id.tv_wx_set);
    vManager = rootView.findViewById(R.id.v_manager);
    llManager = rootView.findViewById(R.id.ll_manager);
    llSignIn = rootView.findViewById(R.id.ll_sign_in);
    vReceive = rootView.findViewById(R.id.v_receive);
    llQuestion = rootView.findViewById(R.id.ll_question);
  }

  public LinearLayout getRoot() { return rootView; }

  public static ActivityCircleSettingBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams, so the
    // container the root is later added to decides its size.
    return bind(inflater.inflate(R.layout.activity_circle_setting, null, false));
  }

  /**
   * Throws ClassCastException when the given root is not a LinearLayout.
   */
  public static ActivityCircleSettingBinding bind(View rootView) { return new ActivityCircleSettingBinding((LinearLayout) rootView); }
}

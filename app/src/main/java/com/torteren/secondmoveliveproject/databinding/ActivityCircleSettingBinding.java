package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.torteren.secondmoveliveproject.R;

/** View binding of R.layout.activity_circle_setting. */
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
  public final LinearLayout llOrder;
  public final View vWx;
  public final LinearLayout llWx;
  public final TextView tvWxSet;
  public final View vManager;
  public final LinearLayout llManager;
  public final LinearLayout llSignIn;
  public final View vReceive;
  public final LinearLayout llQuestion;

  private ActivityCircleSettingBinding(LinearLayout rootView) {
    this.rootView = rootView;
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

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleSettingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_setting, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityCircleSettingBinding bind(@NonNull View rootView) {
    return new ActivityCircleSettingBinding((LinearLayout) rootView);
  }
}

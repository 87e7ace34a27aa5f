package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.torteren.secondmoveliveproject.R;

/** View binding of R.layout.dialog_circle_invite. */
public final class DialogCircleInviteBinding {
  private final LinearLayout rootView;
  public final TextView tvTitle;
  public final TextView tvContent;
  public final LinearLayout llQrCode;
  public final TextView tvCircleId;

  private DialogCircleInviteBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvTitle = rootView.findViewById(R.id.tv_title);
    tvContent = rootView.findViewById(R.id.tv_content);
    llQrCode = rootView.findViewById(R.id.ll_qr_code);
    tvCircleId = rootView.findViewById(R.id.tv_circle_id);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircleInviteBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_circle_invite, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogCircleInviteBinding bind(@NonNull View rootView) {
    return new DialogCircleInviteBinding((LinearLayout) rootView);
  }
}

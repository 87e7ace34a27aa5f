/*
 * Binds dialog_circle_invite for CircleInviteDialog, which writes tvTitle, tvContent and
 * tvCircleId. That dialog never touches llQrCode, which is only exposed here.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.*;
import android.widget.*;
import com.torteren.secondmoveliveproject.R;

public final class DialogCircleInviteBinding {
  private final LinearLayout rootView;
  public final TextView tvTitle;
  public final TextView tvContent;
  public final LinearLayout llQrCode;
  public final TextView tvCircleId;

  /**
   * The lookups happen once at construction, so the fields keep pointing at these views for the
   * binding's life.
   */
  private DialogCircleInviteBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvTitle = rootView.findViewById(R.id.tv_title);
    tvContent = rootView.findViewById(R.id.tv_content);
    llQrCode = rootView.findViewById(R.id.ll_qr_code);
    tvCircleId = rootView.findViewById(R.id.tv_circle_id);
  }

  public LinearLayout getRoot() { return rootView; }

  public static DialogCircleInviteBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_circle_invite, null, false));
  }

  public static DialogCircleInviteBinding bind(View rootView) { return new DialogCircleInviteBinding((LinearLayout) rootView); }
}

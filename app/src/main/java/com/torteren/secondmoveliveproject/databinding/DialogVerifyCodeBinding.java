package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.torteren.secondmoveliveproject.R;

/** View binding of R.layout.dialog_verify_code. */
public final class DialogVerifyCodeBinding {
  private final LinearLayout rootView;
  public final EditText etCode;
  public final TextView tvGetCode;
  public final TextView tvConfirm;

  private DialogVerifyCodeBinding(LinearLayout rootView) {
    this.rootView = rootView;
    etCode = rootView.findViewById(R.id.et_code);
    tvGetCode = rootView.findViewById(R.id.tv_get_code);
    tvConfirm = rootView.findViewById(R.id.tv_confirm);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verify_code, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogVerifyCodeBinding bind(@NonNull View rootView) {
    return new DialogVerifyCodeBinding((LinearLayout) rootView);
  }
}

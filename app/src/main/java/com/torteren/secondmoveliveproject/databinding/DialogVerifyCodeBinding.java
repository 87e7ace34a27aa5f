/*
 * Binds dialog_verify_code for VerifyCodeDialog, which sets a listener only on tvGetCode. etCode
 * and tvConfirm get no listener in that dialog.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.*;
import android.widget.*;
import com.torteren.secondmoveliveproject.R;

public final class DialogVerifyCodeBinding {
  private final LinearLayout rootView;
  public final EditText etCode;
  public final TextView tvGetCode;
  public final TextView tvConfirm;

  /**
   * Each field is final and set once, so a view swapped into the layout after binding is not
   * reflected in these fields.
   */
  private DialogVerifyCodeBinding(LinearLayout rootView) {
    this.rootView = rootView;
    etCode = rootView.findViewById(R.id.et_code);
    tvGetCode = rootView.findViewById(R.id.tv_get_code);
    tvConfirm = rootView.findViewById(R.id.tv_confirm);
  }

  public LinearLayout getRoot() { return rootView; }

  public static DialogVerifyCodeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_verify_code, null, false));
  }

  public static DialogVerifyCodeBinding bind(View rootView) { return new DialogVerifyCodeBinding((LinearLayout) rootView); }
}

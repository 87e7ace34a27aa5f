/*
 * Gives typed access to the views of the circle_dynamic_pay layout. inflate builds the layout,
 * bind casts its root to LinearLayout, and the private constructor looks up each child by id once,
 * keeping the results in final fields.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.*;
import android.widget.*;
import com.torteren.secondmoveliveproject.R;

public final class CircleDynamicPayBinding {
  private final LinearLayout rootView;
  public final TextView tvCancel;
  public final TextView tvConfirm;
  public final ImageView ivOpenPay;
  public final EditText etPrice;
  public final LinearLayout llImage;
  public final TextView tvTextImage;
  public final EditText etTotal;
  public final CheckBox cbImage;

  /**
   * Each findViewById searches the whole tree under the root. An id missing from the layout leaves
   * its field null rather than failing here.
   */
  private CircleDynamicPayBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvCancel = rootView.findViewById(R.id.tv_cancel);
    tvConfirm = rootView.findViewById(R.id.tv_confirm);
    ivOpenPay = rootView.findViewById(R.id.iv_open_pay);
    etPrice = rootView.findViewById(R.id.et_price);
    llImage = rootView.findViewById(R.id.ll_image);
    tvTextImage = rootView.findViewById(R.id.tv_text_image);
    etTotal = rootView.findViewById(R.id.et_total);
    cbImage = rootView.findViewById(R.id.cb_image);
  }

  public LinearLayout getRoot() { return rootView; }

  public static CircleDynamicPayBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.circle_dynamic_pay, null, false));
  }

  public static CircleDynamicPayBinding bind(View rootView) { return new CircleDynamicPayBinding((LinearLayout) rootView); }
}

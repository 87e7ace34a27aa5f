/*
 * Binds circle_sign_in_success, a LinearLayout root with one TextView under tv_diamond_number. The
 * text it shows is left to whoever holds the binding.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.*;
import android.widget.*;
import com.torteren.secondmoveliveproject.R;

public final class CircleSignInSuccessBinding {
  private final LinearLayout rootView;
  public final TextView tvDiamondNumber;

  /**
   * If tv_diamond_number is absent, the field is null and the first setText on it throws.
   */
  private CircleSignInSuccessBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvDiamondNumber = rootView.findViewById(R.id.tv_diamond_number);
  }

  public LinearLayout getRoot() { return rootView; }

  public static CircleSignInSuccessBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.circle_sign_in_success, null, false));
  }

  public static CircleSignInSuccessBinding bind(View rootView) { return new CircleSignInSuccessBinding((LinearLayout) rootView); }
}

/*
 * Binds circle_sign_in, whose LinearLayout root holds the single TextView under tv_confirm.
 * inflate builds it without a parent, and bind does the cast and the lookup.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.*;
import android.widget.*;
import com.torteren.secondmoveliveproject.R;

public final class CircleSignInBinding {
  private final LinearLayout rootView;
  public final TextView tvConfirm;

  private CircleSignInBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvConfirm = rootView.findViewById(R.id.tv_confirm);
  }

  public LinearLayout getRoot() { return rootView; }

  public static CircleSignInBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.circle_sign_in, null, false));
  }

  public static CircleSignInBinding bind(View rootView) { return new CircleSignInBinding((LinearLayout) rootView); }
}

/*
 * Binds the circle_pay_model layout: llMonth, llYear, llForever and tvCancel, all TextViews found
 * by id in a LinearLayout root, which inflate builds and bind casts.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.*;
import android.widget.*;
import com.torteren.secondmoveliveproject.R;

public final class CirclePayModelBinding {
  private final LinearLayout rootView;
  /**
   * Despite the ll prefix these fields are TextView, so the views under their ids must be
   * TextViews or the constructor throws ClassCastException.
   */
  public final TextView llMonth;
  public final TextView llYear;
  public final TextView llForever;
  public final TextView tvCancel;

  private CirclePayModelBinding(LinearLayout rootView) {
    this.rootView = rootView;
    llMonth = rootView.findViewById(R.id.ll_month);
    llYear = rootView.findViewById(R.id.ll_year);
    llForever = rootView.findViewById(R.id.ll_forever);
    tvCancel = rootView.findViewById(R.id.tv_cancel);
  }

  public LinearLayout getRoot() { return rootView; }

  public static CirclePayModelBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.circle_pay_model, null, false));
  }

  public static CirclePayModelBinding bind(View rootView) { return new CirclePayModelBinding((LinearLayout) rootView); }
}

/*
 * Binds circle_set_more, a LinearLayout holding two TextViews found under tv_quit and tv_cancel.
 * inflate and bind both end in the private constructor that does the lookups.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.*;
import android.widget.*;
import com.torteren.secondmoveliveproject.R;

public final class CircleSetMoreBinding {
  private final LinearLayout rootView;
  public final TextView tvQuit;
  public final TextView tvCancel;

  private CircleSetMoreBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvQuit = rootView.findViewById(R.id.tv_quit);
    tvCancel = rootView.findViewById(R.id.tv_cancel);
  }

  public LinearLayout getRoot() { return rootView; }

  /**
   * The root is created detached, so the caller must add it to a window or container.
   */
  public static CircleSetMoreBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.circle_set_more, null, false));
  }

  public static CircleSetMoreBinding bind(View rootView) { return new CircleSetMoreBinding((LinearLayout) rootView); }
}

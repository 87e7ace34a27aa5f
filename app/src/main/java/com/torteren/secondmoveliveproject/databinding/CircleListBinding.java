/*
 * Exposes the RecyclerView found under rv_circle in the circle_list layout, whose root must be a
 * LinearLayout.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.*;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.torteren.secondmoveliveproject.R;

public final class CircleListBinding {
  private final LinearLayout rootView;
  public final RecyclerView rvCircle;

  private CircleListBinding(LinearLayout rootView) {
    this.rootView = rootView;
    rvCircle = rootView.findViewById(R.id.rv_circle);
  }

  public LinearLayout getRoot() { return rootView; }

  /**
   * Inflates with no parent, so the root's layout_ attributes in the XML are not turned into
   * layout params; whoever adds the root to a container supplies those.
   */
  public static CircleListBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.circle_list, null, false));
  }

  public static CircleListBinding bind(View rootView) { return new CircleListBinding((LinearLayout) rootView); }
}

/*
 * Binds a FrameLayout whose descendant state_layout is a StateLayout. CircleSearchBinding builds
 * one from its in_null view, and inflate builds one on its own from circle_include_null.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.*;
import android.widget.FrameLayout;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.R;

public final class CircleIncludeNullBinding {
  private final FrameLayout rootView;
  public final StateLayout stateLayout;

  private CircleIncludeNullBinding(FrameLayout rootView) {
    this.rootView = rootView;
    stateLayout = rootView.findViewById(R.id.state_layout);
  }

  public FrameLayout getRoot() { return rootView; }

  public static CircleIncludeNullBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.circle_include_null, null, false));
  }

  /**
   * A root that is not a FrameLayout throws ClassCastException. A null root passes the cast and
   * then throws NullPointerException in the constructor's lookup.
   */
  public static CircleIncludeNullBinding bind(View rootView) { return new CircleIncludeNullBinding((FrameLayout) rootView); }
}

package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/** View binding of R.layout.circle_include_null. */
public final class CircleIncludeNullBinding {
  private final FrameLayout rootView;
  public final StateLayout stateLayout;

  private CircleIncludeNullBinding(FrameLayout rootView) {
    this.rootView = rootView;
    stateLayout = rootView.findViewById(R.id.state_layout);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleIncludeNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleIncludeNullBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_include_null, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static CircleIncludeNullBinding bind(@NonNull View rootView) {
    return new CircleIncludeNullBinding((FrameLayout) rootView);
  }
}

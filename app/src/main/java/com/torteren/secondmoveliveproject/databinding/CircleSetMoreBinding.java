package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.torteren.secondmoveliveproject.R;

/** View binding of R.layout.circle_set_more. */
public final class CircleSetMoreBinding {
  private final LinearLayout rootView;
  public final TextView tvQuit;
  public final TextView tvCancel;

  private CircleSetMoreBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvQuit = rootView.findViewById(R.id.tv_quit);
    tvCancel = rootView.findViewById(R.id.tv_cancel);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleSetMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleSetMoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_set_more, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static CircleSetMoreBinding bind(@NonNull View rootView) {
    return new CircleSetMoreBinding((LinearLayout) rootView);
  }
}

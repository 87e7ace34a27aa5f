package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.torteren.secondmoveliveproject.R;

/** View binding of R.layout.dialog_list_select. */
public final class DialogListSelectBinding {
  private final LinearLayout rootView;
  public final TextView tvTitle;
  public final LinearLayout llItems;
  public final TextView tvCancel;

  private DialogListSelectBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvTitle = rootView.findViewById(R.id.tv_title);
    llItems = rootView.findViewById(R.id.ll_items);
    tvCancel = rootView.findViewById(R.id.tv_cancel);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListSelectBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_select, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogListSelectBinding bind(@NonNull View rootView) {
    return new DialogListSelectBinding((LinearLayout) rootView);
  }
}

package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.torteren.secondmoveliveproject.R;

/** View binding of R.layout.circle_search. */
public final class CircleSearchBinding {
  private final LinearLayout rootView;
  public final LinearLayout llRoot;
  public final ImageView ivBack;
  public final EditText etContent;
  public final TextView tvSearch;
  public final RecyclerView rv;
  public final CircleIncludeNullBinding inNull;

  private CircleSearchBinding(LinearLayout rootView) {
    this.rootView = rootView;
    llRoot = rootView.findViewById(R.id.ll_root);
    ivBack = rootView.findViewById(R.id.iv_back);
    etContent = rootView.findViewById(R.id.et_content);
    tvSearch = rootView.findViewById(R.id.tv_search);
    rv = rootView.findViewById(R.id.rv);
    inNull = CircleIncludeNullBinding.bind(rootView.findViewById(R.id.in_null));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_search, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static CircleSearchBinding bind(@NonNull View rootView) {
    return new CircleSearchBinding((LinearLayout) rootView);
  }
}

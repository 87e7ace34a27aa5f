/*
 * Binds the circle_search layout and nests a CircleIncludeNullBinding for the view under in_null.
 * One inflate thus gives the search field, the button, the list and the included state layout
 * together.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.torteren.secondmoveliveproject.R;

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
    // The in_null view must exist and be a FrameLayout. A missing one passes null into bind, whose
    // constructor then throws NullPointerException; another type throws ClassCastException.
    inNull = CircleIncludeNullBinding.bind(rootView.findViewById(R.id.in_null));
  }

  public LinearLayout getRoot() { return rootView; }

  public static CircleSearchBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.circle_search, null, false));
  }

  public static CircleSearchBinding bind(View rootView) { return new CircleSearchBinding((LinearLayout) rootView); }
}

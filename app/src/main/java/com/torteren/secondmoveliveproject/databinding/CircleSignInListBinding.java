/*
 * Binds circle_sign_in_list. A LinearLayout root holds a ViewPager, two pointer ImageViews, a
 * SmartRefreshLayout and a RecyclerView, plus llRoot and a back button, all found by id in the
 * private constructor.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;

public final class CircleSignInListBinding {
  private final LinearLayout rootView;
  public final LinearLayout llRoot;
  public final ImageView ivBack;
  public final ViewPager viewPager;
  public final ImageView pointerLeft;
  public final ImageView pointerRight;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;

  /**
   * recyclerView and refreshLayout are separate lookups, so the binding itself does not tie the
   * list to the refresh layout. The ids here use snake_case, such as view_pager and
   * refresh_layout, unlike the camelCase ids in fragment_article.
   */
  private CircleSignInListBinding(LinearLayout rootView) {
    this.rootView = rootView;
    llRoot = rootView.findViewById(R.id.ll_root);
    ivBack = rootView.findViewById(R.id.iv_back);
    viewPager = rootView.findViewById(R.id.view_pager);
    pointerLeft = rootView.findViewById(R.id.pointer_left);
    pointerRight = rootView.findViewById(R.id.pointer_right);
    refreshLayout = rootView.findViewById(R.id.refresh_layout);
    recyclerView = rootView.findViewById(R.id.recycler_view);
  }

  public LinearLayout getRoot() { return rootView; }

  public static CircleSignInListBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.circle_sign_in_list, null, false));
  }

  public static CircleSignInListBinding bind(View rootView) { return new CircleSignInListBinding((LinearLayout) rootView); }
}

/*
 * Holds a FrameLayout root and the StateLayout found inside it under state_layout. There is no
 * inflate here: bind takes a view the caller already has, such as the in_null view that
 * FragmentArticleBinding.bind passes in.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

public final class ArticleNullBinding {
    private final FrameLayout rootView;
    public final StateLayout stateLayout;

    private ArticleNullBinding(FrameLayout rootView, StateLayout stateLayout) {
        this.rootView = rootView;
        this.stateLayout = stateLayout;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ArticleNullBinding bind(View rootView) {
        return new ArticleNullBinding((FrameLayout) rootView, rootView.findViewById(R.id.state_layout));
    }
}

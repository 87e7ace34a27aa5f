/*
 * Binds fragment_article: a FrameLayout root holding a refresh layout, a RecyclerView, a refresh
 * image and the block under in_null, which gets its own ArticleNullBinding. Unlike most bindings
 * here, the views are looked up in bind and passed into the constructor. inflate also accepts a
 * parent.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;

public final class FragmentArticleBinding {
    private final FrameLayout rootView;
    public final ArticleNullBinding inNull;
    public final ImageView ivRefresh;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    private FragmentArticleBinding(FrameLayout rootView, ArticleNullBinding inNull, ImageView ivRefresh,
                                   RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.inNull = inNull;
        this.ivRefresh = ivRefresh;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentArticleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated unattached. When attachToParent is true it is added to parent
     * afterwards, so parent must then be non-null. A non-null parent also lets the root's layout_
     * attributes become layout params; the one-argument form passes null and false.
     */
    public static FragmentArticleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_article, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentArticleBinding bind(View rootView) {
        return new FragmentArticleBinding((FrameLayout) rootView,
                ArticleNullBinding.bind(rootView.findViewById(R.id.in_null)),
                rootView.findViewById(R.id.ivRefresh),
                rootView.findViewById(R.id.recyclerView),
                rootView.findViewById(R.id.refreshLayout));
    }
}

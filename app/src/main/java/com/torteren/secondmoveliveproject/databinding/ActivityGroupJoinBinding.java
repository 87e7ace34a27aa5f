/*
 * Binds the activity_group_join layout in three steps: an inflate overload builds the view tree,
 * bind casts its root to LinearLayout, and the constructor resolves every child through find,
 * which fails at once on an id absent from the layout. Each child is then held in a non-null
 * public field, so once a binding exists callers can use the fields without null checks. clEnter
 * is the root itself rather than a lookup.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;

/** View binding of activity_group_join. */
public final class ActivityGroupJoinBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout clEnter;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivWchat;
    @NonNull
    public final ImageView ivZfb;
    @NonNull
    public final LinearLayout llEarnings;
    @NonNull
    public final LinearLayout llPay;
    @NonNull
    public final LinearLayout llQuit;
    @NonNull
    public final LinearLayout llWchat;
    @NonNull
    public final LinearLayout llZfb;
    @NonNull
    public final ProgressBar pbDiamond;
    @NonNull
    public final RecyclerView rvSign;
    @NonNull
    public final RecyclerView rvUser;
    @NonNull
    public final TextView tvBrowserNum;
    @NonNull
    public final TextView tvCircleId;
    @NonNull
    public final TextView tvDiamond;
    @NonNull
    public final TextView tvIntro;
    @NonNull
    public final TextView tvModel;
    @NonNull
    public final TextView tvOnlienNum;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPrizePool;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSignInNum;
    @NonNull
    public final TextView tvTitle;

    private ActivityGroupJoinBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Reuses the root instead of looking up an id, so clEnter and getRoot() return the same
        // view.
        this.clEnter = rootView;
        this.ivBack = find(rootView, R.id.iv_back);
        this.ivCover = find(rootView, R.id.iv_cover);
        this.ivWchat = find(rootView, R.id.iv_wchat);
        this.ivZfb = find(rootView, R.id.iv_zfb);
        this.llEarnings = find(rootView, R.id.ll_earnings);
        this.llPay = find(rootView, R.id.ll_pay);
        this.llQuit = find(rootView, R.id.ll_quit);
        this.llWchat = find(rootView, R.id.ll_wchat);
        this.llZfb = find(rootView, R.id.ll_zfb);
        this.pbDiamond = find(rootView, R.id.pb_diamond);
        this.rvSign = find(rootView, R.id.rv_sign);
        this.rvUser = find(rootView, R.id.rv_user);
        this.tvBrowserNum = find(rootView, R.id.tv_browser_num);
        this.tvCircleId = find(rootView, R.id.tv_circle_id);
        this.tvDiamond = find(rootView, R.id.tv_diamond);
        this.tvIntro = find(rootView, R.id.tv_intro);
        this.tvModel = find(rootView, R.id.tv_model);
        this.tvOnlienNum = find(rootView, R.id.tv_onlien_num);
        this.tvPrice = find(rootView, R.id.tv_price);
        this.tvPrizePool = find(rootView, R.id.tv_prize_pool);
        this.tvSave = find(rootView, R.id.tv_save);
        this.tvSignInNum = find(rootView, R.id.tv_sign_in_num);
        this.tvTitle = find(rootView, R.id.tv_title);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupJoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a tree that has no parent and is not attached anywhere; the overload below
        // does the work.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent build LayoutParams from the
        // root's layout_ attributes, and addView then attaches it only when asked. Passing
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_group_join, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityGroupJoinBinding bind(@NonNull View rootView) {
        // Throws ClassCastException when the root is not a LinearLayout, so no partial binding is
        // ever made.
        return new ActivityGroupJoinBinding((LinearLayout) rootView);
    }

    /**
     * Generic lookup shared by the constructor. It returns the view cast to whatever type the
     * field needs, so a type mismatch shows up as ClassCastException at the assignment. An id
     * absent from the layout throws NullPointerException carrying the id's resource name.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        return view;
    }
}

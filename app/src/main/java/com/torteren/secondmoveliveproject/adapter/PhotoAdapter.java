/*
 * Loads each photo URL into an item_photo row; list and context come from BaseRecyclerAdapter.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.view.View;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.utils.ImageLoader2;

import java.util.ArrayList;

/** A user's photo strip: a viewer without VIP sees the first photo, the others locked. */
public class PhotoAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Starts false; after changing it the owner must refresh the adapter for lock labels to
     * update.
     */
    public boolean isVip;

    public PhotoAdapter(Context context, ArrayList<String> photos) {
        super(context, photos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_photo;
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        ImageLoader2.loadImage(context, list.get(position), holder.getImageView(R.id.iv_photo));
        // With isVip false and three photos, rows 1 and 2 show the lock and row 0 does not.
        holder.getView(R.id.tv_photo_lock).setVisibility(isVip || position == 0 ? View.GONE : View.VISIBLE);
    }
}

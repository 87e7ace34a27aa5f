/*
 * Finds a row's child views by id once and keeps them in a SparseArray, so rebinding a recycled
 * row skips further findViewById calls.
 */
package com.torteren.secondmoveliveproject.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row holder that finds and keeps the row's views by id. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        // An id with no view also reads back as null from the cache, so its lookup is repeated on
        // every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public TextView getTextView(int id) {
        return (TextView) getView(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) getView(id);
    }
}

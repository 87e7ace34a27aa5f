/*
 * Holds the caller's list by reference and takes its item count from it, so changes to that list
 * appear after a notify call.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.base.BaseViewHolder;

import java.util.List;

/** A list adapter whose rows all use getLayoutId() and are filled by bindViewHolder with their item. */
public abstract class MultiTypeAdapter extends RecyclerView.Adapter<MultiTypeAdapter.ItemHolder> {
    private final List data;

    public MultiTypeAdapter(List data) {
        this.data = data;
    }

    /**
     * Read each time a holder is created; viewType is ignored, so every row uses the same layout.
     */
    public abstract int getLayoutId();

    /**
     * item is the raw list element, so subclasses cast it to their own type.
     */
    public abstract void bindViewHolder(ItemHolder holder, Object item, int pos);

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bindViewHolder(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Adds nothing to BaseViewHolder; it gives subclasses a named holder type.
     */
    public static class ItemHolder extends BaseViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Lists text lines, one item_info row per element of the list given to the constructor, kept by
 * reference.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;

import java.util.ArrayList;

/** A user's info lines, one text per row. */
public class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A raw list, so elements may be any type.
     */
    private final ArrayList lines;

    public InfoAdapter(ArrayList lines) {
        this.lines = lines;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
        // item_info's root must be a TextView, since binding casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info, parent, false)) {
        };
    }

    /**
     * String.valueOf turns a null element into "null" and 42 into "42".
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(lines.get(position)));
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }
}

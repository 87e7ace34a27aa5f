/*
 * Shows delivery addresses in a RecyclerView, one item_address row per AddressinfoBean in the list
 * passed to the constructor, which is kept by reference. onBindViewHolder fills each row and calls
 * onLoadMoreListener when the last row binds, so the caller can append more addresses to that same
 * list and then notify.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.AddressinfoBean;

import java.util.ArrayList;

/** The address rows; a row opens the address form in "update" mode, and showing the last row tells onLoadMoreListener. */
public class AddressListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final ArrayList<AddressinfoBean> list;
    public OnLoadMoreListener onLoadMoreListener;

    public interface OnLoadMoreListener {
        void loadMore();
    }

    public AddressListAdapter(ArrayList<AddressinfoBean> list) {
        this.list = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        AddressinfoBean bean = list.get(position);
        holder.getTextView(R.id.tv_receiver).setText(bean.getReceiver());
        holder.getTextView(R.id.tv_mobile).setText(bean.getMobile());
        // A null province leaves the region empty and only the street address shows; with a
        // non-null province, city and town must also be non-null for this line to work.
        String region = bean.getProvince() == null ? "" : bean.getProvince().getName() + bean.getCity().getName() + bean.getTown().getName();
        holder.getTextView(R.id.tv_address).setText(region + bean.getAddress());
        // Status 1 marks the default address; any other value hides the tag.
        holder.getView(R.id.tv_default).setVisibility(bean.getStatus() == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> AddAddressActivity.launch("update", bean));
        // This runs on every bind of the last position, including rebinds after scrolling back, so
        // the listener can be called more than once; an empty list never calls it.
        if (position == list.size() - 1 && onLoadMoreListener != null) onLoadMoreListener.loadMore();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

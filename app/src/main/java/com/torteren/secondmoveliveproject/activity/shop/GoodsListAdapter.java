/*
 * Binds one item_goods card per GoodsinfoBean in the list given to the constructor. The list is
 * kept by reference and read at bind time, so after the owner changes it, a notify call is needed
 * for the cards to match.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GoodsinfoBean;
import com.torteren.secondmoveliveproject.utils.ImageLoader;

import java.util.ArrayList;

/** The goods cards: picture, name and price. */
public class GoodsListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final ArrayList<GoodsinfoBean> list;

    public GoodsListAdapter(ArrayList<GoodsinfoBean> list) {
        this.list = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        GoodsinfoBean bean = list.get(position);
        ImageLoader.loadImage(bean.getPic(), holder.getImageView(R.id.iv_goods));
        holder.getTextView(R.id.tv_goods_name).setText(bean.getName());
        // The price is appended after the yuan sign exactly as returned, with no rounding or
        // padding; a null price shows "¥null".
        holder.getTextView(R.id.tv_goods_price).setText("¥" + bean.getPrice());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

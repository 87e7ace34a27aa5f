/*
 * Wraps the given list by reference through CircleRowAdapter and binds every row with bindCircle.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.content.Context
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.circle.CircleBean

/** Circles to choose from; a row tap goes to the listener. */
class CircleListAdapter(context: Context, data: ArrayList<CircleBean>) : CircleRowAdapter<CircleBean>(data) {
    var itemClickListener: ItemClickListener? = null

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindCircle(holder, list[position])
        // adapterPosition is read at tap time rather than captured at bind, so a row moved since
        // binding reports its current index.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(holder.adapterPosition, list[holder.adapterPosition]) }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, bean: CircleBean)
    }
}

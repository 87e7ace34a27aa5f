package com.torteren.secondmoveliveproject.adapter.circle

import android.content.Context
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.circle.CircleBean

/** The circles the user joined, a row tap going to the listener; with showEmpty an empty list shows one notice row. */
class CircleJoinAdapter(context: Context) : CircleRowAdapter<CircleBean?>(mutableListOf()) {
    var showEmpty = false
    var onItemClickListener: CircleCreateAdapter.OnItemClickListener? = null

    override fun getItemCount() = if (showEmpty && list.isEmpty()) 1 else list.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (list.isEmpty()) {
            holder.getTextView(R.id.tv_name).text = "还没有加入圈子"
            holder.getTextView(R.id.tv_info).text = ""
        } else {
            bindCircle(holder, list[position]!!)
        }
        holder.itemView.setOnClickListener { list.getOrNull(holder.adapterPosition)?.let { onItemClickListener?.onItemClick(it) } }
    }
}

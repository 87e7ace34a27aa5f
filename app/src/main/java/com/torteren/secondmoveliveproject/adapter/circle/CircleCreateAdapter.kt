/*
 * Starts with an empty list that callers fill through CircleRowAdapter. A row whose bean has
 * isCreate set shows a fixed label with no cover or info, and every row hands its bean to
 * onItemClickListener when tapped.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.content.Context
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.circle.CircleBean

/** Circles in a list; a bean with isCreate is the "create a circle" row. */
class CircleCreateAdapter(context: Context) : CircleRowAdapter<CircleBean?>(mutableListOf()) {
    var onItemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Elements may be null by type, but each bound one must be non-null for !! to pass.
        val bean = list[position]!!
        if (bean.isCreate) {
            // Clearing the drawable removes any cover left from a circle this recycled holder
            // showed before.
            holder.getImageView(R.id.iv_cover).setImageDrawable(null)
            holder.getTextView(R.id.tv_name).text = "创建圈子"
            holder.getTextView(R.id.tv_info).text = ""
        } else {
            bindCircle(holder, bean)
        }
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(bean) }
    }

    interface OnItemClickListener {
        fun onItemClick(bean: CircleBean)
    }
}

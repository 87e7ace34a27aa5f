/*
 * Base for the circle adapters: it keeps the list it is given, inflates item_circle for every row,
 * and leaves onBindViewHolder to subclasses, which call bindCircle for a normal circle row.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.utils.ImageLoader

/** Rows of circles (cover, name, ID and members) over a list the callers fill. */
abstract class CircleRowAdapter<T : CircleBean?>(val list: MutableList<T>) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Replaces the contents in place, keeping the same list object; it does not notify, so callers
     * refresh the adapter afterwards.
     */
    fun replaceData(data: ArrayList<T>) {
        list.clear()
        list.addAll(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_circle, parent, false))

    override fun getItemCount() = list.size

    protected fun bindCircle(holder: BaseViewHolder, bean: CircleBean) {
        ImageLoader.loadImage(bean.groupHeads, holder.getImageView(R.id.iv_cover))
        holder.getTextView(R.id.tv_name).text = bean.minGroupName
        // For shortId 123 and userNum 8 the info reads "ID: 123  成员 8".
        holder.getTextView(R.id.tv_info).text = "ID: " + bean.shortId + "  成员 " + bean.userNum
    }
}

/*
 * Shows one statistics row per StatItem; callers add items straight to list and then refresh the
 * adapter.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseViewHolder

/** A circle's income statistics: value over title. */
class CircleSettingAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Created here and never reassigned, so outside references to it stay valid.
     */
    val list = mutableListOf<StatItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_circle_statistics, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.getTextView(R.id.tv_title).text = list[position].title
        holder.getTextView(R.id.tv_value).text = list[position].value
    }

    override fun getItemCount() = list.size

    /**
     * Both fields are plain strings, so any number formatting happens before an item is built.
     */
    class StatItem(val title: String, val value: String)
}

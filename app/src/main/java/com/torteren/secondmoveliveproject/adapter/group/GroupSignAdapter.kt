/*
 * Inflates item_group_sign with the Context given at construction and binds the entry at each
 * position. The owner fills list and must also call a notify method, since nothing here does.
 */
package com.torteren.secondmoveliveproject.adapter.group

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import com.torteren.secondmoveliveproject.utils.ImageLoader

/** A group's signed-in members: avatar, nickname and sign-in time. */
class GroupSignAdapter(private val context: Context) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Public and mutable: callers add or replace entries here. getItemCount reads its size
     * directly, so changes show only after a notify call.
     */
    val list = ArrayList<GroupPreviewBean.SignInListBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_sign, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val sign = list[position]
        ImageLoader.loadAvatar(sign.pic, holder.getImageView(R.id.iv_avatar))
        holder.getTextView(R.id.tv_nick).text = sign.nick
        holder.getTextView(R.id.tv_time).text = sign.signTime
    }

    override fun getItemCount() = list.size
}

/*
 * Binds each AllGroupUserBean of list to an item_group_user row. Rows are inflated from the
 * parent's context, so no Context is passed in.
 */
package com.torteren.secondmoveliveproject.adapter.group

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import com.torteren.secondmoveliveproject.utils.ImageLoader

/** A group's online members: avatar and nickname. */
class GroupUserAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Filled by the caller. An empty list gives zero rows, and changes show only after a notify
     * call.
     */
    val list = ArrayList<GroupPreviewBean.AllGroupUserBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_group_user, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        ImageLoader.loadAvatar(list[position].pic, holder.getImageView(R.id.iv_avatar))
        holder.getTextView(R.id.tv_nick).text = list[position].nick
    }

    override fun getItemCount() = list.size
}

/*
 * Binds sign-in posts from list into item_circle_sign_in rows and forwards like, more and row taps
 * to listener; with no listener set, taps do nothing. replaceData swaps the contents in place
 * without notifying, so the caller refreshes the adapter afterwards.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean

/** A circle's sign-in posts: author, text and likes; like, more and row taps go to the listener. */
class CircleSignInAdapter(private val context: Context) : RecyclerView.Adapter<BaseViewHolder>() {
    val list = mutableListOf<CircleDynamicBean>()
    var listener: OnItemListener? = null

    fun replaceData(data: ArrayList<CircleDynamicBean>) {
        list.clear()
        list.addAll(data)
    }

    /**
     * Inflates with the constructor's context, not the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_circle_sign_in, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val bean = list[position]
        holder.getTextView(R.id.tv_nick).text = bean.userNick
        holder.getTextView(R.id.tv_content).text = bean.content
        // Action 0 shows "赞 " before the count and any other value shows "已赞 "; action 0 with
        // laudCount 5 gives "赞 5".
        holder.getTextView(R.id.tv_like).text = (if (bean.action == 0) "赞 " else "已赞 ") + bean.laudCount
        // isLike is true exactly when action is 0 at bind time, and the position is read when the
        // tap happens.
        holder.getView(R.id.tv_like).setOnClickListener { listener?.onLikeClick(holder.adapterPosition, bean.action == 0) }
        holder.getView(R.id.iv_more).setOnClickListener { listener?.onMoreClick(bean) }
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.adapterPosition, bean) }
    }

    override fun getItemCount() = list.size

    interface OnItemListener {
        fun onLikeClick(position: Int, isLike: Boolean)
        fun onItemClick(position: Int, bean: CircleDynamicBean)
        fun onMoreClick(bean: CircleDynamicBean)
    }
}

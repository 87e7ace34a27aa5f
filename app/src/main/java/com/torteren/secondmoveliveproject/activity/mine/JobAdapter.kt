/*
 * Binds each row of the job column from the activity's jobList, which WorkClickListener replaces
 * with the chosen category's zhiyeList. The row at selectedJobIndex is black and the others are
 * grey. A tap goes through JobClickListener, which only moves the selection.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.Context
import android.view.View
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder

class JobAdapter(var activity: EditDataActivity, context: Context?, list: MutableList<*>?) :
    BaseRecyclerAdapter<Any?>(context, list) {
    override fun onBind(holder: BaseViewHolder, position: Int) {
        val tvName = holder.getTextView(R.id.tv_sf_or_City)
        if (position == 0) {
            holder.getView(R.id.view_line).visibility = View.VISIBLE
        } else {
            holder.getView(R.id.view_line).visibility = View.GONE
        }
        if (activity.selectedJobIndex == position) {
            tvName.setTextColor(activity.resources.getColor(R.color.black))
        } else {
            tvName.setTextColor(activity.resources.getColor(R.color.main_text9))
        }
        tvName.text = "" + activity.jobList[position].name
        // A new listener is made on every bind, so the captured position matches the row shown
        // after recycling.
        tvName.setOnClickListener(JobClickListener(this, position))
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.recy_left_item_layout
    }


}

package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import com.torteren.secondmoveliveproject.adapter.circle.CircleCreateAdapter
import com.torteren.secondmoveliveproject.bean.circle.CircleBean

/** Opens the tapped search result's circle. */
class SearchItemClickListener(private val activity: CircleSearchActivity) : CircleCreateAdapter.OnItemClickListener {
    override fun onItemClick(bean: CircleBean) {
        activity.startActivity(Intent(activity, CircleDetailActivity::class.java).putExtra("circle_id", bean.id.toString()))
    }
}

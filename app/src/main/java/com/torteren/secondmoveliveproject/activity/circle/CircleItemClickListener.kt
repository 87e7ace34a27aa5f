/*
 * Routes a tap on a circle row: a row flagged isCreate opens the create screen, and any other row
 * opens the detail screen with its id, as a string, under "circle_id".
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.app.Activity
import android.content.Intent
import com.torteren.secondmoveliveproject.adapter.circle.CircleCreateAdapter
import com.torteren.secondmoveliveproject.bean.circle.CircleBean

/** Opens the tapped circle; the "create a circle" row opens its screen. */
class CircleItemClickListener(private val activity: Activity) : CircleCreateAdapter.OnItemClickListener {
    override fun onItemClick(bean: CircleBean) {
        if (bean.isCreate) activity.startActivity(Intent(activity, CircleCreateActivity::class.java))
        else activity.startActivity(Intent(activity, CircleDetailActivity::class.java).putExtra("circle_id", bean.id.toString()))
    }
}

/*
 * Binds each row of the city column by position from the activity's cityList, drawing the row at
 * selectedCityIndex black and the others grey. Each text view gets a new CityClickListener, and
 * tapping it refills the area column.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.Context
import android.view.View
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder

class CityListAdapter(var activity: EditDataActivity, context: Context?, list: MutableList<*>?) :
    BaseRecyclerAdapter<Any?>(context, list) {
    override fun onBind(holder: BaseViewHolder, position: Int) {
        val tvSfOrCity = holder.getTextView(R.id.tv_sf_or_City)
        // Only the first row shows view_line. Both branches are set because a recycled holder
        // keeps its last visibility.
        if (position == 0) {
            holder.getView(R.id.view_line).visibility = View.VISIBLE
        } else {
            holder.getView(R.id.view_line).visibility = View.GONE
        }
        if (activity.selectedCityIndex == position) {
            tvSfOrCity.setTextColor(activity.resources.getColor(R.color.black))
        } else {
            tvSfOrCity.setTextColor(activity.resources.getColor(R.color.main_text9))
        }
        tvSfOrCity.text = "" + activity.cityList[position].city
        tvSfOrCity.setOnClickListener(CityClickListener(this, position))
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.recy_left_item_layout
    }


}

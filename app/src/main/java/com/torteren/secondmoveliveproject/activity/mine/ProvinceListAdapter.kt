/*
 * Binds the province column of a three-level picker. Each row shows a province name from
 * activity.provinceList and is coloured black when its index equals selectedProvince, otherwise
 * main_text9. Clicking a row selects that province and rebuilds the activity's city and area lists
 * from it, then refreshes all three adapters.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.Context
import android.view.View
import android.widget.TextView

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.CityJsonBean

class ProvinceListAdapter(private val activity: EditDataActivity, context: Context, list: MutableList<CityJsonBean.DataBean.ListBean>): BaseRecyclerAdapter<CityJsonBean.DataBean.ListBean>(context, list) {
    override fun onBind(holder: BaseViewHolder, position: Int) {
        val tv_sf_or_City: TextView = holder.getTextView(R.id.tv_sf_or_City)
        // Row text comes from activity.provinceList, not from the list given to the constructor.
        // Each bound position must therefore be a valid index there.
        tv_sf_or_City.text = "" + activity.provinceList[position].province
        // Only row 0 shows view_line.
        if (position == 0) {
            holder.getView(R.id.view_line).visibility = View.VISIBLE
        } else {
            holder.getView(R.id.view_line).visibility = View.GONE
        }
        if (activity.selectedProvince == position) {
            tv_sf_or_City.setTextColor(activity.resources.getColor(R.color.black))
        } else {
            tv_sf_or_City.setTextColor(activity.resources.getColor(R.color.main_text9))
        }
        // Picking a province resets city and area to index 0 and refills both lists from its first
        // city. Its citiesList must not be empty, or the cityList lookup throws.
        tv_sf_or_City.setOnClickListener {
            // Both lists are cleared and refilled in place rather than replaced, so the same list
            // objects stay in use by the activity.
            activity.cityList.clear()
            activity.areaList.clear()
            activity.selectedCityIndex = 0
            activity.selectedAreaIndex = 0
            activity.selectedProvince = position
            activity.cityList.addAll(activity.provinceList[position].citiesList)
            activity.areaList.addAll(activity.cityList[activity.selectedCityIndex].areaList)
            // Refreshing this adapter recolours the row that was selected before, not only the
            // clicked one.
            notifyDataSetChanged()
            activity.cityAdapter.notifyDataSetChanged()
            activity.areaAdapter.notifyDataSetChanged()
        }

    }

    override fun getLayoutId(i: Int): Int {
        return R.layout.recy_left_item_layout
    }
}

/*
 * Handles a tap on a city row. It selects the city, resets the area selection to 0 and refills
 * areaList with that city's areas. Then it redraws the city and area lists.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.view.View

internal class CityClickListener(var adapter: CityListAdapter, var position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.activity.selectedCityIndex = position
        adapter.activity.selectedAreaIndex = 0
        adapter.activity.areaList.clear()
        adapter.activity.areaList.addAll(adapter.activity.cityList[adapter.activity.selectedCityIndex].areaList)
        adapter.notifyDataSetChanged()
        adapter.activity.cityAdapter.notifyDataSetChanged()
        adapter.activity.areaAdapter.notifyDataSetChanged()
    }

}

/*
 * Handles the confirm button of the city popup. It closes the popup, writes the chosen city, plus
 * the area when one exists, into tv_address, sets editType and saves through the activity. With an
 * empty city list it only shows a toast.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.view.View
import android.widget.PopupWindow
import com.torteren.secondmoveliveproject.utils.ToastUtils

internal class CityConfirmListener(var activity: EditDataActivity, var popup: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.dismiss()
        if (activity.cityList.size > 0) {
            if (activity.selectedCityIndex >= 0) {
                activity.editType = 4
                if (activity.areaList.size > 0) {
                    // This relies on selectedAreaIndex being inside areaList, which
                    // CityClickListener ensures by resetting it to 0 on every refill.
                    activity.tv_address.text = ("" + activity.cityList[activity.selectedCityIndex].city
                            + activity.areaList[activity.selectedAreaIndex].name)
                } else {
                    activity.tv_address.text = ("" + activity.cityList[activity.selectedCityIndex].city)
                }
                activity.saveEditData()
            }
        } else {
            ToastUtils.showToast("请选择城市")
        }
    }

}

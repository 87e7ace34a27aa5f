/*
 * Confirms the job picker: it closes the popup, writes the selected job's name into tv_work and
 * saves, or shows a toast when jobList is empty.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.view.View
import android.widget.PopupWindow
import com.torteren.secondmoveliveproject.utils.ToastUtils

internal class WorkConfirmListener(var activity: EditDataActivity, var popup: PopupWindow?) : View.OnClickListener {
    override fun onClick(v: View) {
        popup!!.dismiss()
        // A category with no jobs, or none loaded, leaves nothing to choose.
        if (activity.jobList.size > 0) {
            if (activity.selectedJobIndex >= 0) {
                activity.editType = 8
                // selectedJobIndex must lie within jobList; WorkClickListener resets it to 0
                // whenever jobList is refilled.
                activity.tv_work.text = "" + activity.jobList[activity.selectedJobIndex].name
                activity.saveEditData()
            }
        } else {
            ToastUtils.showToast("请选择职业")
        }
    }

}

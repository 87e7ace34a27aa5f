/*
 * Selects a work category, replaces jobList with its zhiyeList and resets the job selection to 0.
 * Then it redraws both lists so the job column shows the new entries.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.view.View

internal class WorkClickListener(var adapter: WorkAdapter, var position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.activity.jobList.clear()
        adapter.activity.selectedJobIndex = 0
        adapter.activity.selectedWorkIndex = position
        adapter.activity.jobList.addAll(adapter.activity.workList[position].zhiyeList)
        adapter.notifyDataSetChanged()
        adapter.activity.jobAdapter.notifyDataSetChanged()
    }

}

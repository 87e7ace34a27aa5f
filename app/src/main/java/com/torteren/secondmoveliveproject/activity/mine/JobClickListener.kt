/*
 * Selects the tapped job row and redraws the job list; nothing is saved or sent here.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.view.View

internal class JobClickListener(var adapter: JobAdapter, var position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.activity.selectedJobIndex = position
        adapter.notifyDataSetChanged()
    }
}

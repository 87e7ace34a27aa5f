/*
 * Makes the tapped area row the activity's selection and redraws the area list so the highlight
 * moves to it.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.view.View

internal class AreaClickListener(var adapter: AreaListAdapter, var position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.activity.selectedAreaIndex = position
        adapter.notifyDataSetChanged()
    }

}

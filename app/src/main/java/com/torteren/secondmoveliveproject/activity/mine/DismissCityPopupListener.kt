/*
 * Closes the city popup on click without changing any selection or saving anything.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.view.View
import android.widget.PopupWindow

internal class DismissCityPopupListener(var activity: EditDataActivity, var popup: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.dismiss()
    }

}

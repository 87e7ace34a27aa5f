package com.torteren.secondmoveliveproject.base

import android.app.ProgressDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** Screen base for view-binding screens: pads the root below the status bar and shows a loading dialog. */
open class BaseActivityNew : AppCompatActivity() {
    private var loading: ProgressDialog? = null

    fun initRootView(root: View) {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBar = if (id > 0) resources.getDimensionPixelSize(id) else 0
        root.setPadding(root.paddingLeft, root.paddingTop + statusBar, root.paddingRight, root.paddingBottom)
    }

    fun showLoading() {
        if (loading == null) loading = ProgressDialog(this).apply { setMessage("加载中...") }
        if (!isFinishing) loading!!.show()
    }

    fun hideLoading() {
        if (loading?.isShowing == true) loading!!.dismiss()
    }
}

package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity

/** Builds the app's dialogs around a content view. */
object DialogHelper {
    /** A full-width dialog at the bottom of the screen. */
    fun createDialog(view: View): Dialog {
        val dialog = Dialog(view.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /** A centred alert dialog, the view inset by margin dp on each side. */
    fun createAlertDialog(activity: AppCompatActivity, view: View, margin: Int, cancelable: Boolean): AlertDialog {
        val px = (margin * activity.resources.displayMetrics.density).toInt()
        val dialog = AlertDialog.Builder(activity).setCancelable(cancelable).create()
        dialog.setView(view, px, px, px, px)
        return dialog
    }
}

/*
 * Pairs DialogListSelectBinding with a bottom dialog from DialogHelper.createDialog. setData turns
 * each string into a tappable row, and itemSelectListener, when set, receives the chosen text.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Dialog
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.databinding.DialogListSelectBinding

/** A bottom list of options under a title; a tap reports the option and closes. */
class ListSelectDialog(private val activity: AppCompatActivity) {
    val binding = DialogListSelectBinding.inflate(activity.layoutInflater)
    val dialog: Dialog = DialogHelper.createDialog(binding.root)
    var itemSelectListener: OnItemSelectListener? = null

    init {
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
    }

    fun setData(items: List<String>) {
        // Old rows are removed first, so each call replaces the list. An empty list leaves just
        // the title and cancel.
        binding.llItems.removeAllViews()
        for (item in items) {
            val row = TextView(activity)
            row.text = item
            row.gravity = Gravity.CENTER
            row.textSize = 16f
            row.setPadding(0, 30, 0, 30)
            row.setOnClickListener {
                // Each row captures its own item, so two equal strings report the same text. With
                // no listener set, the tap still dismisses the dialog.
                itemSelectListener?.onItemSelected(item)
                dialog.dismiss()
            }
            binding.llItems.addView(row)
        }
    }

    interface OnItemSelectListener {
        fun onItemSelected(item: String)
    }
}

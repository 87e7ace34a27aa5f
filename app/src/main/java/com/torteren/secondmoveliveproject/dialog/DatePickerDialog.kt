/*
 * Builds its content in code, with no layout file: a vertical LinearLayout holding a DatePicker
 * above a confirm TextView.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView

/** Picks a date; "确定" hands [year, month (1-12), day] to the listener. */
class DatePickerDialog(context: Context, private val listener: OnDateSetListener) : Dialog(context) {
    interface OnDateSetListener {
        fun onDateSet(values: IntArray)
    }

    val datePicker = DatePicker(context)
    val tvConfirm = TextView(context)

    init {
        tvConfirm.text = "确定"
        tvConfirm.gravity = Gravity.CENTER
        // The padding is in raw pixels, 32 above and below, so it looks smaller on denser screens.
        tvConfirm.setPadding(0, 32, 0, 32)
        tvConfirm.setOnClickListener {
            // The dialog is dismissed before the listener runs. DatePicker.getMonth is zero-based,
            // so March reads 2 and is reported as 3.
            dismiss()
            listener.onDateSet(intArrayOf(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth))
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(datePicker)
            addView(tvConfirm)
        })
    }
}

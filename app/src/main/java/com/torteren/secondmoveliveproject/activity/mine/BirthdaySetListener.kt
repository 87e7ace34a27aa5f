/*
 * Joins the three picked values with dashes, padding the second and third to two digits. It shows
 * the result in tv_birthday and submits the edit with editType set to 3.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.torteren.secondmoveliveproject.dialog.DatePickerDialog

class BirthdaySetListener(private val activity: EditDataActivity): DatePickerDialog.OnDateSetListener {

    override fun onDateSet(values: IntArray) {
        activity.editType = 3
        // For values {1990, 3, 7} this gives "1990-03-07". Values above 9, such as 12, are used as
        // they are.
        activity.tv_birthday.text = ("${values[0]}-"
                + (if (values[1] > 9) values[1] else "0${values[1]}")
                + "-"
                + if (values[2] > 9) values[2] else "0${values[2]}")

        activity.submitEdit()
    }

}

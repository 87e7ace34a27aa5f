/*
 * Offers three pay periods in a dialog and reports the choice as an integer code through
 * PayModelListener. Each row's handler passes its code to the listener and then dismisses the
 * dialog: 1 for month, 2 for year, 3 for forever. Cancel only dismisses.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.torteren.secondmoveliveproject.databinding.CirclePayModelBinding
import com.torteren.secondmoveliveproject.dialog.DialogHelper

class CirclePayModelDialog(act: Activity) {

    private val activity = act
    lateinit var dialog: Dialog

    /**
     * This may stay null; a row tap then closes the dialog without reporting anything.
     */
    var listener: PayModelListener? = null

    private lateinit var binding: CirclePayModelBinding

    // 创建dialog的方法
    init {
        val inflate = CirclePayModelBinding.inflate(act.layoutInflater)
        binding = inflate
        dialog = DialogHelper.createDialog(inflate.root)
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        binding.llMonth.setOnClickListener { onMonthClick(it) }
        binding.llYear.setOnClickListener { onYearClick(it) }
        binding.llForever.setOnClickListener { onForeverClick(it) }
    }

    /**
     * 取消 点击事件
     */
    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    /**
     * 永久 点击事件
     */
    private fun onForeverClick(view: View) {
        // 1月，2年，3永久
        listener?.onPayModelSelected(3)
        dialog.dismiss()
    }

    /**
     * 月 点击事件
     */
    private fun onMonthClick(view: View) {
        // 1月，2年，3永久
        listener?.onPayModelSelected(1)
        dialog.dismiss()
    }

    /**
     * 年 点击事件
     */
    private fun onYearClick(view: View) {
        // 1月，2年，3永久
        listener?.onPayModelSelected(2)
        dialog.dismiss()
    }

    companion object

    /**
     * 接口（点击事件）
     */
    interface PayModelListener {
        /**
         * Receives 1, 2 or 3, the only codes this class sends, and is called before the dialog is
         * dismissed.
         */
        fun onPayModelSelected(model: Int)
    }

}

/*
 * Wraps a CircleSetMoreBinding layout in a dialog from DialogHelper and wires only its cancel
 * button, which dismisses the dialog.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.databinding.CircleSetMoreBinding
import com.torteren.secondmoveliveproject.dialog.DialogHelper

class CircleSetMoreDialog(context: AppCompatActivity) {

    private val activity = context
    lateinit var dialog: Dialog

    /**
     * This is public so callers can reach the layout's other views, and it is assigned in init
     * before any caller can read it.
     */
    lateinit var binding: CircleSetMoreBinding

    // 创建dialog的方法
    init {
        val inflate = CircleSetMoreBinding.inflate(context.layoutInflater)
        binding = inflate
        dialog = DialogHelper.createDialog(inflate.root)
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
    }

    /**
     * 取消 点击事件
     */
    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }


}

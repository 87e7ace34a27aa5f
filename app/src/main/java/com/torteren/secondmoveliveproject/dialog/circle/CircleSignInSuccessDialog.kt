/*
 * Displays the diamond string given to the constructor, as is, in tvDiamondNumber inside an
 * AlertDialog from DialogHelper. No click handlers are wired. Unlike the sign-in dialogs, it
 * passes false as the last DialogHelper argument.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.databinding.CircleSignInSuccessBinding
import com.torteren.secondmoveliveproject.dialog.DialogHelper

class CircleSignInSuccessDialog(context: AppCompatActivity, diamond: String) {

    private val activity = context
    lateinit var dialog: AlertDialog
    private val diamond = diamond
    lateinit var binding: CircleSignInSuccessBinding

    // 创建dialog的方法
    init {
        val inflate = CircleSignInSuccessBinding.inflate(context.layoutInflater)
        binding = inflate
        dialog = DialogHelper.createAlertDialog(activity,inflate.root,20,false)
        binding.tvDiamondNumber.text = diamond
    }


}

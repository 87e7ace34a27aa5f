/*
 * Shows sign-in information in an AlertDialog. On confirm, it opens CircleSignInActivity and
 * passes the CircleSignInInfoBean along under the "signInData" extra.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleSignInActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.databinding.CircleSignInBinding
import com.torteren.secondmoveliveproject.dialog.DialogHelper
import java.io.Serializable

class CircleSignInDialog(context: AppCompatActivity, bean: CircleSignInInfoBean) {

    private val activity = context
    lateinit var dialog: AlertDialog
    private val signInInfo = bean
    private lateinit var binding: CircleSignInBinding

    // 创建dialog的方法
    init {
        val inflate = CircleSignInBinding.inflate(context.layoutInflater)
        binding = inflate
        dialog = DialogHelper.createAlertDialog(activity,inflate.root,20,true)
        binding.tvConfirm.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * 确认 点击事件
     */
    private fun onConfirmClick(view: View) {
        // The cast to Serializable selects that putExtra overload, and it throws
        // ClassCastException at tap time if the bean does not implement Serializable. The activity
        // is started before the dialog is dismissed.
        activity.startActivity(Intent(activity, CircleSignInActivity::class.java).putExtra("signInData",
            signInInfo as Serializable)
        )
        dialog.dismiss()
    }

}

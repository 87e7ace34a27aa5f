/*
 * Edits the paid-content settings of a CircleDynamicRequest in a dialog and hands the edited
 * request back through DataConfirmListener. The constructor loads the request into the views and
 * into three flags: moneyEnabled, unlimitedPreview and previewCountEnabled. The click handlers
 * then change those flags. Turning on one of the two preview modes turns the other off, and
 * cbImage follows whichever mode was touched last. Both the confirm and the cancel buttons write
 * the flags and field text back into the same request object and call the listener.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest
import com.torteren.secondmoveliveproject.databinding.CircleDynamicPayBinding
import com.torteren.secondmoveliveproject.dialog.DialogHelper
import com.torteren.secondmoveliveproject.utils.ToastUtils

class CircleDynamicPayDialog(act: Activity, data: CircleDynamicRequest) {

    private val activity = act
    lateinit var dialog: Dialog
    /**
     * The caller's request object is edited in place, and the listener receives this same
     * instance.
     */
    private val requestData = data
    private var moneyEnabled: Boolean = false
    private var unlimitedPreview: Boolean = false
    private var previewCountEnabled: Boolean = false
    /**
     * When this is null, both buttons still write into requestData but then return without
     * dismissing the dialog.
     */
    var listener: DataConfirmListener? = null

    private lateinit var binding: CircleDynamicPayBinding

    // 创建dialog的方法
    init {
        val inflate = CircleDynamicPayBinding.inflate(act.layoutInflater)
        binding = inflate
        dialog = DialogHelper.createDialog(inflate.root)
        binding.tvCancel.setOnClickListener { onSaveClick(it) }
        binding.tvConfirm.setOnClickListener { onConfirmClick(it) }
        binding.ivOpenPay.setOnClickListener { onPaySwitchClick(it) }
        binding.llImage.setOnClickListener { onUnlimitedPreviewClick(it) }
        binding.tvTextImage.setOnClickListener { onCustomCountClick(it) }

        // Typing a count selects the custom-count mode and clears unlimited preview.
        binding.etTotal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // This also fires for setText, so when init restores a stored count such as "5",
                // this block runs and ticks cbImage. Clearing the field does nothing here, so the
                // custom mode stays selected.
                if (!TextUtils.isEmpty(s)){
                    // 可自定义数量
                    binding.tvTextImage.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
                    unlimitedPreview = false
                    // 未选中样式
                    binding.llImage.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
                    previewCountEnabled = true
                    binding.cbImage.isChecked = previewCountEnabled
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // 设置默认值
        if (requestData.isMoney == 1){
            moneyEnabled = true
        }else{
            moneyEnabled = false
        }
        // Only an isMoney of exactly 1 starts with pay on; any other value shows the closed
        // switch.
        binding.ivOpenPay.setImageResource(if(moneyEnabled) R.drawable.mine_switch_open else R.drawable.mine_switch_close)
        binding.etPrice.setText(requestData.moneyNum)
        // 是否回显
        if (requestData.isMoneyVideo == 1 || requestData.isMoneyimage == 1){
            // cbImage is ticked if either stored flag is 1, whichever preview mode is restored
            // below.
            binding.cbImage.isChecked = true
        }
        if (!TextUtils.isEmpty(requestData.isMoneyimageNum)){
            // A stored count of "0" restores unlimited preview. Any other non-empty value, such as
            // "5", restores the custom mode and goes back into etTotal. An empty or null value
            // leaves both modes off.
            if (requestData.isMoneyimageNum == "0"){
                // 无限预览
                unlimitedPreview = true
                // 选中样式
                binding.llImage.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
            }else{
                // 可自定义数量
                previewCountEnabled = true
                binding.tvTextImage.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
                binding.etTotal.setText(requestData.isMoneyimageNum?:"")
            }
        }
    }

    /**
     * 打开 关闭 点击事件
     */
    private fun onPaySwitchClick(view: View) {
        // This only flips the flag and the icon; no request field changes until a button writes it
        // back.
        moneyEnabled = !moneyEnabled
        binding.ivOpenPay.setImageResource(if(moneyEnabled) R.drawable.mine_switch_open else R.drawable.mine_switch_close)
    }

    /**
     * 无限预览 点击事件
     */
    private fun onUnlimitedPreviewClick(view: View) {
        // Turning this mode on clears the custom-count mode. Turning it off leaves that mode's
        // flag as it was, but cbImage still goes unticked.
        unlimitedPreview = !unlimitedPreview
        if (!unlimitedPreview){
            // 未选中样式
            binding.llImage.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
        }else{
            // 选中样式
            binding.llImage.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
            previewCountEnabled = false
            binding.tvTextImage.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
        }
        binding.cbImage.isChecked = unlimitedPreview
    }

    /**
     * 可自定义数量 点击事件
     */
    private fun onCustomCountClick(view: View) {
        // This mirrors onUnlimitedPreviewClick, and cbImage always takes this mode's new state.
        // Text already in etTotal is kept either way.
        previewCountEnabled = !previewCountEnabled
        if (!previewCountEnabled){
            // 未选中样式
            binding.tvTextImage.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
        }else{
            // 选中样式
            binding.tvTextImage.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
            unlimitedPreview = false
            binding.llImage.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
        }
        binding.cbImage.isChecked = previewCountEnabled
    }

    /**
     * 保存 点击事件
     */
    private fun onSaveClick(view: View) {
        // Bound to the cancel button. It copies the fields back without checks.
        requestData.isMoney = if (moneyEnabled) 1 else 0
        // Unlike onConfirmClick, this does not map unlimited preview to "0" and does not write
        // isMoneyvoice. isMoneyimageNum takes etTotal's trimmed text even if it is empty.
        requestData.moneyNum = binding.etPrice.text.toString().trim()
        requestData.isMoneyVideo = if (binding.cbImage.isChecked) 1 else 0
        requestData.isMoneyimage = if (binding.cbImage.isChecked) 1 else 0
        requestData.isMoneyimageNum = binding.etTotal.text.toString().trim()
        val confirmListener = listener ?: return
        confirmListener.onConfirm(requestData)
        dialog.dismiss()
    }

    /**
     * Both buttons return the edited request through this, as the same object passed to the
     * constructor.
     */
    interface DataConfirmListener {
        fun onConfirm(request: CircleDynamicRequest)
    }

    /**
     * 确认 点击事件
     */
    private fun onConfirmClick(view: View) {
        // The checks run in this order, and the first failure shows a toast and returns with
        // requestData untouched: pay switched on, price not blank, cbImage ticked, then, only in
        // custom mode, a count that is neither blank nor "0".
        if (!moneyEnabled){
            ToastUtils.showToast("未开启付费")
            return
        }

        val text = binding.etPrice.text.toString().trim()
        if (text.isBlank()){
            ToastUtils.showToast("未设置付费金额")
            return
        }

        if (!binding.cbImage.isChecked){
            ToastUtils.showToast("付费内容未填写完整，请选择付费内容")
            return
        }

        if (previewCountEnabled){
            // 可自定义数量
            val text = binding.etTotal.text.toString().trim()
            if (text.isBlank() || text == "0"){
                ToastUtils.showToast("请设置大于0预览数量")
                return
            }
        }

        // 图片内容
        if (unlimitedPreview){
            // 无限预览
            requestData.isMoneyimageNum = "0"
        }else{
            // 可自定义数量
            requestData.isMoneyimageNum = binding.etTotal.text.toString().trim()
        }

        // The image count was written just above: "0" for unlimited preview, otherwise etTotal's
        // trimmed text, such as "5". cbImage is known to be ticked here, so the three content
        // flags below all become 1.
        requestData.isMoney = if (moneyEnabled) 1 else 0
        requestData.moneyNum = binding.etPrice.text.toString().trim()
        requestData.isMoneyVideo = if (binding.cbImage.isChecked) 1 else 0
        requestData.isMoneyimage = if (binding.cbImage.isChecked) 1 else 0
        requestData.isMoneyvoice = if (binding.cbImage.isChecked) 1 else 0
        // Without a listener the request is already updated, but the dialog stays open.
        val confirmListener = listener ?: return
        confirmListener.onConfirm(requestData)
        dialog.dismiss()

    }

}

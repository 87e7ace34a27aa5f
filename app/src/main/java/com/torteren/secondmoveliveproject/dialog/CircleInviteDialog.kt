/*
 * Inflates the invite layout into an AlertDialog from DialogHelper, inset 20 dp and cancelable.
 * Callers fill it through the setters and show dialog themselves.
 */
package com.torteren.secondmoveliveproject.dialog

import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.DialogCircleInviteBinding

/** An invitation card for a circle: title, introduction and the circle's ID under its code. */
class CircleInviteDialog(activity: AppCompatActivity) {
    val binding = DialogCircleInviteBinding.inflate(activity.layoutInflater)
    val dialog = DialogHelper.createAlertDialog(activity, binding.root, 20, true)
    var circleBean: CircleBean? = null
        set(value) {
            // Assigning circleBean rewrites the ID label at once. A null bean shows "ID: null",
            // because Kotlin string concatenation writes null that way.
            field = value
            binding.tvCircleId.text = "ID: " + value?.shortId
        }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setContent(content: String) {
        binding.tvContent.text = content
    }
}

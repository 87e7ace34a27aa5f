/*
 * Upload listener for a single image: a success passes the returned string to the presenter's
 * savePic, and a failure shows a toast and hides loading. Progress is only printed.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.upload.storage.client.core.Uploader
import com.torteren.secondmoveliveproject.utils.ToastUtils

class AvatarUploadListener(private val activity: EditDataActivity): Uploader.UploadListener {
    override fun progress(i: Int) {
        println("-----> $i")
    }

    override fun success(s: String) {
        println("-----> $s")
        activity.presenter.savePic(s)
    }

    override fun failure() {
        println("-----> failure")
        ToastUtils.showToast("上传失败")
        activity.hideLoading()
    }
}

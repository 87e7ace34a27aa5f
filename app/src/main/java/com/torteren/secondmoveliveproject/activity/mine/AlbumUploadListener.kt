/*
 * Tracks a batch of image uploads for EditDataActivity. Each success adds the returned string to
 * uploadedUrls, and every success or failure increments uploadedCount. The callback that brings
 * the count to totalCount ends the batch: it submits the edit unless uploadFailed is set, and
 * otherwise shows a failure toast.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.upload.storage.client.core.Uploader
import com.torteren.secondmoveliveproject.utils.ToastUtils

class AlbumUploadListener(private val activity: EditDataActivity): Uploader.UploadListener {
    override fun progress(i: Int) {
        println("-----> $i")
    }

    override fun success(s: String) {
        println("-----> $s")
        activity.uploadedUrls.add(s)
        activity.uploadedCount++

        if (activity.uploadedCount == activity.totalCount) {
            if (activity.uploadFailed) {
                ToastUtils.showToast("上传失败")
            } else {
                //  提交所有图片
                activity.submitEdit()
            }
        }
    }

    override fun failure() {
        println("-----> failure")
        activity.uploadedCount++
        activity.onUploadFailed()

        // When a failure is the last callback, the failure toast is shown here, because no success
        // call follows to reach the check above.
        if (activity.uploadedCount == activity.totalCount) {
            ToastUtils.showToast("上传失败")
        }
    }
}

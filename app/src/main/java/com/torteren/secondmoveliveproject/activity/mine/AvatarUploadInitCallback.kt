/*
 * Starts a single file upload once the uploader reports that init succeeded. The file is sent
 * under the "image/" prefix, and the returned string goes to activity.onImageUploaded. An init
 * failure or an upload failure hides the activity's loading state, and only the upload failure
 * also shows a toast.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.upload.storage.client.core.Uploader
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.upload.BaseInitCallback

class AvatarUploadInitCallback(private val activity: EditDataActivity, private val filePath: String): BaseInitCallback() {
    override fun initSucess() {
        super.initSucess()

        Uploader.getHolder().upload("image/", filePath, object : Uploader.UploadListener {
            override fun progress(i: Int) {

                println("-----> $i")
            }

            override fun success(s: String) {
                activity.onImageUploaded(s)
            }

            override fun failure() {
                ToastUtils.showToast("上传失败")
                activity.hideLoading()
            }
        })
    }

    override fun initFail() {
        super.initFail()
        activity.hideLoading()
    }
}

/*
 * Runs vehicle verification in three steps. The picker returns a local path to onActivityResult,
 * which previews it and posts it to the upload endpoint. The upload answer later lets
 * CarAuthUploadCallBack write the server name into frontImagePath or backImagePath, choosing the
 * field by request code 0 or 1. handleSubmit posts only when the brand and both fields are
 * non-empty, so tapping submit while an upload is still pending gives a toast and sends nothing.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth

import android.content.Intent
import android.text.TextUtils

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.utils.ImageLoader2
import com.torteren.secondmoveliveproject.utils.PickerImageEngine
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseConstants
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import kotlinx.android.synthetic.main.activity_car_auth.*

import java.io.File

/**
 * Collects the brand text and two licence photos. Each photo is uploaded as soon as it is picked,
 * and CarAuthUploadCallBack stores the server's file name, which submit sends as image and image2.
 */
class CarAuthActivity : BaseActivity() {
    /**
     * Replaced by each picker result; the loops below keep only its last element, which with
     * maxSelectable(1) is the single picked path.
     */
    private var selectedPaths: MutableList<String> = mutableListOf()
    /**
     * Shared with CarAuthUploadCallBack. It holds the local path only inside onActivityResult,
     * then stays null until the upload answers with code 0 and the callback writes the server name
     * here.
     */
    var frontImagePath: String? = null
    var backImagePath: String? = null
    val frontRequestCode = 0
    val backRequestCode = 1

    override fun getLayoutId(): Int = R.layout.activity_car_auth

    override fun initView() {
        rl_back.setOnClickListener { finish() }
        tv_title.text = "车辆认证"

        ll_sqjr.setOnClickListener {
            handleSubmit()
        }

        ivCertificate1.setOnClickListener {
            pickFrontImage()
        }

        ivCertificate2.setOnClickListener {
            pickBackImage()
        }
    }

    override fun initData() {}

    /**
     * Checks brand, then front, then back, and stops at the first empty one, so only one toast
     * shows. For example, a brand with only the front uploaded gives the back-photo toast.
     */
    private fun handleSubmit() {
        val carBrand = etGraduatedSchool.text.toString()
        if (TextUtils.isEmpty(carBrand)) {
            ToastUtils.showToast("品牌/型号不能为空")
            return
        }

        if (TextUtils.isEmpty(frontImagePath)) {
            ToastUtils.showToast("请上传行驶证正面照片")
            return
        }

        if (TextUtils.isEmpty(backImagePath)) {
            ToastUtils.showToast("请上传手持行驶证照片")
            return
        }

        val httpParams = HttpParams()
        httpParams.put("carBrand", etGraduatedSchool.text.toString())
        // Holds the server file name once the upload has answered with code 0. Until then it is
        // null, and the checks above stop the submit.
        httpParams.put("image", frontImagePath)
        httpParams.put("image2", backImagePath)

        // The answer goes to CarAuthSubmitCallBack, which finishes this screen with RESULT_OK on
        // code 0.
        EasyHttp.post(BaseNetWorkAllApi.APP_carAuth)
            .params(httpParams)
            .execute(CarAuthSubmitCallBack(this))
    }

    /**
     * Opens the picker for one image with camera capture allowed; the chosen path comes back to
     * onActivityResult under frontRequestCode.
     */
    private fun pickFrontImage() {
        Matisse.from(this@CarAuthActivity)
            .choose(MimeType.ofImage())
            .asf()
            .capture(true)
            .ase()
            .captureStrategy(CaptureStrategy(BaseConstants.APP_FileProvider, "test"))
            .maxSelectable(1)
            .asj()
            .ask()
            .imageEngine(PickerImageEngine())
            .asd()
            .asg()
            .asi()
            .ash()
            .forResult(frontRequestCode)
    }

    private fun pickBackImage() {
        Matisse.from(this@CarAuthActivity)
            .choose(MimeType.ofImage())
            .asf()
            .capture(true)
            .ase()
            .captureStrategy(CaptureStrategy(BaseConstants.APP_FileProvider, "test"))
            .maxSelectable(1)
            .asj()
            .ask()
            .imageEngine(PickerImageEngine())
            .asd()
            .asg()
            .asi()
            .ash()
            .forResult(backRequestCode)
    }

    /**
     * Posts the file as the multipart part named files, under the file's own name. The request
     * code travels with CarAuthUploadCallBack so the answer lands in the matching field.
     */
    private fun uploadImage(path: String, requestCode: Int) {
        val progressCallBack = CarAuthProgressCallBack()
        val file = File(path)

        val httpParams = HttpParams()
        httpParams.put("files", file, file.name, progressCallBack)

        EasyHttp.post(BaseNetWorkAllApi.APP_UPLOAD)
            .params(httpParams)
            .execute(CarAuthUploadCallBack(requestCode, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // With no result intent, the fields and previews stay as they were.
        if (data == null) return

        when (requestCode) {
            frontRequestCode -> {
                selectedPaths = data.getStringArrayListExtra("extra_result_selection_path")!!
                selectedPaths.forEach { path ->
                    frontImagePath = path
                }

                // The preview uses the local path; only the upload's answer sets the path submit sends.
                ImageLoader2.loadImage(this@CarAuthActivity, frontImagePath, ivCertificate1)
                uploadImage(frontImagePath!!, frontRequestCode)
                // Cleared as soon as the upload starts, so submit is refused until the upload
                // answers. Picking a new front photo therefore also drops a name stored by an
                // earlier upload.
                frontImagePath = null
            }

            backRequestCode -> {
                selectedPaths = data.getStringArrayListExtra("extra_result_selection_path")!!
                selectedPaths.forEach { path ->
                    backImagePath = path
                }

                ImageLoader2.loadImage(this@CarAuthActivity, backImagePath, ivCertificate2)
                uploadImage(backImagePath!!, backRequestCode)
                backImagePath = null
            }
        }
    }
}

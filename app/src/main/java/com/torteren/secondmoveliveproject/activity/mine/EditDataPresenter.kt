package com.torteren.secondmoveliveproject.activity.mine

import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi

/** Saves an uploaded picture's URL as the signed-in user's avatar. */
class EditDataPresenter(private val activity: EditDataActivity) {
    fun savePic(url: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_savePic).accessToken(true).params("pic", url)
            .execute(SavePicCallBack(activity, url))
    }
}

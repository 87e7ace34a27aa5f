package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.torteren.secondmoveliveproject.bean.WrapperBean
import java.lang.reflect.Type

/** Reads a reply as WrapperBean of the given type into the LiveData; a network failure arrives as its code and message. */
open class WrapperCallback<T>(private val type: Type, private val target: MutableLiveData<WrapperBean<T>>) : SimpleCallBack<String>() {
    override fun onSuccess(t: String) {
        target.value = Gson().fromJson(t, type)
    }

    override fun onError(e: ApiException) {
        target.value = WrapperBean(e.code, e.message, null)
    }
}

inline fun <reified T> wrapperType(): Type = object : TypeToken<WrapperBean<T>>() {}.type

/** Posts the fields as JSON with the signed-in user's token; the reply goes to target. */
inline fun <reified T> postJson(path: String, fields: Any, target: MutableLiveData<WrapperBean<T>>) {
    EasyHttp.post(path).accessToken(true).upJson(Gson().toJson(fields))
        .execute(WrapperCallback(wrapperType<T>(), target))
}

/*
 * Sends article requests as form posts with the token and timestamp flags set. WrapperCallback
 * parses each reply into the LiveData of that request.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import java.lang.reflect.Type

/** A user's articles page by page, and lauding or cancelling a laud on one. */
class ArticleVM : ViewModel() {
    val articlesLiveData = MutableLiveData<WrapperBean<ArrayList<DyNamicListDataBean.DataBean>?>>()
    val laudLiveData = MutableLiveData<WrapperBean<Unit?>>()
    val cancelLaudLiveData = MutableLiveData<WrapperBean<Unit?>>()

    /**
     * Every parameter value is turned into a string, so page 2 becomes "2". The TypeToken keeps
     * the list's element type for Gson.
     */
    fun getArticles(map: HashMap<String, Any>) = post(BaseNetWorkAllApi.APP_ARTICLE_LIST, map.mapValues { it.value.toString() },
        articlesLiveData, object : TypeToken<WrapperBean<ArrayList<DyNamicListDataBean.DataBean>?>>() {}.type)

    /**
     * With the raw WrapperBean class Gson has no type for data, but code and message still parse.
     * An id of 5 is sent as "5".
     */
    fun laud(id: Int) = post(BaseNetWorkAllApi.APP_ARTICLE_LAUD, mapOf("id" to "$id"), laudLiveData, WrapperBean::class.java)

    fun cancelLaud(id: Int) = post(BaseNetWorkAllApi.APP_ARTICLE_CANCEL_LAUD, mapOf("id" to "$id"), cancelLaudLiveData, WrapperBean::class.java)

    private fun <T> post(path: String, params: Map<String, String>, result: MutableLiveData<WrapperBean<T>>, type: Type) {
        EasyHttp.post(path).params(params).accessToken(true).timeStamp(true).execute(WrapperCallback(type, result))
    }
}

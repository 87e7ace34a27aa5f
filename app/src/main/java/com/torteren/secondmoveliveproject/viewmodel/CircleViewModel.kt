/*
 * Circle requests, each sent by postJson as a JSON body with the user's token, with the reply type
 * taken from the target LiveData. Replies to delete, essence and top all land in reloadResult, so
 * one observer sees all three.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean

/** Circle requests; each result arrives on its LiveData. */
class CircleViewModel {
    val updateLiveData = MutableLiveData<WrapperBean<CircleBean>>()
    val searchLiveData = MutableLiveData<WrapperBean<CircleBean>>()
    val quitResult = MutableLiveData<WrapperBean<Any>>()
    val listResult = MutableLiveData<WrapperBean<ArrayList<CircleDynamicBean>>>()
    val likeResult = MutableLiveData<WrapperBean<Int>>()
    val cancelLikeResult = MutableLiveData<WrapperBean<Any>>()
    val reloadResult = MutableLiveData<WrapperBean<Any>>()
    val joinListLiveData = MutableLiveData<WrapperBean<ArrayList<CircleBean?>>>()
    val myCreateListLiveData = MutableLiveData<WrapperBean<ArrayList<CircleBean?>>>()

    /**
     * Builds trendsId and userId plus any extra pairs. For example, trendsParams("7", "1", "isTop"
     * to 1) gives {trendsId=7, userId=1, isTop=1}, and a repeated key keeps its last value.
     */
    private fun trendsParams(id: String, userId: String, vararg more: Pair<String, Any>) = mapOf("trendsId" to id, "userId" to userId, *more)

    /**
     * Sends the whole bean as the JSON body.
     */
    fun updateCircle(bean: CircleBean) = postJson(BaseNetWorkAllApi.CIRCLE_UPDATE, bean, updateLiveData)

    /**
     * Gson skips null map values by default, so a null code leaves the "code" key out of the body.
     */
    fun quitCircle(circleId: String, userId: String, code: String?) =
        postJson(BaseNetWorkAllApi.CIRCLE_QUIT, mapOf("groupId" to circleId, "userId" to userId, "code" to code), quitResult)

    fun getSignInList(params: HashMap<String, Any>) = postJson(BaseNetWorkAllApi.CIRCLE_TRENDS_LIST, params, listResult)

    fun like(id: String, userId: String) = postJson(BaseNetWorkAllApi.CIRCLE_LAUD, trendsParams(id, userId), likeResult)

    fun cancelLike(id: String, userId: String) = postJson(BaseNetWorkAllApi.CIRCLE_CANCEL_LAUD, trendsParams(id, userId), cancelLikeResult)

    fun deleteDynamic(id: String, userId: String) = postJson(BaseNetWorkAllApi.CIRCLE_DELETE_TRENDS, trendsParams(id, userId), reloadResult)

    fun setEssence(id: String, userId: String, isEssence: Int) =
        postJson(BaseNetWorkAllApi.CIRCLE_ESSENCE, trendsParams(id, userId, "isEssence" to isEssence), reloadResult)

    fun setTop(id: String, userId: String, isTop: Int) = postJson(BaseNetWorkAllApi.CIRCLE_TOP, trendsParams(id, userId, "isTop" to isTop), reloadResult)

    /**
     * page and pageSize go out as JSON numbers, not strings.
     */
    fun fetchCircleList(page: Int, pageSize: Int) =
        postJson(BaseNetWorkAllApi.CIRCLE_JOIN_LIST, mapOf("page" to page, "pageSize" to pageSize), joinListLiveData)

    fun fetchMyCreateList(params: HashMap<String, Any>) = postJson(BaseNetWorkAllApi.CIRCLE_MY_CREATE_LIST, params, myCreateListLiveData)

    /**
     * Feeds searchLiveData for callers that send the search themselves; no method here sends it.
     */
    class CircleSearchCallback(vm: CircleViewModel) : WrapperCallback<CircleBean>(wrapperType<CircleBean>(), vm.searchLiveData)
}

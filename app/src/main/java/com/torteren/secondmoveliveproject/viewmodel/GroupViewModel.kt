package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import java.lang.reflect.Type

/** A group's info, preview, join requests and quitting, each reply landing in its LiveData. */
class GroupViewModel : ViewModel() {
    val previewData = MutableLiveData<WrapperBean<GroupPreviewBean>>()
    val groupInfoData = MutableLiveData<WrapperBean<GroupInfoBean>>()
    val payOrderData = MutableLiveData<WrapperBean<Any>>()
    val joinRequestData = MutableLiveData<WrapperBean<Any>>()
    val quitGroupData = MutableLiveData<WrapperBean<Any>>()

    fun loadGroupInfo(shortId: String) {
        EasyHttp.post(BaseNetWorkAllApi.GROUP_INFO).params("shortId", shortId).accessToken(true)
            .execute(ReplyCallback(groupInfoData, object : TypeToken<WrapperBean<GroupInfoBean>>() {}.type))
    }

    fun quitGroup(groupId: String) {
        EasyHttp.post(BaseNetWorkAllApi.GROUP_QUIT).params("groupId", groupId).accessToken(true)
            .execute(ReplyCallback(quitGroupData, ANY))
    }

    /** Parses a reply into the LiveData; a network failure lands there as code -1 with its message. */
    open class ReplyCallback<D>(private val target: MutableLiveData<WrapperBean<D>>, private val type: Type) : SimpleCallBack<String>() {
        override fun onSuccess(t: String) {
            target.value = Gson().fromJson(t, type)
        }

        override fun onError(e: ApiException) {
            target.value = WrapperBean<D>().apply {
                code = -1
                msg = e.message
            }
        }
    }

    class GroupPreviewCallback(vm: GroupViewModel) :
        ReplyCallback<GroupPreviewBean>(vm.previewData, object : TypeToken<WrapperBean<GroupPreviewBean>>() {}.type)

    class ApplyFreeJoinCallback(vm: GroupViewModel) : ReplyCallback<Any>(vm.joinRequestData, ANY)

    class ApplyPayJoinCallback(vm: GroupViewModel) : ReplyCallback<Any>(vm.payOrderData, ANY)

    companion object {
        private val ANY: Type = object : TypeToken<WrapperBean<Any>>() {}.type
    }
}

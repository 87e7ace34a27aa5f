/*
 * Group requests sent as form posts with the token flag; WrapperCallback parses each reply into
 * its LiveData. Nothing here sends preview, free join or paid join: callers send those requests
 * and pass the matching callback class.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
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
        // Unlike postJson, the id goes as a form field and no timestamp flag is set.
        EasyHttp.post(BaseNetWorkAllApi.GROUP_INFO).params("shortId", shortId).accessToken(true)
            .execute(WrapperCallback(wrapperType<GroupInfoBean>(), groupInfoData))
    }

    fun quitGroup(groupId: String) {
        EasyHttp.post(BaseNetWorkAllApi.GROUP_QUIT).params("groupId", groupId).accessToken(true)
            .execute(WrapperCallback(ANY, quitGroupData))
    }

    class GroupPreviewCallback(vm: GroupViewModel) : WrapperCallback<GroupPreviewBean>(wrapperType<GroupPreviewBean>(), vm.previewData)

    class ApplyFreeJoinCallback(vm: GroupViewModel) : WrapperCallback<Any>(ANY, vm.joinRequestData)

    class ApplyPayJoinCallback(vm: GroupViewModel) : WrapperCallback<Any>(ANY, vm.payOrderData)

    /**
     * ANY is built once and shared. The nested callback classes can reach this private member
     * because they sit inside GroupViewModel.
     */
    companion object {
        private val ANY: Type = wrapperType<Any>()
    }
}

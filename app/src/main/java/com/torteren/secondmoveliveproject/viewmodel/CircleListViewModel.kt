/*
 * Holds two circle results. It does not extend ViewModel, so it lives as long as whatever created
 * it.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.bean.circle.CircleStatisticsBean

/** A circle's income statistics and sign-in state. */
class CircleListViewModel {
    val statisticsData = MutableLiveData<WrapperBean<CircleStatisticsBean>>()
    val signInInfoResult = MutableLiveData<WrapperBean<CircleSignInInfoBean>>()

    /**
     * Posts params as JSON; the reply type CircleSignInInfoBean is inferred from the target
     * LiveData.
     */
    fun getSignInInfo(params: HashMap<String, Any>) = postJson(BaseNetWorkAllApi.CIRCLE_SIGN_IN_INFO, params, signInInfoResult)

    /**
     * For callers that send the statistics request themselves; the reply goes to statisticsData.
     */
    class StatisticsCallback(vm: CircleListViewModel) :
        WrapperCallback<CircleStatisticsBean>(wrapperType<CircleStatisticsBean>(), vm.statisticsData)
}

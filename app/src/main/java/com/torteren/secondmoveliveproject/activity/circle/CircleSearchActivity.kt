/*
 * Searches for a circle by the text typed into etContent and shows at most one result. The search
 * button posts userId and content as JSON to APP_SEARCH_CIRCLE_BY_ID, with a CircleSearchCallback
 * wrapping viewModel. That callback feeds searchLiveData, and its observer treats a bean with id 0
 * as no match and otherwise replaces the list with that single bean. Blank input clears the
 * results locally without a request.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.adapter.circle.CircleCreateAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.CircleSearchBinding
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.UserUtils.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi

/**
 * 描述: 圈子搜索
 */
class CircleSearchActivity : BaseActivityNew() {
	private lateinit var binding: CircleSearchBinding
	private lateinit var viewModel: CircleViewModel
	private lateinit var adapter: CircleCreateAdapter
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = CircleSearchBinding.inflate(layoutInflater)
		setContentView(binding.root)
		initRootView(binding.llRoot)
		
		viewModel = CircleViewModel()
		// A non-zero code only shows the message and leaves the current list on screen.
		viewModel.searchLiveData.observe(this) { itData ->
			if (itData.code == 0) {
				val circleBean = itData.data as CircleBean
				// An id of 0 means nothing matched, so the list is emptied and the empty view
				// shown.
				if (circleBean.id == 0) {
					adapter.list.clear()
					adapter.notifyDataSetChanged()
					binding.inNull.stateLayout.visibility = View.VISIBLE
					return@observe
				}
				// A match replaces the earlier results.
				adapter.list.clear()
				adapter.list.add(itData.data)
				adapter.notifyDataSetChanged()
				binding.inNull.stateLayout.visibility = View.GONE
			} else {
				ToastUtils.showToast(itData.msg)
			}
		}
		
		binding.ivBack.setOnClickListener { finish() }
		binding.tvSearch.setOnClickListener {
			val searchTxt = binding.etContent.text.toString().trim()
			// Input made only of spaces trims to empty and counts as blank.
			if (searchTxt.isBlank()) {
				adapter.list.clear()
				adapter.notifyDataSetChanged()
				binding.inNull.stateLayout.visibility = View.VISIBLE
				return@setOnClickListener
			}
			val params: MutableMap<String, Any> = HashMap()
			params["userId"] = UserInfoHelper.getUserInfo(this).data.id
			// Reads and trims the field again, giving the same text as searchTxt.
			params["content"] = binding.etContent.text.toString().trim()
			
			EasyHttp.post(BaseNetWorkAllApi.APP_SEARCH_CIRCLE_BY_ID)
				.upJson(Gson().toJson(params))
				.execute(CircleViewModel.CircleSearchCallback(viewModel))
		}
		
		// The adapter is assigned here, before any click or response that uses it can arrive,
		// since those run only after onCreate returns.
		adapter = CircleCreateAdapter(this)
		binding.rv.adapter = adapter
		binding.rv.layoutManager = LinearLayoutManager(this)
		adapter.onItemClickListener = CircleItemClickListener(this)
		
		// The empty view shows from the start until a search returns a match.
		binding.inNull.stateLayout.showEmptyView()
	}
}

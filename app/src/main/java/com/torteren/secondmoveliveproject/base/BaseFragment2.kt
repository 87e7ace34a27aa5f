/*
 * Inflates no layout itself, so subclasses supply their own views. On teardown it hides the
 * loading dialog and calls the clearViewCache hook before super.onDestroyView. showLoading builds
 * the dialog once from the current activity and reuses it.
 */
package com.torteren.secondmoveliveproject.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/** Fragment base for view-binding fragments: once the view exists runs initView, initListener and initData. */
abstract class BaseFragment2 : Fragment() {
    private var loading: ProgressDialog? = null

    open fun initView() {}

    open fun initListener() {}

    open fun initData() {}

    open fun clearViewCache() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }

    override fun onDestroyView() {
        hideLoading()
        clearViewCache()
        super.onDestroyView()
    }

    fun showLoading() {
        // No activity means no window for the dialog, so the call returns quietly.
        val activity = activity ?: return
        if (loading == null) loading = ProgressDialog(activity).apply { setMessage("加载中...") }
        loading!!.show()
    }

    fun hideLoading() {
        if (loading?.isShowing == true) loading!!.dismiss()
    }
}

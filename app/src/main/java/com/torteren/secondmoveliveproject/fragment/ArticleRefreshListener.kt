package com.torteren.secondmoveliveproject.fragment

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/** Pull down reloads the articles from page 1; pull up loads the next page. */
class ArticleRefreshListener(private val fragment: ArticleFragment) : OnRefreshLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.page = 1
        fragment.requestArticles()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.page++
        fragment.requestArticles()
    }
}

package com.torteren.secondmoveliveproject.event

import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean

/** An article changed elsewhere (its row at index, or -1 when not known). */
class ArticleRefreshEvent(val index: Int, val bean: DyNamicListDataBean.DataBean)

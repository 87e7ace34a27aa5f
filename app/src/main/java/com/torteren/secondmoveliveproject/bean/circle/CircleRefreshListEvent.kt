package com.torteren.secondmoveliveproject.bean.circle

/** The joined circles changed elsewhere; the lists reload. */
class CircleRefreshListEvent(val from: String)

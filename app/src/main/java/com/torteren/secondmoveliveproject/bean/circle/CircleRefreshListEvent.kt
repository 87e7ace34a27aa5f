package com.torteren.secondmoveliveproject.bean.circle

/** Asks the circle lists to reload; id is the circle (group) that changed. */
class CircleRefreshListEvent(val id: String)

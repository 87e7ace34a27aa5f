package com.torteren.secondmoveliveproject.bean.circle

/** The signed-in user left circle id: dissolved it when owner, else quit it. */
class CircleQuitEvent(val id: Int, val owner: Boolean)

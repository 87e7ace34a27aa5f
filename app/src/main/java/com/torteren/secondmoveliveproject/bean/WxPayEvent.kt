package com.torteren.secondmoveliveproject.bean

/** Told when WeChat pay returns; isResult when the payment went through. */
class WxPayEvent(val isResult: Boolean)

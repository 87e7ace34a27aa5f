package com.torteren.secondmoveliveproject.bean.circle

/** A circle's settings changed; bean is the circle as saved. */
class CircleInfoChangeEvent(val bean: CircleBean?)

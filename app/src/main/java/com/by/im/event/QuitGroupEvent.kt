package com.by.im.event

/** Told when the signed-in user has left a group. */
class QuitGroupEvent

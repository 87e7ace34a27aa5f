/*
 * Draws one centred text view for a family of screens that differ only by title; each subclass
 * below passes a fixed title and keeps the default extra key. onCreate prefers a serialized
 * CircleBean under "data", falls back to the string extra under idKey, and leaves the second line
 * empty when both are missing.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean

/** A placeholder screen: its title over the name of the circle, or the id under idKey, it was opened with. */
open class CirclePlainActivity(private val title: String, private val idKey: String = "circle_id") : BaseActivityNew() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast yields null for a missing extra or one of another type, which sends the
        // text to the fallback.
        val circle = intent.getSerializableExtra("data") as? CircleBean
        val view = TextView(this)
        view.gravity = Gravity.CENTER
        view.text = title + "\n" + (circle?.minGroupName ?: intent.getStringExtra(idKey) ?: "")
        setContentView(view)
    }
}

class CircleDetailActivity : CirclePlainActivity("圈子详情")
class CircleNoticeActivity : CirclePlainActivity("圈子公告")
class CircleJoinModelActivity : CirclePlainActivity("加入方式")
class CircleGuardModifyActivity : CirclePlainActivity("守护设置")
class CircleModifyProfileActivity : CirclePlainActivity("修改资料")
class CircleOrderActivity : CirclePlainActivity("圈子订单")
class CircleMemberActivity : CirclePlainActivity("圈子成员")
class CircleWChatSetActivity : CirclePlainActivity("微信设置")
class CircleSignInSettingActivity : CirclePlainActivity("签到设置")
class CircleSignInActivity : CirclePlainActivity("签到")
class CircleJoinActivity : CirclePlainActivity("加入圈子")
class CircleCreateActivity : CirclePlainActivity("创建圈子")

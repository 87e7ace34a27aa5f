/*
 * Handles the server reply after profile edits are saved. On code 0 it stores the raw JSON, parses
 * it into the activity's personalBean and copies the parsed fields onto the activity's
 * userDataBean. It then writes that row to the local database, mirrors a few values into shared
 * preferences and pushes avatar, nickname and level to the Tencent IM profile. Finally it
 * refreshes the screen and the voice-signature views. Code 1001 wipes local user state and opens
 * the login screen, and other codes only toast the server message. userDataBean must already be
 * non-null on the activity, and the loading indicator is hidden on every outcome.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoSession
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao
import com.torteren.secondmoveliveproject.TXKit.IMUserManager
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity
import com.torteren.secondmoveliveproject.base.AppCleaner
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.UserUtils.UserInfoHelper
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import org.json.JSONException
import org.json.JSONObject

/**
 * Every update below writes straight into the activity's public fields and views through this
 * reference.
 */
class SaveUserInfoCallBack(activity: EditDataActivity) : SimpleCallBack<String?>() {
    private val activity: EditDataActivity

    init {
        this.activity = activity
    }

    override fun onSuccess(o: String?) {
        // The indicator is hidden before parsing, so a malformed body, which is only logged below,
        // does not leave it showing.
        activity.hideLoading()
        var jsonObject: JSONObject? = null
        try {
            // The string is parsed here with JSONObject only to read code and msg; Gson parses it
            // again below into the typed bean.
            jsonObject = JSONObject(o)
            val code = jsonObject.getInt("code")
            if (code == 0) {
                UserInfoHelper.saveUserInfo(activity, o)
                val gson = Gson()
                // All later steps read from this new personalBean. Its data object must be
                // present, because a null one throws a NullPointerException that the JSONException
                // catch below does not handle.
                activity.personalBean = gson.fromJson(o, MinePersonalBean::class.java)

                // Opens the DAO for the local user table under the USER_DATA_BEAN name; the 1001
                // branch uses the same lookup.
                val userDataBeanDao: UserDataBeanDao = DaoSession.getInstance(activity, "USER_DATA_BEAN").userDataBeanDao

                // states is set to 1 here but overwritten with the server's states a few lines
                // down, so the server value is what gets stored.
                activity.userDataBean!!.states = 1
                // Fields built with "" + are stored as strings, so a null server value becomes the
                // text "null". Fields assigned directly keep the server's type and nullability.
                activity.userDataBean!!.charmvalue = "" + activity.personalBean!!.data.charmvalue
                activity.userDataBean!!.code = activity.personalBean!!.data.code
                activity.userDataBean!!.createtime = activity.personalBean!!.data.createtime
                activity.userDataBean!!.diamonds = "" + activity.personalBean!!.data.diamonds
                activity.userDataBean!!.dongtai = "" + activity.personalBean!!.data.dongtai
                activity.userDataBean!!.dongtaiall = "" + activity.personalBean!!.data.dongtaiall
                activity.userDataBean!!.endonlinetime = "" + activity.personalBean!!.data.endonlinetime
                activity.userDataBean!!.fansnumall = "" + activity.personalBean!!.data.fansnumall
                activity.userDataBean!!.giftfunction = "" + activity.personalBean!!.data.giftfunction
                activity.userDataBean!!.guanzhu = "" + activity.personalBean!!.data.guanzhu
                activity.userDataBean!!.invitationcode = "" + activity.personalBean!!.data.invitationcode
                activity.userDataBean!!.jinbi = "" + activity.personalBean!!.data.jinbi
                activity.userDataBean!!.loginname = "" + activity.personalBean!!.data.loginname
                activity.userDataBean!!.messagealert = "" + activity.personalBean!!.data.messagealert
                activity.userDataBean!!.mi = "" + activity.personalBean!!.data.mi
                activity.userDataBean!!.nearfunction = "" + activity.personalBean!!.data.nearfunction
                activity.userDataBean!!.onlinestatus = "" + activity.personalBean!!.data.onlinestatus
                activity.userDataBean!!.status = activity.personalBean!!.data.status
                activity.userDataBean!!.pic = "" + activity.personalBean!!.data.pic
                activity.userDataBean!!.sex = "" + activity.personalBean!!.data.sex
                activity.userDataBean!!.shipinstate = "" + activity.personalBean!!.data.shipinstate
                activity.userDataBean!!.shipinzb = "" + activity.personalBean!!.data.shipinzb
                activity.userDataBean!!.states = activity.personalBean!!.data.states
                activity.userDataBean!!.teenagers = "" + activity.personalBean!!.data.teenagers
                activity.userDataBean!!.usercode = "" + activity.personalBean!!.data.usercode
                activity.userDataBean!!.yinpinzb = "" + activity.personalBean!!.data.yinpinzb
                activity.userDataBean!!.address = activity.personalBean!!.data.address
                activity.userDataBean!!.xingxiang = activity.personalBean!!.data.xingxiang
                activity.userDataBean!!.birthday = activity.personalBean!!.data.birthday
                activity.userDataBean!!.mysign = activity.personalBean!!.data.mysign
                activity.userDataBean!!.nick = activity.personalBean!!.data.nick
                activity.userDataBean!!.userId = activity.personalBean!!.data.id
                activity.userDataBean!!.tengxuncode = activity.personalBean!!.data.tengxuncode
                activity.userDataBean!!.fansnum = activity.personalBean!!.data.fansnum
                activity.userDataBean!!.lat = activity.personalBean!!.data.lat
                activity.userDataBean!!.lon = activity.personalBean!!.data.lon
                activity.userDataBean!!.biaoqianname = activity.personalBean!!.data.biaoqianname
                activity.userDataBean!!.nianshouru = activity.personalBean!!.data.nianshouru
                activity.userDataBean!!.shengao = activity.personalBean!!.data.shengao
                activity.userDataBean!!.zhiyename = activity.personalBean!!.data.zhiyename
                activity.userDataBean!!.tizhong = activity.personalBean!!.data.tizhong
                activity.userDataBean!!.isguizu = activity.personalBean!!.data.isguizu
                activity.userDataBean!!.medal = activity.personalBean!!.data.medal
                activity.userDataBean!!.guizutime = activity.personalBean!!.data.guizutime
                activity.userDataBean!!.nobleid = activity.personalBean!!.data.nobleid
                activity.userDataBean!!.headWear = activity.personalBean!!.data.headWear
                activity.userDataBean!!.roomcollectnum = activity.personalBean!!.data.roomcollectnum
                activity.userDataBean!!.iswanshan = activity.personalBean!!.data.iswanshan
                activity.userDataBean!!.issendimg = activity.personalBean!!.data.issendimg
                activity.userDataBean!!.minimgmoney = activity.personalBean!!.data.minimgmoney
                // vipMap must be present in data; isVip is read again below for the IM level.
                activity.userDataBean!!.isVip = activity.personalBean!!.data.vipMap.isVip
                // issendimg and minimgmoney are cached in shared preferences under these keys as
                // well as in the database row.
                SharedPreferencesUtils.saveInt(activity, "isSendFile", activity.personalBean!!.data.issendimg)
                SharedPreferencesUtils.saveString(
                    activity,
                    "isSendFileExplain",
                    activity.personalBean!!.data.minimgmoney
                )
                // This key takes userDataBean.status, which was just copied from the server's
                // status.
                SharedPreferencesUtils.saveInt(
                    activity,
                    "Shimingrenzheng",
                    activity.userDataBean!!.status
                )

                // sex is saved here as an Int, while the database row keeps it as a string built
                // with "" +.
                SharedPreferencesUtils.saveInt(activity, "UserSex", activity.personalBean!!.data.sex)
                // insertOrReplace replaces any row with the same primary key instead of adding a
                // second one.
                userDataBeanDao.insertOrReplace(activity.userDataBean)
                val v2TIMUserFullInfo = V2TIMUserFullInfo()
                // Only a non-empty avatar and nickname are put on the profile object sent to IM;
                // the avatar also goes to IMUserManager.
                if (!TextUtils.isEmpty(activity.personalBean!!.data.pic)) {
                    v2TIMUserFullInfo.setFaceUrl(activity.personalBean!!.data.pic)
                    IMUserManager.getInstance().setAvatar(activity.personalBean!!.data.pic)
                }
                if (!TextUtils.isEmpty(activity.personalBean!!.data.nick)) {
                    v2TIMUserFullInfo.setNickname(activity.personalBean!!.data.nick)
                }
                // isVip is converted with toInt(); a non-numeric value is caught and logged, the
                // level stays unset, and the rest of the save carries on.
                try {
                    v2TIMUserFullInfo.setLevel(activity.personalBean!!.data.vipMap.isVip.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The IM profile update reports through SetSelfInfoCallback and does not hold up
                // the screen refresh below.
                V2TIMManager.getInstance()
                    .setSelfInfo(v2TIMUserFullInfo, SetSelfInfoCallback(this))
                // This is called only after personalBean, userDataBean and the stored row have all
                // been updated.
                activity.refreshUserInfo()
                // userAuthDtoList must be non-null. The loop checks every entry whose authNameEn
                // is VOICE and sets the record button and tips from its status.
                val userAuthDtoList: MutableList<MinePersonalBean.DataBean.UserAuthDtoListBean?>? = activity.personalBean!!.data.userAuthDtoList
                for (j in userAuthDtoList!!.indices) {
                    if (userAuthDtoList[j]!!.authNameEn == "VOICE") {
                        val status = userAuthDtoList[j]!!.status
                        // Status 2 shows the voice signature with a re-record label. Status 1
                        // hides it and makes the button unclickable. Any other status hides it and
                        // offers recording.
                        if (status == 2) {
                            activity.tvRecordVoice.text = "重新录制"
                            activity.tvSignTip.visibility = View.GONE
                            activity.rlVoiceSign.visibility = View.VISIBLE
                        } else if (status == 1) {
                            activity.tvRecordVoice.text = "审核中"
                            activity.tvSignTip.visibility = View.VISIBLE
                            activity.rlVoiceSign.visibility = View.GONE
                            activity.tvRecordVoice.isClickable = false
                        } else {
                            activity.rlVoiceSign.visibility = View.GONE
                            activity.tvSignTip.visibility = View.VISIBLE
                            activity.tvRecordVoice.text = "去录制"
                        }
                    }
                }
                // This check runs after the loop, so a null signatureDto hides rlVoiceSign even
                // when a VOICE status of 2 has just shown it.
                if (activity.personalBean!!.data.signatureDto == null) {
                    activity.rlVoiceSign.visibility = View.GONE
                } else {

                    // With an empty voiceUrl, voiceUrl and the time label keep their previous
                    // values; otherwise seconds of 12 shows as "12s".
                    if (!TextUtils.isEmpty(activity.personalBean!!.data.signatureDto.voiceUrl)) {
                        activity.tvVoiceSignTip.visibility = View.GONE
                        activity.voiceUrl = (activity.personalBean!!.data.signatureDto.voiceUrl)
                        activity.tvTimeLength.text = "" + activity.personalBean!!.data.signatureDto.seconds + "s"
                    }
                }
            } else if (code == 1001) {
                // 1001: clear the local user data and go back to login
                val userDataBeanDao = DaoSession.getInstance(activity, "USER_DATA_BEAN").userDataBeanDao
                userDataBeanDao.deleteAll()
                SharedPreferencesUtils.SharedPreRemove(activity)
                AppCleaner.clearAll()
                activity.startActivity(Intent(activity, QuickLoginActivity::class.java))
                // If msg is missing, getString throws after the wipe and the login start have
                // already run, and the catch only logs it.
                ToastUtils.showToast(jsonObject.getString("msg"))
            } else {
                // Any other code only shows the server's msg and changes no local state.
                ToastUtils.showToast(jsonObject.getString("msg"))
            }
        } catch (e: JSONException) {
            // A body that is not JSON, or that lacks code, ends here with only a log line and no
            // toast.
            e.printStackTrace()
        }
    }

    /**
     * A network or API failure only hides the loading indicator; no message is shown and no local
     * data changes.
     */
    override fun onError(e: ApiException) {
        activity.hideLoading()
    }
}

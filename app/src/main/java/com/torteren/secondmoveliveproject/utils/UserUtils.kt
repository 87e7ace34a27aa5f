/*
 * Stores the user profile as Gson JSON under one preferences key and reads it back. Every bean
 * that getUserInfo returns has a non-null data.
 */
package com.torteren.secondmoveliveproject.utils

import android.content.Context
import com.google.gson.Gson
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.torteren.secondmoveliveproject.bean.MinePersonalBean

class UserUtils {
    /** The signed-in user's profile as the backend last returned it, kept in the preferences. */
    object UserInfoHelper {
        private const val KEY = "userInfo"

        @JvmStatic
        fun getUserInfo(context: Context): MinePersonalBean {
            val json = SharedPreferencesUtils.getString(context, KEY, null)
            val bean = if (json == null) MinePersonalBean() else Gson().fromJson(json, MinePersonalBean::class.java)
            // Callers can read bean.data without a null check. Saving such a bean back stores the
            // empty DataBean as well.
            if (bean.data == null) bean.data = MinePersonalBean.DataBean()
            return bean
        }

        @JvmStatic
        fun saveUserInfo(context: Context, json: String?) {
            SharedPreferencesUtils.saveString(context, KEY, json)
        }

        @JvmStatic
        fun saveUserInfo(context: Context, bean: MinePersonalBean) {
            saveUserInfo(context, Gson().toJson(bean))
        }

        /**
         * getPersonalBean and savePersonalBean are plain aliases of getUserInfo and of the bean
         * overload of saveUserInfo.
         */
        @JvmStatic
        fun getPersonalBean(context: Context): MinePersonalBean = getUserInfo(context)

        @JvmStatic
        fun savePersonalBean(context: Context, bean: MinePersonalBean) = saveUserInfo(context, bean)
    }
}

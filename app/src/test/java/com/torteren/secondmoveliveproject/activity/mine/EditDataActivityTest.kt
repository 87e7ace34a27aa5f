/*
 * Tests EditDataActivity under Robolectric against a StubServer with user 1 signed in: loading the
 * profile, the option lists, each editable field, and the avatar and album uploads. Tests change
 * the server's first user row through me before open(). They check the result in three places: the
 * activity's views and fields, the server row through field(), and the local user table through
 * localUser(). Pickers are answered through Robolectric shadows. pick() answers the
 * MatisseActivity request with file paths, tapRow() and popupClick() act on the latest popup
 * window, and image() writes real PNG files for the uploads.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoSession
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity
import com.torteren.secondmoveliveproject.dialog.DatePickerDialog
import com.torteren.secondmoveliveproject.utils.UserUtils
import com.upload.storage.client.core.Uploader
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.launcher.Host
import stubs.server.StubServer
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class EditDataActivityTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Re-read on every access, so a change made through me before open() is what the activity
     * loads.
     */
    private val me get() = server.db().getAsJsonArray("users")[0].asJsonObject
    /**
     * Returns null when the key is missing or holds JSON null, otherwise the value as a string.
     */
    private fun field(name: String) = me.get(name)?.takeUnless { it.isJsonNull }?.asString
    /**
     * Returns all rows of the local user table in the USER_DATA_BEAN session; tests use single()
     * to require exactly one row.
     */
    private fun localUser() = DaoSession.getInstance(app, "USER_DATA_BEAN").userDataBeanDao.loadAll()

    @Before
    fun setUp() {
        server = Host.startServer()
        Host.signIn(server, 1)
        // Sets Uploader's private static holder to null by reflection, so no instance set during
        // an earlier test carries into this one.
        Uploader::class.java.getDeclaredField("holder").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): EditDataActivity {
        val activity = Robolectric.buildActivity(EditDataActivity::class.java).setup().get()
        Host.awaitNetwork()
        return activity
    }

    /**
     * Measures the list and lays it out at 1080 by 2000 so its layout manager has child views. A
     * position that wasn't laid out returns null, and the !! then fails the test.
     */
    private fun row(rv: RecyclerView, position: Int): View {
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 2000)
        return rv.layoutManager!!.findViewByPosition(position)!!
    }

    /**
     * Takes the row at position in the given list of the latest popup and clicks its tv_sf_or_City
     * view.
     */
    private fun tapRow(popupRv: Int, position: Int) =
        row(shadowOf(app).latestPopupWindow.contentView.findViewById(popupRv), position)
            .findViewById<View>(R.id.tv_sf_or_City).performClick()

    private fun popupClick(id: Int) {
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(id).performClick()
        Host.awaitNetwork()
    }

    /**
     * Clicks view, asserts that it started MatisseActivity for a result, and answers RESULT_OK
     * with the paths under extra_result_selection_path.
     */
    private fun pick(activity: Activity, view: View, vararg paths: String) {
        view.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, started.intent.component!!.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("extra_result_selection_path", arrayListOf(*paths)))
    }

    /**
     * Writes a 40 by 30 ARGB PNG into the cache directory under name, replacing any file already
     * there, and returns its path.
     */
    private fun image(name: String) = File(app.cacheDir, name).also { file ->
        FileOutputStream(file).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    @Test
    fun profileLoadsIntoViewsLocalRowAndIm() {
        // A VOICE auth with status 2 and a 12-second signature make the voice row visible, with
        // the re-record label and a length of 12s.
        me.add("userAuthDtoList", JsonParser.parseString("[{\"authNameEn\":\"VOICE\",\"status\":2}]"))
        me.add("signatureDto", JsonParser.parseString("{\"voiceUrl\":\"v.mp3\",\"seconds\":12}"))
        val activity = open()
        assertEquals("1995-06-01", activity.tv_birthday.text.toString())
        assertEquals("北京市东城区", activity.tv_address.text.toString())
        assertEquals("重新录制", activity.tvRecordVoice.text.toString())
        assertEquals(View.GONE, activity.tvSignTip.visibility)
        assertEquals(View.VISIBLE, activity.rlVoiceSign.visibility)
        assertEquals("12s", activity.tvTimeLength.text.toString())
        assertEquals("v.mp3", activity.voiceUrl)
        // The loaded profile also reaches the local table, the IM self info and the saved user
        // info.
        assertEquals("13800000001", localUser().single().loginname)
        assertEquals(1, localUser().single().states)
        assertEquals("小明", V2TIMManager.getInstance().selfInfo.nickName)
        assertEquals("1995-06-01", UserUtils.UserInfoHelper.getUserInfo(app).data.birthday)
    }

    @Test
    fun voiceUnderReviewAndExpiredSignIn() {
        // Status 1 shows the under-review label, makes it unclickable and hides the voice row.
        me.add("userAuthDtoList", JsonParser.parseString("[{\"authNameEn\":\"VOICE\",\"status\":1}]"))
        val activity = open()
        assertEquals("审核中", activity.tvRecordVoice.text.toString())
        assertEquals(false, activity.tvRecordVoice.isClickable)
        assertEquals(View.GONE, activity.rlVoiceSign.visibility)

        // With a different token on the server row, the next load starts QuickLoginActivity,
        // empties the local table, clears the saved token and shows the expired-login toast.
        me.addProperty("token", "token-other")
        open()
        assertEquals(QuickLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(localUser().isEmpty())
        assertEquals("", SharedPreferencesUtils.getString(app, "token", ""))
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun optionListsLoadAndErrorShowsMessage() {
        val activity = open()
        assertEquals(7, activity.shenGaoList.size)
        assertEquals("40kg", activity.tiZhongList[0])
        assertEquals("5万以下", activity.nianShouRuList[0])
        assertEquals("教育", activity.workList[1].name)
        // Error replies are fed straight to the callbacks. The work reply's message is the latest
        // toast, and neither reply changes the lists loaded before.
        ShenGaoListCallBack(activity).onSuccess("{\"code\":1,\"msg\":\"加载失败\"}")
        WorkListCallBack(activity).onSuccess("{\"code\":2,\"msg\":\"职业加载失败\"}")
        assertEquals("职业加载失败", ShadowToast.getTextOfLatestToast())
        assertEquals(7, activity.shenGaoList.size)
        assertEquals(2, activity.workList.size)
    }

    @Test
    fun birthdayIsPaddedAndSaved() {
        val activity = open()
        activity.tv_birthday.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so 2 means March and the shown and saved text is
        // 1990-03-05, with month and day padded.
        dialog.datePicker.updateDate(1990, 2, 5)
        dialog.tvConfirm.performClick()
        Host.awaitNetwork()
        assertEquals("1990-03-05", activity.tv_birthday.text.toString())
        assertEquals("1990-03-05", field("birthday"))
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())

        // The listener takes the month as given, so 2999, 12, 25 shows 2999-12-25. The future date
        // is answered with a toast and the server still holds 1990-03-05.
        BirthdaySetListener(activity).onDateSet(intArrayOf(2999, 12, 25))
        Host.awaitNetwork()
        assertEquals("2999-12-25", activity.tv_birthday.text.toString())
        assertEquals("生日不能晚于今天", ShadowToast.getTextOfLatestToast())
        assertEquals("1990-03-05", field("birthday"))
    }

    @Test
    fun homeCityJoinsCityAndAreaAndCancelKeepsIt() {
        val activity = open()
        activity.tv_address.performClick()
        // Taps row 1 of each of the three lists; the saved text joins only the city and area
        // names.
        tapRow(R.id.rv_left, 1)
        tapRow(R.id.rv_middle, 1)
        tapRow(R.id.rv_right, 1)
        popupClick(R.id.tv_confirm)
        assertEquals("深圳市福田区", activity.tv_address.text.toString())
        assertEquals("深圳市福田区", field("address"))
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())

        activity.tv_address.performClick()
        // Changing a choice and then cancelling leaves the text as it was.
        tapRow(R.id.rv_middle, 0)
        popupClick(R.id.tv_cancel)
        assertEquals("深圳市福田区", activity.tv_address.text.toString())

        // Gson's asList is a view of the array, so clear() empties the server's cities. Confirming
        // with nothing chosen then toasts instead of saving.
        server.db().getAsJsonArray("cities").asList().clear()
        val empty = open()
        empty.tv_address.performClick()
        popupClick(R.id.tv_confirm)
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun occupationIsSavedAndNoCategoriesToasts() {
        val activity = open()
        activity.tv_work.performClick()
        // Tapping only category row 1 and confirming saves the job 教师, without a tap in a job
        // list.
        tapRow(R.id.rv_left, 1)
        popupClick(R.id.tv_confirm)
        assertEquals("教师", activity.tv_work.text.toString())
        assertEquals("教师", field("zhiye"))

        // An empty job list in the first category, and then no categories at all, both end in the
        // choose-occupation toast on confirm.
        server.db().getAsJsonArray("occupations")[0].asJsonObject.add("zhiyeList", com.google.gson.JsonArray())
        val noJobs = open()
        noJobs.tv_work.performClick()
        popupClick(R.id.tv_confirm)
        assertEquals("请选择职业", ShadowToast.getTextOfLatestToast())

        server.db().getAsJsonArray("occupations").asList().clear()
        val empty = open()
        empty.tv_work.performClick()
        popupClick(R.id.tv_confirm)
        assertEquals("请选择职业", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun heightIsChosenFromItsListAndSaved() {
        val activity = open()
        activity.tv_shengao.performClick()
        // Walks the dialog's views by index. The ListView under its third child takes a click at
        // position 2, which gives 165cm, and the third child of its first child confirms.
        val dialog = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        ((dialog.getChildAt(2) as ViewGroup).getChildAt(0) as ListView).performItemClick(null, 2, 2)
        (dialog.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        Host.awaitNetwork()
        assertEquals("165cm", activity.tv_shengao.text.toString())
        assertEquals("165cm", field("shengao"))
    }

    @Test
    fun avatarUploadsAndSavesEverywhere() {
        val activity = open()
        // The uploaded URL, under server.url() plus files/, is saved on the server, in the local
        // table and in the personal bean.
        pick(activity, activity.image_heard, image("a.png"))
        Host.await { ShadowToast.getTextOfLatestToast() == "头像修改成功" }
        val first = field("pic")!!
        assertTrue(first.startsWith(server.url() + "files/"))
        assertEquals(first, localUser().single().pic)
        assertEquals(first, UserUtils.UserInfoHelper.getPersonalBean(app).data.pic)

        pick(activity, activity.image_heard, image("b.png"))
        // The second upload is detected by the server value changing, and the local row must then
        // match it.
        Host.await { field("pic") != first }
        assertEquals(field("pic"), localUser().single().pic)

        // With the server stopped, the third upload fails and shows the upload-failed toast.
        server.stop()
        pick(activity, activity.image_heard, image("c.png"))
        Host.await { ShadowToast.getTextOfLatestToast() == "上传失败" }
    }

    @Test
    fun albumPhotosCompressUploadAndRebuildGrid() {
        val activity = open()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_photo)
        // Row 0 of the photo grid opens the picker. Two photos give three entries, where the last
        // has no path and shows the add cell at row 2.
        pick(activity, row(rv, 0), image("p1.png"), image("p2.png"))
        Host.await { activity.selectList.size == 3 }
        // The album is saved as comma-joined URLs, and selectList holds the uploaded URL at the
        // matching index.
        val album = field("xingxiang")!!.split(",")
        assertEquals(2, album.size)
        assertEquals(album[1], activity.selectList[1].path)
        assertEquals(null, activity.selectList[2].path)
        assertEquals(field("xingxiang"), localUser().single().xingxiang)
        assertEquals(View.VISIBLE, row(rv, 2).findViewById<TextView>(R.id.tv_add).visibility)
    }

    @Test
    fun albumUploadStartsOnceAndAnyFailureSubmitsNothing() {
        val activity = open()
        // Sets editType 5 and totalCount 2 directly, so two compress results are expected.
        activity.editType = 5
        activity.totalCount = 2
        // A compress error still records one path to upload. With the success that follows, both
        // uploads finish and the album saves two URLs.
        ImageCompressListener(activity, image("o.png")).onError(RuntimeException("bad"))
        assertEquals(1, activity.uploadedPaths.size)
        ImageCompressListener(activity, "").onSuccess(File(image("s.png")))
        Host.await { activity.uploadedCount == 2 }
        assertEquals(2, activity.uploadedUrls.size)
        Host.await { field("xingxiang") != null }
        assertEquals(2, field("xingxiang")!!.split(",").size)

        // After the count is reset, one success and one failure end in the failure toast, and the
        // saved album keeps its two URLs.
        activity.uploadedCount = 0
        AlbumUploadListener(activity).success("http://x/1.png")
        AlbumUploadListener(activity).failure()
        Host.awaitNetwork()
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast())
        assertEquals(2, field("xingxiang")!!.split(",").size)
    }
}

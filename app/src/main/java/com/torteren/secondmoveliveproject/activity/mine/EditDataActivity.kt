/*
 * Lets the signed-in user change profile fields one at a time: each picker writes the chosen value
 * into its row, sets editType and posts that single field through postEdit, which reads the value
 * back from the row or, for album photos, from uploadedUrls. initData starts the user-info and
 * option-list requests together, and their callbacks fill the lists the pickers read. A picker
 * opened before its list arrives shows a toast or an empty popup. Gallery picks go through
 * compression and upload helpers, which report back through the public counters and lists.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.CityJsonBean
import com.torteren.secondmoveliveproject.bean.EditDataWorkBean
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.dialog.DatePickerDialog
import com.torteren.secondmoveliveproject.utils.ImageLoader2
import com.torteren.secondmoveliveproject.utils.PickerImageEngine
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.upload.BaseInitCallback
import com.upload.storage.client.core.Uploader
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import top.zibin.luban.Luban

/**
 * The signed-in user's profile editing: avatar, birthday, home city, occupation, height, weight, income, album photos
 * and the voice-sign row. The helper classes beside it and the adapters act on the members below.
 */
class EditDataActivity : BaseActivity() {
    /**
     * Selects what postEdit sends: 3 tv_birthday, 4 tv_address, 5 the joined uploadedUrls, 9
     * tv_shengao, 10 tv_tizhong, 11 tv_nianshouru, and any other value tv_work.
     */
    var editType = 0
    lateinit var tv_birthday: TextView
    lateinit var tv_address: TextView
    lateinit var tv_work: TextView
    lateinit var tv_shengao: TextView
    lateinit var tv_tizhong: TextView
    lateinit var tv_nianshouru: TextView
    lateinit var image_heard: ImageView
    lateinit var tvRecordVoice: TextView
    lateinit var tvSignTip: View
    lateinit var tvVoiceSignTip: View
    lateinit var rlVoiceSign: View
    lateinit var tvTimeLength: TextView
    var voiceUrl: String? = null
    var personalBean: MinePersonalBean? = null
    val presenter = EditDataPresenter(this)

    /**
     * Album grid data: the loaded photo paths followed by one LocalMedia with no path, which the
     * adapter draws as the add tile.
     */
    val selectList: MutableList<LocalMedia> = ArrayList()
    lateinit var baseRVAdapter: BaseRecyclerAdapter<LocalMedia>
    /**
     * Batch state, reset on every album pick: totalCount is the number picked, uploadedCount
     * counts finished uploads whether they succeed or fail, and uploadFailed records any failure.
     * uploadedUrls collects the returned URLs that postEdit joins for type 5.
     */
    val uploadedPaths: MutableList<String> = ArrayList()
    val uploadedUrls: MutableList<String> = ArrayList()
    var totalCount = 0
    var uploadedCount = 0
    var uploadFailed = false

    /**
     * Filled by the list callbacks started in initData; showOptions will not open while its list
     * is empty.
     */
    var shenGaoList: MutableList<String> = ArrayList()
    var tiZhongList: MutableList<String> = ArrayList()
    var nianShouRuList: MutableList<String> = ArrayList()

    /**
     * Occupation picker state: workList holds the groups, and jobList holds the entries of the
     * group at selectedWorkIndex.
     */
    var workList: MutableList<EditDataWorkBean.DataBean> = ArrayList()
    val jobList: MutableList<EditDataWorkBean.DataBean.ZhiyeListBean> = ArrayList()
    var selectedWorkIndex = 0
    var selectedJobIndex = 0
    lateinit var jobAdapter: JobAdapter

    /**
     * City picker state: provinceList comes from the city request in initData, while cityList and
     * areaList hold the children of the selected province and city.
     */
    val provinceList: MutableList<CityJsonBean.DataBean.ListBean> = ArrayList()
    val cityList: MutableList<CityJsonBean.DataBean.ListBean.CitiesListBean> = ArrayList()
    val areaList: MutableList<CityJsonBean.DataBean.ListBean.CitiesListBean.AreaListBean> = ArrayList()
    var selectedProvince = 0
    var selectedCityIndex = 0
    var selectedAreaIndex = 0
    lateinit var cityAdapter: CityListAdapter
    lateinit var areaAdapter: AreaListAdapter

    override fun getLayoutId() = R.layout.activity_edit_data

    /**
     * The height, weight and income rows share showOptions and differ only in list, title, edit
     * type and target row.
     */
    override fun initView() {
        tv_birthday = findViewById(R.id.tv_birthday)
        tv_address = findViewById(R.id.tv_address)
        tv_work = findViewById(R.id.tv_work)
        tv_shengao = findViewById(R.id.tv_shengao)
        tv_tizhong = findViewById(R.id.tv_tizhong)
        tv_nianshouru = findViewById(R.id.tv_nianshouru)
        image_heard = findViewById(R.id.image_heard)
        tvRecordVoice = findViewById(R.id.tvRecordVoice)
        tvSignTip = findViewById(R.id.tvSignTip)
        tvVoiceSignTip = findViewById(R.id.tvVoiceSignTip)
        rlVoiceSign = findViewById(R.id.rlVoiceSign)
        tvTimeLength = findViewById(R.id.tvTimeLength)
        tv_birthday.setOnClickListener { DatePickerDialog(this, BirthdaySetListener(this)).show() }
        tv_address.setOnClickListener { showCityPicker() }
        tv_work.setOnClickListener { showWorkPicker() }
        tv_shengao.setOnClickListener { showOptions(shenGaoList, "身高", 9, tv_shengao) }
        tv_tizhong.setOnClickListener { showOptions(tiZhongList, "体重", 10, tv_tizhong) }
        tv_nianshouru.setOnClickListener { showOptions(nianShouRuList, "年收入", 11, tv_nianshouru) }
        image_heard.setOnClickListener { pickImages(1, REQUEST_AVATAR) }
        // The trailing entry with no path must exist before the adapter is built, so the grid
        // always shows at least the add tile.
        selectList.add(LocalMedia())
        baseRVAdapter = object : BaseRecyclerAdapter<LocalMedia>(this, selectList) {
            override fun getLayoutId(viewType: Int) = R.layout.item_edit_photo

            override fun onBind(holder: BaseViewHolder, position: Int) {
                val path = list[position].path
                ImageLoader2.loadImage(this@EditDataActivity, path, holder.getImageView(R.id.iv_photo))
                // A null path marks the add tile, which shows the add label and opens the gallery
                // for up to nine images. Photo cells get a null click listener, which clears any
                // listener left on a recycled holder.
                holder.getView(R.id.tv_add).visibility = if (path == null) View.VISIBLE else View.GONE
                holder.itemView.setOnClickListener(if (path == null) View.OnClickListener { pickImages(9, REQUEST_ALBUM) } else null)
            }
        }
        val rvPhoto = findViewById<RecyclerView>(R.id.rv_photo)
        rvPhoto.layoutManager = GridLayoutManager(this, 3)
        rvPhoto.adapter = baseRVAdapter
    }

    /**
     * Starts every loading request at once, with no order between them; only the user-info request
     * sends the access token. A failed city request leaves the city picker empty without a
     * message.
     */
    override fun initData() {
        showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_getUserInfo).accessToken(true).execute(SaveUserInfoCallBack(this))
        EasyHttp.post(BaseNetWorkAllApi.APP_shengaoList).execute(ShenGaoListCallBack(this))
        EasyHttp.post(BaseNetWorkAllApi.APP_tizhongList).execute(TiZhongListCallBack(this))
        EasyHttp.post(BaseNetWorkAllApi.APP_nianshouruList).execute(NianShouRuListCallBack(this))
        EasyHttp.post(BaseNetWorkAllApi.APP_zhiyeList).execute(WorkListCallBack(this))
        EasyHttp.post(BaseNetWorkAllApi.APP_cityList).execute(object : SimpleCallBack<String>() {
            override fun onSuccess(result: String) {
                val bean = Gson().fromJson(result, CityJsonBean::class.java)
                if (bean.data != null) provinceList.addAll(bean.data.list)
            }

            override fun onError(e: ApiException) {}
        })
    }

    /**
     * personalBean must be set before this runs, or the !! throws. xingxiang is split on commas
     * with empty pieces dropped, so "a.jpg,,b.jpg," gives two photos, and a null xingxiang leaves
     * just the add tile.
     */
    fun refreshUserInfo() {
        val data = personalBean!!.data
        ImageLoader2.loadImage(this, data.pic, image_heard)
        tv_birthday.text = data.birthday
        tv_address.text = data.address
        tv_work.text = data.zhiyename
        tv_shengao.text = data.shengao
        tv_tizhong.text = data.tizhong
        tv_nianshouru.text = data.nianshouru
        selectList.clear()
        data.xingxiang?.split(",")?.filter { it.isNotEmpty() }?.forEach { selectList.add(LocalMedia().apply { path = it }) }
        selectList.add(LocalMedia())
        baseRVAdapter.notifyDataSetChanged()
    }

    /** Sends the edit of editType; the reply may rebuild the album (SubmitEditCallBack). */
    fun submitEdit() = postEdit(SubmitEditCallBack(this))

    /** Sends the edit of editType; the reply's message is shown (SaveEditDataCallBack). */
    fun saveEditData() = postEdit(SaveEditDataCallBack(this))

    private fun postEdit(callBack: SimpleCallBack<Any>) {
        // The value is read from the row text the picker just wrote, so the row must be updated
        // before the post. For example, editType 5 with URLs u1 and u2 sends "u1,u2".
        val value = when (editType) {
            3 -> tv_birthday.text
            4 -> tv_address.text
            5 -> uploadedUrls.joinToString(",")
            9 -> tv_shengao.text
            10 -> tv_tizhong.text
            11 -> tv_nianshouru.text
            else -> tv_work.text
        }.toString()
        showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_editData).accessToken(true)
            .params("type", editType.toString()).params("value", value).execute(callBack)
    }

    private fun showCityPicker() {
        // The children are filled only on the first open after the provinces load, using the saved
        // indices. New adapters are built on every open and kept in the fields so that code
        // outside this method can reach them.
        if (cityList.isEmpty() && provinceList.isNotEmpty()) {
            cityList.addAll(provinceList[selectedProvince].citiesList)
            areaList.addAll(cityList[selectedCityIndex].areaList)
        }
        cityAdapter = CityListAdapter(this, this, cityList)
        areaAdapter = AreaListAdapter(this, this, areaList)
        val popup = showPicker(ProvinceListAdapter(this, this, provinceList), cityAdapter, areaAdapter)
        popup.contentView.findViewById<View>(R.id.tv_cancel).setOnClickListener(DismissCityPopupListener(this, popup))
        popup.contentView.findViewById<View>(R.id.tv_confirm).setOnClickListener(CityConfirmListener(this, popup))
    }

    private fun showWorkPicker() {
        // This uses the same first-open fill as the city picker; the null third adapter hides the
        // right column.
        if (jobList.isEmpty() && workList.isNotEmpty()) jobList.addAll(workList[selectedWorkIndex].zhiyeList)
        jobAdapter = JobAdapter(this, this, jobList)
        val popup = showPicker(WorkAdapter(this, this, workList), jobAdapter, null)
        popup.contentView.findViewById<View>(R.id.tv_cancel).setOnClickListener(DismissWorkPopupListener(this, popup))
        popup.contentView.findViewById<View>(R.id.tv_confirm).setOnClickListener(WorkConfirmListener(this, popup))
    }

    /** Offers a loaded list as one column; the chosen entry is shown in the row and saved as the edit of type. */
    private fun showOptions(list: List<String>, title: String, type: Int, row: TextView) {
        // An empty list means its request has not returned or has failed, so a toast appears
        // instead of the picker.
        if (list.isEmpty()) return ToastUtils.showToast("请选择$title")
        // The callback receives an index into list; editType is set before saveEditData because
        // postEdit reads it.
        val builder = OptionsPickerBuilder(this) { chosen, _, _ ->
            editType = type
            row.text = list[chosen]
            saveEditData()
        }
        builder.mPickerOptions.textContentTitle = title
        OptionsPickerView<String>(builder.mPickerOptions).apply { setPicker(list, null, null) }.show()
    }

    /**
     * Fills the left, middle and right columns in that order from the adapters, and a null adapter
     * hides its column. Callers pass three adapters, null included, since each index is read.
     */
    private fun showPicker(vararg adapters: RecyclerView.Adapter<*>?): PopupWindow {
        val view = layoutInflater.inflate(R.layout.popup_picker, null)
        intArrayOf(R.id.rv_left, R.id.rv_middle, R.id.rv_right).forEachIndexed { i, id ->
            val rv = view.findViewById<RecyclerView>(id)
            rv.layoutManager = LinearLayoutManager(this)
            rv.adapter = adapters[i]
            if (adapters[i] == null) rv.visibility = View.GONE
        }
        val popup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        return popup
    }

    private fun pickImages(max: Int, requestCode: Int) {
        Matisse.from(this).choose(MimeType.ofImage()).maxSelectable(max).imageEngine(PickerImageEngine()).forResult(requestCode)
    }

    /**
     * The selected paths come back as a string list extra; a cancelled or empty pick returns
     * before loading is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val paths = data?.getStringArrayListExtra("extra_result_selection_path")
        if (paths.isNullOrEmpty()) return
        showLoading()
        // The avatar uses only the first path. It uploads at once if the uploader is ready;
        // otherwise it waits for init through AvatarUploadInitCallback.
        if (requestCode == REQUEST_AVATAR) {
            if (Uploader.isInit()) Uploader.getHolder().upload("image/", paths[0], AvatarUploadListener(this))
            else Uploader.init(uploadUrl(), AvatarUploadInitCallback(this, paths[0]))
            return
        }
        // The batch state is reset before any compression starts. For example, three picks give
        // totalCount 3, and the total check fires when uploadedCount reaches 3.
        editType = 5
        totalCount = paths.size
        uploadedCount = 0
        uploadFailed = false
        uploadedPaths.clear()
        uploadedUrls.clear()
        for (path in paths) Luban.with(this).load(path).setCompressListener(ImageCompressListener(this, path)).launch()
    }

    fun onImageUploaded(url: String) = presenter.savePic(url)

    /**
     * Starts one upload per entry in uploadedPaths. If the uploader is not ready, init is started
     * and the uploads are issued right after it, without waiting for its callback.
     */
    fun uploadImages() {
        if (!Uploader.isInit()) Uploader.init(uploadUrl(), BaseInitCallback())
        for (path in uploadedPaths) Uploader.getHolder().upload("image/", path, AlbumUploadListener(this))
    }

    /**
     * Marks the batch as failed, so a later success does not submit, and hides loading at the
     * first failure.
     */
    fun onUploadFailed() {
        uploadFailed = true
        hideLoading()
    }

    /**
     * The upload endpoint is built on the HTTP client's base URL, so both point at the same
     * server.
     */
    private fun uploadUrl() = EasyHttp.getBaseUrl() + BaseNetWorkAllApi.APP_UPLOAD

    companion object {
        /**
         * These request codes tell the single avatar pick apart from the album pick in
         * onActivityResult.
         */
        private const val REQUEST_AVATAR = 1
        private const val REQUEST_ALBUM = 2
    }
}

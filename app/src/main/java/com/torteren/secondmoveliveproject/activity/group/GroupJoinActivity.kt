/*
 * Shows a circle (group) to a user before joining and handles a free or paid join, with payment
 * through WeChat Pay or Alipay. onCreate reads the intent extras and asks GroupViewModel for the
 * group info. onGroupInfoLoaded then either sends an existing member straight into the group chat,
 * or fills the page and posts a preview request whose result arrives in onPreviewLoaded. Each
 * server result comes back through a LiveData on groupVM, and each is wired in onCreate to one
 * handler here. Payment results return either through mHandler (Alipay) or through onWxPayEvent
 * (WeChat), and both reload the group info. State shared across these steps is groupInfo, isFree,
 * and the selected flags on ivWchat and ivZfb.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.by.im.event.QuitGroupEvent
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.adapter.group.GroupSignAdapter
import com.torteren.secondmoveliveproject.adapter.group.GroupUserAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import com.torteren.secondmoveliveproject.databinding.ActivityGroupJoinBinding
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel
import com.torteren.secondmoveliveproject.viewmodel.GroupViewModel
import com.torteren.secondmoveliveproject.viewmodel.GroupViewModel.ApplyFreeJoinCallback
import com.torteren.secondmoveliveproject.viewmodel.GroupViewModel.ApplyPayJoinCallback
import com.torteren.secondmoveliveproject.viewmodel.GroupViewModel.GroupPreviewCallback
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.PayResult
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.UserUtils.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.WeChatPayHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupJoinActivity : BaseActivityNew() {
    private lateinit var binding: ActivityGroupJoinBinding

    private lateinit var groupVM: GroupViewModel
    private lateinit var circleViewModel: CircleViewModel
    /**
     * Set from the intent; with role it decides which member-only controls show, and it changes
     * what happens when the user has already joined.
     */
    private var fromCircle = false
    /**
     * A value of 2 hides both the quit and earnings rows when the page is opened from a circle.
     */
    private var role = 0
    private lateinit var userAdapter: GroupUserAdapter
    private lateinit var signAdapter: GroupSignAdapter
    private var groupInfo: GroupInfoBean? = null
    private var isFree = false     //判断是否免费加入
    /**
     * Built in onCreate and used only when a paid order comes back while WeChat is the selected
     * method.
     */
    private var wxPayHelper: WeChatPayHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupJoinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.clEnter)
        // Needed so onWxPayEvent receives WeChat Pay results; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)

        // WeChat is preselected, so a paid join has a method even if the user never taps a payment
        // row.
        binding.ivWchat.isSelected = true
        wxPayHelper = WeChatPayHelper(this)
        circleViewModel = CircleViewModel()
        groupVM = GroupViewModel()
        // 观察数据
        groupVM.previewData.observe(this) { onPreviewLoaded(it) }
        groupVM.groupInfoData.observe(this) { onGroupInfoLoaded(it) }
        groupVM.payOrderData.observe(this) { onPayOrderResult(it) }
        groupVM.joinRequestData.observe(this) { onJoinRequestSubmitted(it) }
        groupVM.quitGroupData.observe(this) { onQuitGroupResult(it) }
        binding?.let { binding ->
            binding.ivBack.setOnClickListener { onBackClicked(it) }
            binding.tvSave.setOnClickListener { onJoinClicked(it) }
            binding.llWchat.setOnClickListener { onWechatSelected(it) }
            binding.llZfb.setOnClickListener { onAlipaySelected(it) }
            binding.llQuit.setOnClickListener { onQuitClicked(it) }
        }
        userAdapter = GroupUserAdapter()
        binding.rvUser.adapter = userAdapter
        // Online members are laid out five per row.
        binding.rvUser.layoutManager = GridLayoutManager(this, 5)

        signAdapter = GroupSignAdapter(this@GroupJoinActivity)
        binding.rvSign.adapter = signAdapter
        binding.rvSign.layoutManager = LinearLayoutManager(this@GroupJoinActivity)

        fromCircle = intent.getBooleanExtra("circle_from", false)
        role = intent.getIntExtra("circle_role", 0)
        // Without a circle_id nothing is requested, and the page stays unfilled.
        val shortId = intent.getStringExtra("circle_id") ?: return
        groupVM.loadGroupInfo(shortId)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sent as the preview page number; while it is 1, each preview result replaces the sign-in
     * list instead of appending to it.
     */
    private var page = 1

    private fun onPreviewLoaded(wrapperBean: WrapperBean<GroupPreviewBean>) {
        if (wrapperBean.code == 0) {
            // 加载在线用户
            userAdapter.list.clear()
            // Only members whose onlinestatus is 1 are shown.
            userAdapter.list.addAll(wrapperBean.data.allGroupUser.filter { it.onlinestatus == 1 })
            userAdapter.notifyDataSetChanged()

            // 加载任务数据
            wrapperBean.data.rongMinGroupJackpot?.let { jackpot ->
                binding.tvModel.text = when (jackpot.taskType) {
                    // taskType 1 means an image-and-text post, 3 a voice post, and any other value
                    // falls through to a video post.
                    1 -> "发布图文帖子"
                    3 -> "发布语音帖子"
                    else -> "发布视频帖子"
                }
                binding.tvBrowserNum.text = "${jackpot.visitNum}"
                binding.tvSignInNum.text = "${jackpot.signinNum}"
                binding.tvOnlienNum.text = "${jackpot.onlineNum}"
                binding.tvDiamond.text = "${jackpot.surplusDia}"
                // Users with sex 2 see the woManDia pool; every other value sees manDia.
                if (UserInfoHelper.getUserInfo(this@GroupJoinActivity).data.sex == 2) {
                    binding.tvPrizePool.text = "${jackpot.woManDia}"
                } else {
                    binding.tvPrizePool.text = "${jackpot.manDia}"
                }
                // The bar's maximum is the total diamonds and its progress is what remains. For
                // example, surplus 30 and received 70 give a max of 100 and a bar 30% full.
                binding.pbDiamond.max = jackpot.surplusDia + jackpot.receiveDia
                binding.pbDiamond.progress = jackpot.surplusDia
            }

            // 加载签到用户
            if (page == 1) signAdapter.list.clear()
            signAdapter.list.addAll(wrapperBean.data.signInList)
            signAdapter.notifyDataSetChanged()
        } else {
            ToastUtils.showToast(wrapperBean.msg)
        }
    }

    /**
     * Runs on every group info load: the first one from onCreate, and the reloads after a join or
     * payment.
     */
    private fun onGroupInfoLoaded(wrapperBean: WrapperBean<GroupInfoBean>) {
        if (wrapperBean.code == 0) {
            val data = wrapperBean.data
            groupInfo = data
            // A successful response with no data leaves the page untouched.
            if (groupInfo == null) return
            if (fromCircle) {
                if (role == 2) {
                    binding.llQuit.visibility = View.GONE
                    binding.llEarnings.visibility = View.GONE
                } else {
                    // A member (isJoin 2) arriving from a circle gets the quit row; other isJoin
                    // values keep the layout's default visibility.
                    if (groupInfo!!.isJoin == 2) {
                        binding.llQuit.visibility = View.VISIBLE
                        binding.llEarnings.visibility = View.GONE
                    }
                }
            } else {
                // Outside the circle flow, an existing member skips this page. Their
                // societyShortId is stored if blank, RESULT_OK is returned, and the group chat
                // opens with chatType 2.
                if (groupInfo!!.isJoin == 2) {
                    val user = UserInfoHelper.getUserInfo(this@GroupJoinActivity)
                    if (user.data.societyShortId.isNullOrBlank()) {
                        val newData = UserInfoHelper.getUserInfo(this@GroupJoinActivity)
                        newData.data.societyShortId = groupInfo!!.shortId
                        UserInfoHelper.saveUserInfo(this@GroupJoinActivity, newData)
                    }
                    setResult(RESULT_OK)
                    // finish() does not end this method, so the chat launch below still runs
                    // before the return.
                    finish()
                    val bundle = Bundle()
                    bundle.putInt("chatType", 2)
                    bundle.putString("chatId", "${groupInfo!!.id}")
                    bundle.putString("chatName", groupInfo!!.minGroupName)
                    bundle.putString("faceUrl",groupInfo!!.groupHeads)
                    TUICore.startActivity("GroupChatActivity",bundle)
                    return
                }
            }

            // The preview asks for 10 sign-in entries of the current page, and its response goes
            // to groupVM through GroupPreviewCallback.
            val map: MutableMap<String, Any?> = HashMap()
            map["userId"] = "${UserInfoHelper.getUserInfo(this).data.id}"
            map["societyId"] = "${groupInfo?.id}"
            map["page"] = page
            map["pageSize"] = 10
            EasyHttp.post(BaseNetWorkAllApi.GROUP_PREVIEW_DETAIL).upJson(Gson().toJson(map))
                .execute(GroupPreviewCallback(groupVM))

            // 设置界面数据
            ImageLoader.loadImage(groupInfo!!.groupHeads, binding.ivCover)
            binding.tvIntro.text = groupInfo!!.content
            binding.tvTitle.text = groupInfo!!.minGroupName
            binding.tvCircleId.text = "ID: ${groupInfo!!.shortId}"
            // isMoney 1 makes the join free. Otherwise sex 1 checks nanMoney, sex 2 checks
            // nvMoney, and any other sex is free. A price counts as free when it is blank or
            // exactly "0" or "0.0". Example: isMoney 0, sex 1, nanMoney "9.9" gives not free, so
            // the price and payment rows show.
            isFree = if (groupInfo!!.isMoney != 1) {
                if (UserInfoHelper.getUserInfo(this).data.sex == 1) {
                    groupInfo!!.nanMoney.isNullOrBlank() || groupInfo!!.nanMoney == "0" || groupInfo!!.nanMoney == "0.0"
                } else if (UserInfoHelper.getUserInfo(this).data.sex == 2) {
                    groupInfo!!.nvMoney.isNullOrBlank() || groupInfo!!.nvMoney == "0" || groupInfo!!.nvMoney == "0.0"
                } else {
                    true
                }
            } else {
                true
            }
            if (isFree) {
                binding.tvPrice.visibility = View.GONE
                binding.llPay.visibility = View.GONE
            } else {
                binding.tvPrice.visibility = View.VISIBLE
                binding.llPay.visibility = View.VISIBLE
                // Any sex other than 1 shows nvMoney.
                if (UserInfoHelper.getUserInfo(this).data.sex == 1) {
                    binding.tvPrice.text = groupInfo!!.nanMoney
                } else {
                    binding.tvPrice.text = groupInfo!!.nvMoney
                }
            }
        } else {
            ToastUtils.showToast(wrapperBean.msg)
        }
    }

    /**
     * Chooses the payment SDK by which icon is selected when the order arrives, not when join was
     * tapped.
     */
    private fun onPayOrderResult(wrapperBean: WrapperBean<*>) {
        if (wrapperBean.code == 0) {
            try {
                val gson = Gson()
                if (binding?.ivWchat!!.isSelected) {
                    val wxPayBean: WXPayBean.DataBean =
                        gson.fromJson(Gson().toJson(wrapperBean.data), WXPayBean.DataBean::class.java)
                    wxPayHelper?.pay(
                        wxPayBean.partnerid + "",
                        wxPayBean.prepayid + "",
                        wxPayBean.packageX + "",
                        wxPayBean.noncestr + "",
                        wxPayBean.timestamp + "",
                        wxPayBean.sign + ""
                    )
                } else if (binding!!.ivZfb.isSelected) {
                    // PayTask.payV2 blocks until Alipay finishes, so it runs on a new thread. Its
                    // result map goes back to the main thread through mHandler as an SDK_PAY_FLAG
                    // message.
                    val payRunnable = Runnable {
                        // The Alipay order string is taken as data's toString().
                        val orderInfo: String = wrapperBean.data.toString()
                        val payTask = PayTask(this)
                        val result = payTask.payV2(orderInfo, true)
                        val msg = Message()
                        msg.what = SDK_PAY_FLAG
                        msg.obj = result
                        mHandler.sendMessage(msg)
                    }
                    val payThread = Thread(payRunnable)
                    payThread.start()
                }
            } catch (e: Exception) {
                // A parse or SDK failure here is only printed; the user sees no message.
                e.printStackTrace()
            }
        } else {
            ToastUtils.showToast(wrapperBean.msg)
        }
    }

    private fun onJoinRequestSubmitted(wrapperBean: WrapperBean<*>) {
        if (wrapperBean.code == 0) {
            // On success the group info is reloaded and the page closes right after.
            groupInfo?.let { groupVM.loadGroupInfo(it.shortId) }
            ToastUtils.showToast("已申请加入店铺")
            finish()
        } else {
            ToastUtils.showToast(wrapperBean.msg)
        }
    }

    private fun onQuitGroupResult(wrapperBean: WrapperBean<*>) {
        // The server message is shown whether the quit succeeded or not.
        ToastUtils.showToast(wrapperBean.msg)
        if (wrapperBean.code == 0) {
            finish()
            // Posted after finishing, so other subscribers can react to the user leaving.
            EventBus.getDefault().post(QuitGroupEvent())
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onJoinClicked(view: View) {
        // Taps are ignored until the group info has loaded.
        if (groupInfo == null) return
        // Free joins send only userId and shortId; paid joins also send the method, and their
        // order comes back through onPayOrderResult.
        if (isFree) {
            val shortId = "${groupInfo!!.shortId}"
            val map: MutableMap<String, Any?> = java.util.HashMap()
            map["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.id
            map["shortId"] = shortId
            EasyHttp.post(BaseNetWorkAllApi.APPLY_GROUP_FREE_JOIN).upJson(Gson().toJson(map))
                .execute(ApplyFreeJoinCallback(groupVM))
        } else {
            if (binding?.ivWchat!!.isSelected || binding?.ivZfb!!.isSelected) {
                val shortId = "${groupInfo!!.shortId}"
                val map: MutableMap<String, Any?> = java.util.HashMap()
                // type 1 asks for a WeChat order and 2 for an Alipay order.
                val payWay = if (binding?.ivWchat!!.isSelected) 1 else 2
                map["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.id
                map["shortId"] = shortId
                map["type"] = payWay
                EasyHttp.post(BaseNetWorkAllApi.APPLY_GROUP_PAY_JOIN).upJson(Gson().toJson(map))
                    .execute(ApplyPayJoinCallback(groupVM))
            } else {
                // Reached only when neither payment icon is selected.
                ToastUtils.showToast("请选择支付方式")
            }
        }
    }

    private fun onWechatSelected(view: View) {
        // Keeps the two methods mutually exclusive, because onPayOrderResult checks WeChat first.
        binding.ivWchat.isSelected = true
        binding.ivZfb.isSelected = false
    }

    private fun onAlipaySelected(view: View) {
        binding.ivWchat.isSelected = false
        binding.ivZfb.isSelected = true
    }

    /**
     * Does nothing before group info has loaded; the outcome arrives in onQuitGroupResult.
     */
    private fun onQuitClicked(view: View) {
        if (groupInfo != null) {
            groupVM.quitGroup("${groupInfo!!.id}")
        }
    }

    /**
     * Created while the activity is being constructed, so it handles messages on the main thread.
     * That lets it update the page from the Alipay thread's result.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultStatus = payResult.resultStatus
                    // Only resultStatus "9000" counts as paid. That reloads the group info, which
                    // should now show the user as a member, and tells circle lists to refresh.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        groupInfo?.let {
                            groupVM.loadGroupInfo(it.shortId)
                            EventBus.getDefault().post(CircleRefreshListEvent("${it.id}"))
                        }
                    } else {
                        Log.e("===支付失败===", "==${payResult}")
                        ToastUtil.toastLongMessage("支付失败")
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayEvent(event: WxPayEvent) {
        // A false result is ignored without a message; a true one triggers the same refresh as a
        // successful Alipay payment.
        if (event.isResult) {
            groupInfo?.let {
                groupVM.loadGroupInfo(it.shortId)
                EventBus.getDefault().post(CircleRefreshListEvent("${it.id}"))
            }
        }
    }

    companion object {
        // Message code for the Alipay result handed to mHandler
        private const val SDK_PAY_FLAG = 10001
    }
}

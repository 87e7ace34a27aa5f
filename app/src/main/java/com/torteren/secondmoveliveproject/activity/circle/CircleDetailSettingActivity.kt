/*
 * Shows the settings screen for the circle passed in the launching intent under "data". From it
 * the user can open related screens, share an invite, or leave or dissolve the circle. onCreate
 * wires two view models: quit results flow into onQuitResult, and a statistics request posted
 * through EasyHttp feeds circleListVM.statisticsData, which fills a three-column grid. The current
 * CircleBean lives in the circle field, which updateViews and updateRoleVisibility read. A
 * CircleInfoChangeEvent replaces that bean and redraws the screen, while a successful quit posts a
 * CircleQuitEvent and closes the screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.adapter.circle.CircleSettingAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleStatisticsBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleSettingBinding
import com.torteren.secondmoveliveproject.dialog.CircleInviteDialog
import com.torteren.secondmoveliveproject.dialog.circle.CircleSetMoreDialog
import com.torteren.secondmoveliveproject.dialog.circle.VerifyCodeDialog
import com.torteren.secondmoveliveproject.viewmodel.CircleListViewModel
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.UserUtils.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleDetailSettingActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleSettingBinding
    /**
     * Set from the intent extra and later replaced by CircleInfoChangeEvent; updateViews returns
     * early while it is null.
     */
    private var circle: CircleBean? = null
    private lateinit var vm: CircleViewModel
    private lateinit var circleListVM: CircleListViewModel
    private lateinit var adapter: CircleSettingAdapter
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.llRoot)
        
        // Registration here is paired with unregister in onDestroy, so messageEvent only receives
        // events while this activity exists.
        EventBus.getDefault().register(this)
        
        circleListVM = CircleListViewModel()
        vm = CircleViewModel()
        
        // Both observers are bound to this activity's lifecycle, so their callbacks are only
        // delivered while it is active.
        vm.quitResult.observe(this) { onQuitResult(it) }
        circleListVM.statisticsData.observe(this) { onStatisticsLoaded(it) }
        
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.ivModifyInfo.setOnClickListener { openModifyProfile(it) }
        binding.llOrder.setOnClickListener { openOrder(it) }
        binding.ivMore.setOnClickListener { showQuitDialog(it) }
        binding.llMember.setOnClickListener { openMembers(it) }
        binding.llWx.setOnClickListener { openWChatSet(it) }
        binding.llManager.setOnClickListener { openManage(it) }
        binding.tvShare.setOnClickListener { showInviteDialog(it) }
        binding.llSignIn.setOnClickListener { openSignInSetting(it) }
        
        adapter = CircleSettingAdapter()
        binding.rvStatistics.adapter = adapter
        // Three columns hold the ten statistics items as three full rows plus a fourth row with
        // one item.
        binding.rvStatistics.layoutManager = GridLayoutManager(this, 3)
        
        // The extra is cast directly to CircleBean, so an extra of any other type throws a
        // ClassCastException.
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            circle = data as CircleBean
            
            // Only role 2 loads the income statistics
            if (circle!!.role == 2) {
                // The JSON body carries the logged-in user's id and the circle id;
                // StatisticsCallback hands the response to circleListVM, whose statisticsData
                // observer runs onStatisticsLoaded.
                val params = HashMap<String, Any>()
                params["userId"] = UserInfoHelper.getUserInfo(this).data.id
                params["groupId"] = circle!!.id
                EasyHttp.post(BaseNetWorkAllApi.CIRCLE_STATISTICS)
                    .upJson(Gson().toJson(params))
                    .execute(CircleListViewModel.StatisticsCallback(circleListVM))
            }
        }
        
        // Runs even without the extra; updateViews then returns at once and the layout keeps its
        // defaults.
        updateViews()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    
    /**
     * Code 0 is treated as success. The event's second argument is true when the logged-in user
     * created the circle, which lets listeners tell a dissolve from a plain quit. Any other code
     * only shows the server message and keeps the screen open.
     */
    private fun onQuitResult(bean: WrapperBean<*>) {
        if (bean.code == 0) {
            val id = circle!!.id
            EventBus.getDefault().post(CircleQuitEvent(id, circle!!.userId == UserInfoHelper.getUserInfo(this).data.id))
            finish()
        } else {
            ToastUtils.showToast(bean.msg.toString())
        }
    }
    
    /**
     * The list is cleared before it is refilled, so repeated loads replace the grid rather than
     * append to it. Each missing field is shown as "0", and the ten entries always appear in this
     * fixed order. bean.data is cast to CircleStatisticsBean without a check.
     */
    private fun onStatisticsLoaded(bean: WrapperBean<*>) {
        if (bean.code == 0) {
            val stat = bean.data as CircleStatisticsBean
            adapter.list.clear()
            adapter.list.add(CircleSettingAdapter.StatItem("全部付费用户", stat.allPayUser ?: "0"))
            adapter.list.add(CircleSettingAdapter.StatItem("累计总收入", stat.allMoney ?: "0"))
            adapter.list.add(CircleSettingAdapter.StatItem("累计守护收入", stat.allGuardMoney ?: "0"))
            adapter.list.add(CircleSettingAdapter.StatItem("累计付费相册收入", stat.allTrendsMoney ?: "0"))
            adapter.list.add(CircleSettingAdapter.StatItem("累计解锁微信收入", stat.allWechatMoney ?: "0"))
            adapter.list.add(CircleSettingAdapter.StatItem("累计会员提成", stat.allVipMoney ?: "0"))
            adapter.list.add(CircleSettingAdapter.StatItem("累计钻石提成", stat.allDiaMoney ?: "0"))
            adapter.list.add(CircleSettingAdapter.StatItem("累计进他人圈提成", stat.allJoinOtherMoney ?: "0"))
            adapter.list.add(CircleSettingAdapter.StatItem("昨日收入", stat.yesterdayMoney ?: "0"))
            adapter.list.add(CircleSettingAdapter.StatItem("过去七日收入", stat.sevenDayMoney ?: "0"))
            // The whole list was replaced, so every cell is redrawn.
            adapter.notifyDataSetChanged()
        } else {
            ToastUtils.showToast(bean.msg.toString())
        }
    }
    
    private fun onBackClick(v: View) {
        finish()
    }
    
    private fun openModifyProfile(v: View) {
        startActivity(
            Intent(this, CircleModifyProfileActivity::class.java)
                .putExtra("data", circle)
        )
    }
    
    private fun openOrder(v: View) {
        startActivity(
            Intent(this, CircleOrderActivity::class.java)
                .putExtra("data", circle)
        )
    }
    
    /**
     * The button label depends on ownership, and confirmQuit branches on this exact label text.
     * Both strings must therefore change together.
     */
    private fun showQuitDialog(v: View) {
        val dialog = CircleSetMoreDialog(this)
        if (circle!!.userId == UserInfoHelper.getUserInfo(this).data.id) {
            dialog.binding.tvQuit.text = "解散该圈子"
        } else {
            dialog.binding.tvQuit.text = "退出该圈子"
        }
        dialog.binding.tvQuit.setOnClickListener { confirmQuit(dialog, it) }
        dialog.dialog.show()
    }
    
    private fun confirmQuit(dialog: CircleSetMoreDialog, v: View) {
        // If the trimmed label matches neither string, the click does nothing.
        val text = dialog.binding.tvQuit.text.toString().trim()
        // Dissolving the circle requires a verification code
        if (text == "解散该圈子") {
            val verificationDialog = VerifyCodeDialog(this)
            verificationDialog.binding.tvConfirm.setOnClickListener { confirmVerifyQuit(verificationDialog, it) }
            verificationDialog.dialog.show()
        }
        if (text == "退出该圈子") {
            // Leaving passes a null code; only the dissolve path sends the code the user typed.
            vm.quitCircle(circle?.id.toString(), UserInfoHelper.getUserInfo(this).data.id.toString(), null)
        }
    }
    
    private fun confirmVerifyQuit(dialog: VerifyCodeDialog, v: View) {
        val code = dialog.binding.etCode.text.toString().trim()
        // Returns with the dialog still open so the user can enter a code.
        if (code.isEmpty()) {
            ToastUtils.showToast("请输入验证码")
            return
        }
        
        vm.quitCircle(circle?.id.toString(), UserInfoHelper.getUserInfo(this).data.id.toString(), code)
        // The dialog closes as soon as the request is sent; the outcome arrives later through
        // quitResult and onQuitResult.
        dialog.dialog.dismiss()
    }
    
    private fun openMembers(v: View) {
        startActivity(
            Intent(this, CircleMemberActivity::class.java)
                .putExtra("data", circle)
        )
    }
    
    private fun openWChatSet(v: View) {
        startActivity(
            Intent(this, CircleWChatSetActivity::class.java)
                .putExtra("data", circle)
        )
    }
    
    private fun openManage(v: View) {
        startActivity(
            Intent(this, CircleManageActivity::class.java)
                .putExtra("data", circle)
        )
    }
    
    private fun showInviteDialog(v: View) {
        val inviteDialog = CircleInviteDialog(this)
        inviteDialog.circleBean = circle
        // The QR code area is made visible for this dialog.
        val qr = inviteDialog.binding.llQrCode
        qr.visibility = View.VISIBLE
        
        // The title uses the circle's userNick. The content falls back to a fixed message when the
        // circle's content is null or blank.
        inviteDialog.setTitle(circle!!.userNick + "邀请你加入圈子")
        if (!circle!!.content.isNullOrBlank()) {
            inviteDialog.setContent(circle!!.content)
        } else {
            inviteDialog.setContent("圈主太心急，忘了介绍圈子~")
        }
        
        inviteDialog.dialog.show()
    }
    
    /**
     * Runs on the main thread. It swaps in the new bean and redraws the views but does not request
     * the statistics again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleInfoChangeEvent) {
        circle = event.bean
        updateViews()
    }
    
    private fun openSignInSetting(v: View) {
        startActivity(
            Intent(this, CircleSignInSettingActivity::class.java)
                .putExtra("data", circle)
        )
    }
    
    /**
     * Does nothing while circle is null. Role-based visibility is applied first, and then the
     * texts are filled.
     */
    private fun updateViews() {
        val c = circle ?: return
        
        ImageLoader.loadImage(c.groupHeads, binding.ivCover)
        binding.tvTitle.text = c.minGroupName
        binding.tvCircleId.text = "ID: " + c.shortId
        
        updateRoleVisibility()
        
        if (c.userId == UserInfoHelper.getUserInfo(this).data.id) {
            // Keeps the part of createTime before the first space, so a value shaped like "D T"
            // shows as "D" followed by the creation suffix.
            binding.tvAddTime.text = c.createTime.split(" ")[0] + "创建此圈子"
        } else {
            // An isMoney of 1 counts as free and leaves tvExpiration untouched. Any other value
            // counts as paid, and tvExpiration shows the join date (the part before the first
            // space), a dash, and a period label: cycleNum 1 gives one month, 2 gives one year,
            // and any other value gives permanent.
            if (c.isMoney == 1) {
                binding.tvAddTime.text = "免费加入圈子"
            } else {
                binding.tvAddTime.text = "付费加入圈子"
                binding.tvExpiration.text =
                    c.joinTime.split(" ")[0] + "-" +
                    (if (c.cycleNum == 1) "一个月"
                     else if (c.cycleNum == 2) "一年" else "永久")
            }
        }
        
        // Avatar and nickname come from the logged-in user, not from the circle.
        ImageLoader.loadImage(UserInfoHelper.getUserInfo(this).data.pic, binding.ivAvatar)
        binding.tvNick.text = UserInfoHelper.getUserInfo(this).data.nick
        
        binding.tvMemberCount.text = c.userNum.toString()
        binding.tvWxSet.text = if (c.isLookWechat == 1) "显示" else "不显示"
        
        // The share button's listener stays attached even when the button is hidden.
        if (c.isShare == 1) {
            binding.tvShare.visibility = View.VISIBLE
        } else {
            binding.tvShare.visibility = View.GONE
        }
    }
    
    /**
     * Each role branch only sets the views it names, and every other view keeps whatever
     * visibility it already had. Role 1 hides the member, manager, WeChat, receive and question
     * rows plus the edit icon. Role 2 reveals the order, sign-in and statistics rows. Roles 3 and
     * 4 hide the WeChat row, and role 4 also shows the order row. Any other role leaves the layout
     * unchanged.
     */
    private fun updateRoleVisibility() {
        val c = circle!!
        
        when (c.role) {
            1 -> {
                binding.llMember.visibility = View.GONE
                binding.vManager.visibility = View.GONE
                binding.llManager.visibility = View.GONE
                binding.vStatistics.visibility = View.GONE
                binding.vWx.visibility = View.GONE
                binding.llWx.visibility = View.GONE
                binding.vReceive.visibility = View.GONE
                binding.llQuestion.visibility = View.GONE
                binding.ivModifyInfo.visibility = View.GONE
            }
            2 -> {
                binding.llOrder.visibility = View.VISIBLE
                binding.vOrder.visibility = View.VISIBLE
                binding.llSignIn.visibility = View.VISIBLE
                binding.llStatistics.visibility = View.VISIBLE
            }
            4 -> {
                binding.vWx.visibility = View.GONE
                binding.llWx.visibility = View.GONE
                binding.llOrder.visibility = View.VISIBLE
                binding.vOrder.visibility = View.VISIBLE
            }
            3 -> {
                binding.vWx.visibility = View.GONE
                binding.llWx.visibility = View.GONE
            }
        }
        
        val user = UserInfoHelper.getUserInfo(this)
        // Runs after the role branch, so it overrides it. For example, role 2 never touches the
        // WeChat row, but a user whose sex is not 2 still has that row hidden here.
        if (user.data.sex != 2) {
            binding.vWx.visibility = View.GONE
            binding.llWx.visibility = View.GONE
        }
    }
}

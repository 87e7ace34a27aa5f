/*
 * Shows and edits the settings of one circle, which arrives as the "data" extra. Each of the four
 * switch icons flips one field of the shared circleBean. It then shows loading and sends the whole
 * bean through CircleViewModel.updateCircle. The single updateLiveData observer either posts a
 * CircleInfoChangeEvent or reverts the flip, and then redraws all four icons. The notice, join
 * model, permission and guard rows open other screens with the same bean, and messageEvent takes
 * in the bean from any CircleInfoChangeEvent.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.databinding.CircleManageBinding
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel
import com.torteren.secondmoveliveproject.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  圈子管理
 */
class CircleManageActivity : BaseActivityNew() {

    private lateinit var binding: CircleManageBinding
    private lateinit var viewModel: CircleViewModel
    /**
     * Set from the intent extra in onCreate and replaced by messageEvent. Every handler reads it
     * with !!.
     */
    private var circleBean: CircleBean? = null
    /**
     * Records which switch the pending request changed: 1 share, 2 explicit, 3 online look, 4 sign
     * look, and -1 before any click. The observer reads it to undo a failed change. Nothing resets
     * it afterwards.
     */
    private var clickedOption: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.llRoot)

        EventBus.getDefault().register(this)

        viewModel = CircleViewModel()
        // A response code of 0 counts as success. The icon redraw after the if/else runs for both
        // outcomes, so the icons show the bean's state once the response arrives.
        viewModel.updateLiveData.observe(this) {
            hideLoading()
            if (it.code == 0) {

                // This activity is registered with EventBus at this point, so its own messageEvent
                // also receives this post and reassigns circleBean from the event.
                EventBus.getDefault().post(CircleInfoChangeEvent(circleBean))

                ToastUtils.showToast("修改成功")
            } else {
                // The request failed: undo the switch that was toggled before sending it
                when (clickedOption) {
                    // isShare and isExplicit toggle between 1 and 2, while the two look fields
                    // toggle between 1 and 0. For example, a failed share click that set isShare
                    // from 2 to 1 is turned back to 2 here.
                    1 -> circleBean!!.isShare = if (circleBean!!.isShare == 1) 2 else 1
                    2 -> circleBean!!.isExplicit = if (circleBean!!.isExplicit == 1) 2 else 1
                    3 -> circleBean!!.isOnlineLook = if (circleBean!!.isOnlineLook == 1) 0 else 1
                    4 -> circleBean!!.isSignLook = if (circleBean!!.isSignLook == 1) 0 else 1
                }
                ToastUtils.showToast(it.msg)
            }
            // A value of 1 shows the open switch. Any other value, including 2 or 0, shows the
            // closed switch.
            if (circleBean!!.isShare == 1) {
                binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_close)
            }
            if (circleBean!!.isExplicit == 1) {
                binding.ivShow.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivShow.setImageResource(R.drawable.mine_switch_close)
            }
            if (circleBean!!.isOnlineLook == 1) {
                binding.ivOnline.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivOnline.setImageResource(R.drawable.mine_switch_close)
            }
            if (circleBean!!.isSignLook == 1) {
                binding.ivSignIn.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivSignIn.setImageResource(R.drawable.mine_switch_close)
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.llNotice.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    CircleNoticeActivity::class.java
                ).putExtra("data", circleBean)
            )
        }

        binding.ivShareDynamic.setOnClickListener {
            clickedOption = 1
            // The field is flipped before the request so the request carries the new value. The
            // icon is left alone here and only changes when the observer redraws it.
            circleBean!!.isShare = if (circleBean!!.isShare == 1) 2 else 1
            showLoading()
            viewModel.updateCircle(circleBean!!)
        }

        binding.ivShow.setOnClickListener {
            clickedOption = 2
            circleBean!!.isExplicit = if (circleBean!!.isExplicit == 1) 2 else 1
            showLoading()
            viewModel.updateCircle(circleBean!!)
        }

        binding.ivOnline.setOnClickListener {
            clickedOption = 3
            circleBean!!.isOnlineLook = if (circleBean!!.isOnlineLook == 1) 0 else 1
            showLoading()
            viewModel.updateCircle(circleBean!!)
        }

        binding.ivSignIn.setOnClickListener {
            clickedOption = 4
            circleBean!!.isSignLook = if (circleBean!!.isSignLook == 1) 0 else 1
            showLoading()
            viewModel.updateCircle(circleBean!!)
        }

        binding.llJoinModel.setOnClickListener {
            startActivity(
                Intent(
                    this@CircleManageActivity,
                    CircleJoinModelActivity::class.java
                ).putExtra("data", circleBean)
            )
        }

        binding.llPermission.setOnClickListener {
            startActivity(
                Intent(
                    this@CircleManageActivity,
                    CircleReleasePermissionsActivity::class.java
                ).putExtra("data", circleBean)
            )
        }

        binding.llGuard.setOnClickListener {
            startActivity(
                Intent(
                    this@CircleManageActivity,
                    CircleGuardModifyActivity::class.java
                ).putExtra("data", circleBean)
            )
        }


        // When the extra is missing, onCreate returns here after the listeners and observer are
        // set up but before the views are filled. The cast throws if the extra holds another type.
        val data = (intent.getSerializableExtra("data") ?: return) as CircleBean
        circleBean = data

        // An isMoney value of 2 labels the circle as paid to join. Every other value labels it as
        // free.
        binding.tvJoinModel.text = if (data.isMoney == 2) "付费加入" else "免费加入"
        if (data.isShare == 1) {
            binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_close)
        }
        if (data.isExplicit == 1) {
            binding.ivShow.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivShow.setImageResource(R.drawable.mine_switch_close)
        }
        if (data.isOnlineLook == 1) {
            binding.ivOnline.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivOnline.setImageResource(R.drawable.mine_switch_close)
        }
        if (data.isSignLook == 1) {
            binding.ivSignIn.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivSignIn.setImageResource(R.drawable.mine_switch_close)
        }


        // Role checks run in sequence. Any role other than 3 makes the join model and show rows
        // visible. Only role 2 also makes the online and sign-in rows visible. Role 3 hides the
        // notice and share rows. For example, role 1 gets join model and show, but the online and
        // sign-in rows are not made visible.
        if (data.role != 3) {
            binding.llJoinModel.visibility = View.VISIBLE
            binding.vJoinModel.visibility = View.VISIBLE
            binding.llShow.visibility = View.VISIBLE
            binding.vShow.visibility = View.VISIBLE
        }
        if (data.role == 2) {
            binding.vOnline.visibility = View.VISIBLE
            binding.llOnline.visibility = View.VISIBLE
            binding.vSignIn.visibility = View.VISIBLE
            binding.llSignIn.visibility = View.VISIBLE
        }

        if (circleBean!!.role == 3) {
            binding.llNotice.visibility = View.GONE
            binding.vNotice.visibility = View.GONE
            binding.llShareDynamic.visibility = View.GONE
            binding.vShare.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate, so the bus stops delivering events to this
        // activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleInfoChangeEvent) {
        // The event's bean replaces the current one even when it is null, and then the method
        // stops. Only the join model label is refreshed here. The switch icons are not redrawn.
        circleBean = event.bean
        if (circleBean == null) return

        binding.tvJoinModel.text = if (circleBean!!.isMoney == 2) "付费加入" else "免费加入"

    }

    companion object
}

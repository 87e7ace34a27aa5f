/*
 * Lets the user view and change three posting settings of a CircleBean passed in under the "data"
 * extra: the free and paid posting permission levels (1 to 4) and the one-day switch (1 on, 2
 * off). Each change is written into the local bean first, and a closure that restores the old
 * values is kept in undo. Loading is then shown and updateCircle sent. The updateLiveData observer
 * either takes the returned bean or calls undo, then redraws through refreshViews. The click
 * handlers use circleBean!!, so they expect the extra to have been supplied.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.CircleDynamicPermissionBinding
import com.torteren.secondmoveliveproject.dialog.ListSelectDialog
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel
import com.torteren.secondmoveliveproject.utils.ToastUtils

/**
 * 描述: 发帖权限页面
 */
class CircleReleasePermissionsActivity : BaseActivityNew() {
	private lateinit var binding: CircleDynamicPermissionBinding
	private lateinit var viewModel: CircleViewModel
	/**
	 * Stays null if the "data" extra is absent, because onCreate then returns before assigning it.
	 */
	private var circleBean: CircleBean? = null
	/** Puts back what the last update changed, for when the server refuses it. */
	private var undo: () -> Unit = {}
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = CircleDynamicPermissionBinding.inflate(layoutInflater)
		setContentView(binding.root)
		initRootView(binding.llRoot)
		
		viewModel = CircleViewModel()
		// On success the returned bean replaces the local one, on failure the change is undone.
		// Either way the views are redrawn from circleBean and the loading shown before
		// updateCircle is hidden.
		viewModel.updateLiveData.observe(this) { itData ->
			hideLoading()
			if (itData.code == 0) {
				circleBean = itData.data as CircleBean
				ToastUtils.showToast("修改成功")
			} else {
				undo()
				ToastUtils.showToast(itData.msg)
			}
			refreshViews()
		}
		
		binding.ivBack.setOnClickListener { finish() }
		binding.ivOneDay.setOnClickListener {
			//- * 全局的一日权限 1：开启 2：关闭
			val oneDay = circleBean!!.isOneDay
			undo = { circleBean!!.isOneDay = oneDay }
			// 1 becomes 2, and 2 or any other value becomes 1.
			circleBean!!.isOneDay = if (circleBean!!.isOneDay == 1) 2 else 1
			showLoading()
			viewModel.updateCircle(circleBean!!)
		}
		binding.llPayPer.setOnClickListener { showPermissionPicker(false) }
		binding.llFreePer.setOnClickListener { showPermissionPicker(true) }
		
		// Read after the observer and listeners are set up; with no extra, refreshViews is skipped
		// and the layout's own text stays.
		val data = intent.getSerializableExtra("data") ?: return
		circleBean = data as CircleBean
		refreshViews()
	}
	
	private fun refreshViews() {
		circleBean?.let { circleBean ->
			when (circleBean.trendsFreeLimits) {
				1 -> binding.tvFreePer.text = "所有人"
				2 -> binding.tvFreePer.text = "仅圈主"
				3 -> binding.tvFreePer.text = "圈主，合伙人"
				else -> binding.tvFreePer.text = "圈主，合伙人，管理"
			}
			when (circleBean.trendsPayLimits) {
				1 -> binding.tvPayPer.text = "所有人"
				2 -> binding.tvPayPer.text = "仅圈主"
				3 -> binding.tvPayPer.text = "圈主，合伙人"
				else -> binding.tvPayPer.text = "圈主，合伙人，管理"
			}
			// Any value other than 1 draws the switch as closed.
			if (circleBean.isOneDay == 1) {
				binding.ivOneDay.setImageResource(R.drawable.mine_switch_open)
			} else {
				binding.ivOneDay.setImageResource(R.drawable.mine_switch_close)
			}
		}
	}
	
	private fun showPermissionPicker(isFreePer: Boolean) {
		val pickerDialog = ListSelectDialog(this)
		val permissionSelectList =
			listOf("所有人", "仅圈主", "圈主，合伙人", "圈主，合伙人，管理")
		pickerDialog.setData(permissionSelectList)
		pickerDialog.binding.tvTitle.text = "发帖权限"
		pickerDialog.itemSelectListener = object : ListSelectDialog.OnItemSelectListener {
			override fun onItemSelected(item: String) {
				//- * 发帖权限(限制的级别1：所有人，2：仅圈主，3：圈主，合伙人，4：圈主，合伙人，管理）
				val permission = when (item) {
					"所有人" -> 1
					"仅圈主" -> 2
					"圈主，合伙人" -> 3
					"圈主，合伙人，管理" -> 4
					else -> 4
				}
				// Both limits are saved whichever one is edited, so undo restores the pair as it
				// was.
				val free = circleBean!!.trendsFreeLimits
				val pay = circleBean!!.trendsPayLimits
				undo = { circleBean!!.trendsFreeLimits = free; circleBean!!.trendsPayLimits = pay }
				// One picker serves both rows; isFreePer decides which field gets the level.
				if (isFreePer) {
					circleBean!!.trendsFreeLimits = permission
				} else {
					circleBean!!.trendsPayLimits = permission
				}
				showLoading()
				viewModel.updateCircle(circleBean!!)
			}
		}
		pickerDialog.dialog.show()
	}
}

/*
 * Shows a list of CircleBean items in an AlertDialog built by DialogHelper, using a vertical
 * RecyclerView backed by CircleListAdapter. Item taps go to whatever listener the caller installs
 * on the adapter.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.adapter.circle.CircleListAdapter
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.CircleListBinding
import com.torteren.secondmoveliveproject.dialog.DialogHelper
import java.util.ArrayList

class CircleListDialog(context: AppCompatActivity, arrayList: ArrayList<CircleBean>) {

    private val activity = context
    lateinit var dialog: AlertDialog
    private lateinit var binding: CircleListBinding

    private lateinit var adapter: CircleListAdapter

    // 创建dialog的方法
    init {
        val inflate = CircleListBinding.inflate(context.layoutInflater)
        binding = inflate
        dialog = DialogHelper.createAlertDialog(activity,inflate.root,20,true)
        adapter = CircleListAdapter(context, arrayList)
        binding.rvCircle.layoutManager = LinearLayoutManager(context)
        binding.rvCircle.adapter = adapter
    }

    /**
     * The adapter is created in init, so this can be called any time after construction. Each call
     * replaces the adapter's previous listener.
     */
    fun setOnItemClickListener(listener: CircleListAdapter.ItemClickListener) {
        adapter.itemClickListener = listener
    }

}

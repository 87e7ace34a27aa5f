/*
 * Lists the circles the current user created, in a vertical list that ends with a create entry.
 * That entry is a CircleBean with isCreate set. initView appends it so it shows before any data,
 * onListLoaded appends it again after each first-page replaceData, and later pages are inserted
 * just before it. loadPage sends the user id, page, pageSize and a type to CircleViewModel, and
 * the result returns through myCreateListLiveData into onListLoaded. Refresh resets page to 1 and
 * load-more increments it. A CircleQuitEvent for an owned circle triggers a refresh through the
 * same path.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.circle.CircleItemClickListener
import com.torteren.secondmoveliveproject.adapter.circle.CircleCreateAdapter
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.databinding.MyCreateCircleBinding
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.UserUtils.UserInfoHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyCreateCircleFragment : BaseFragment2() {

    private lateinit var binding: MyCreateCircleBinding

    private lateinit var adapter : CircleCreateAdapter
    private lateinit var vm: CircleViewModel

    private var page = 1
    /**
     * A page of exactly 20 returned circles keeps load-more enabled.
     */
    private var pageSize = 20

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentView = inflater.inflate(R.layout.fragment_my_create_circle, container, false)

        // A missing id fails here at once, with the resource name in the message.
        val recyclerView = fragmentView.findViewById<RecyclerView>(R.id.rv)
            ?: throw NullPointerException("Missing required view with ID: " + fragmentView.resources.getResourceName(R.id.rv))
        val refreshLayout = fragmentView.findViewById<SmartRefreshLayout>(R.id.rv_refresh_layout)
            ?: throw NullPointerException("Missing required view with ID: " + fragmentView.resources.getResourceName(R.id.rv_refresh_layout))

        // 1. 使用该构造函数按顺序填充 3 个属性
        // LinearLayout (根布局), RecyclerView (第一个id), SmartRefreshLayout (第二个id)
        binding = MyCreateCircleBinding(
            fragmentView as LinearLayout,
            recyclerView,
            refreshLayout
        )

        // 注册 EventBus
        EventBus.getDefault().register(this);

        vm = CircleViewModel()
        // Tied to the view lifecycle, so results that arrive after onDestroyView are not delivered
        // to a stale binding.
        vm.myCreateListLiveData.observe(viewLifecycleOwner) {
            onListLoaded(it)
        }
        return binding.root
    }

    private fun onListLoaded(bean : WrapperBean<*>) {
        // Both spinners stop whatever the outcome.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (bean.code == 0) {
            if (page == 1) {
                //清理list
                adapter.replaceData(bean.data as ArrayList<CircleBean?>)
                //透传一个创建的bean
                val createBean = CircleBean()
                // The placeholder goes after the fetched circles so the create entry stays at the
                // end.
                createBean.isCreate = true
                adapter.list.add(createBean)
            }
            else {
                //倒数一个位置
                val size = adapter.list.size
                // Inserts before the last item, which is the create placeholder. Example: 20
                // circles plus the placeholder give size 21, so the next page goes in at index 20
                // and the placeholder moves to the end. This relies on the placeholder added by
                // initView or page 1 being present.
                adapter.list.addAll(size - 1, bean.data as ArrayList<CircleBean?>)
            }
            adapter.notifyDataSetChanged()

            // Counts only the fetched circles, not the placeholder: 20 keeps load-more on, and 7
            // turns it off.
            if ((bean.data as ArrayList<CircleBean?>).size == pageSize) {
                binding.refreshLayout.setEnableLoadMore(true)
            }
            else {
                binding.refreshLayout.setEnableLoadMore(false)
            }
        }
        else {
            // On failure the current list, including the create entry, stays as it was.
            binding.refreshLayout.setEnableLoadMore(false)
            ToastUtils.showToast(bean.msg)
        }
    }

    override fun initListener() {

        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout?) {
        page = 1
        loadPage()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout?) {
        // Raised before the request so that onListLoaded takes the insert branch.
        page++
        loadPage()
    }


    override fun initData() {
        loadPage()
    }

    override fun initView() {
        adapter = CircleCreateAdapter(requireActivity())
        adapter.onItemClickListener = CircleItemClickListener(requireActivity())
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        binding.rv.adapter = adapter

        //透传一个创建的bean
        val bean = CircleBean();
        // Added here so the create entry is visible before the first fetch returns; the page 1
        // result then replaces the list and appends a new entry.
        bean.isCreate = true;
        adapter.list.add(bean)
        adapter.notifyDataSetChanged()
    }

    private fun loadPage() {
        val map = HashMap<String, Any>()
        // The user id is read from the stored user info on every request, including refreshes and
        // later pages.
        map["userId"] = UserInfoHelper.getUserInfo(requireActivity()).data.id
        map["page"] = page
        map["pageSize"] = pageSize
        map["type"] = 2
        vm.fetchMyCreateList(map)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        // Only quits of owned circles refresh this list; non-owner quits refresh
        // CircleJoinFragment instead.
        if (event.owner) {
            // autoRefresh calls the refresh listener, so page goes back to 1 and the create entry
            // is rebuilt.
            binding.refreshLayout.autoRefresh()
        }
    }

    // 声明一个临时变量缓存控件
    private val viewCache = mutableMapOf<Int, View>()

    // 记得在销毁时清理缓存
    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
        // Registered in onCreateView, so a view made again registers again.
        EventBus.getDefault().unregister(this);
    }


}

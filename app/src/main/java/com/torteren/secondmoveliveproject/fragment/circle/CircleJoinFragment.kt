/*
 * Shows the circles the user has joined in a three-column grid, with pull-to-refresh and paged
 * loading. loadPage asks CircleViewModel for the current page, and the result comes back through
 * joinListLiveData into onListLoaded. onListLoaded then replaces or extends the adapter's list and
 * decides whether load-more stays on. The page field is shared state: refresh resets it to 1,
 * load-more increments it before fetching, and onListLoaded reads it to choose between replacing
 * and appending. EventBus events for circle quits and list changes call autoRefresh, which goes
 * through the same refresh path. adapterJoin is lateinit, so initView has to run before any result
 * is delivered.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.circle.CircleItemClickListener
import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity
import com.torteren.secondmoveliveproject.adapter.circle.CircleJoinAdapter
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import com.torteren.secondmoveliveproject.databinding.CircleUpdateBinding
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我加入的
 */
class CircleJoinFragment : BaseFragment2()  {

    private lateinit var binding: CircleUpdateBinding

    private lateinit var adapterJoin : CircleJoinAdapter
    private lateinit var vm: CircleViewModel

    /**
     * Current page number. A value of 1 means the next result replaces the list, and any larger
     * value means it is appended.
     */
    private var page = 1
    /**
     * This is also the load-more threshold: a page of exactly this many items means more may
     * follow.
     */
    private var pageSize = 200

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_msg_circle_update, container, false)

        // findViewById returns null for a missing id, so each lookup fails at once with the
        // resource name instead of crashing later on a null view.
        val llSearch = root.findViewById<RelativeLayout>(R.id.ll_search)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.ll_search))
        val rvJoin = root.findViewById<RecyclerView>(R.id.rv_join)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rv_join))

        // The inflated root must be a SmartRefreshLayout or this cast throws, and the same root
        // view is passed again as the last argument.
        binding = CircleUpdateBinding(
            root as SmartRefreshLayout,
            llSearch,
            rvJoin,
            root
        )

        EventBus.getDefault().register(this);

        vm = CircleViewModel()
        // Observed with the view as lifecycle owner, so the observer goes with the view.
        vm.joinListLiveData.observe(viewLifecycleOwner) {
            onListLoaded(it)
        }
        return binding.root
    }

    private fun onListLoaded(bean : WrapperBean<*>) {
        // Both spinners stop first, whichever request this result answers and whether or not it
        // succeeded.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (bean.code == 0) {
            if (page == 1) {
                adapterJoin.replaceData(bean.data as ArrayList<CircleBean?>)
            }
            else {
                adapterJoin.list.addAll(bean.data as ArrayList<CircleBean?>)
            }
            adapterJoin.notifyDataSetChanged()

            // Example: 200 returned items keep load-more enabled, while 137 means the last page
            // was reached and load-more is turned off.
            if ((bean.data as ArrayList<CircleBean?>).size == pageSize) {
                binding.refreshLayout.setEnableLoadMore(true)
            }
            else {
                binding.refreshLayout.setEnableLoadMore(false)
            }
        }
        else {
            // On failure load-more is turned off and the server message is shown, and the list
            // keeps the items it already had.
            binding.refreshLayout.setEnableLoadMore(false)
            ToastUtils.showToast(bean.msg)
        }

        // This runs after both branches, so a failed first load that leaves the list empty also
        // shows the search entry.
        if (adapterJoin.list.isEmpty()) {
            binding.llSearch.visibility = View.VISIBLE
        }
        else {
            binding.llSearch.visibility = View.GONE
        }
    }

    override fun initListener() {

        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before fetching so that onListLoaded sees page > 1 and appends.
            page++
            loadPage()
        }

        binding.llSearch.setOnClickListener {
            onSearchClick(it)
        }
    }


    private fun onRefresh(refreshLayout: RefreshLayout?) {
        page = 1
        loadPage()
    }

    private fun onSearchClick(v : View?) {
        val searchIntent = Intent(requireActivity(), CircleSearchActivity::class.java)
        startActivity(searchIntent)
    }


    override fun initData() {
        loadPage()
    }

    override fun initView() {
        adapterJoin = CircleJoinAdapter(requireActivity())
        // Empty display is switched on for the adapter, and CircleItemClickListener handles taps
        // on grid items.
        adapterJoin.showEmpty = true
        adapterJoin.onItemClickListener = CircleItemClickListener(requireActivity())
        binding.rvJoin.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rvJoin.adapter = adapterJoin
    }

    private fun loadPage() {
        vm.fetchCircleList(page, pageSize)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        // Only quits where owner is false affect joined circles; quits by the owner refresh the
        // created list in MyCreateCircleFragment instead.
        if (!event.owner) {
            // autoRefresh fires the refresh listener set in initListener, which resets page to 1
            // and refetches.
            binding.refreshLayout.autoRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleRefreshListEvent) {
        // Any list change event refreshes from page 1, and ThreadMode.MAIN delivers it on the main
        // thread, so touching views here is allowed.
        binding.refreshLayout.autoRefresh()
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

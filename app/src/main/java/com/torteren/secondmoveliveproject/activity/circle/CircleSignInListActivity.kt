/*
 * Shows a circle's sign-in posts as a paged, pull-to-refresh list, with a pager of sign-in summary
 * fragments above it. onCreate registers LiveData observers on two view models, wires the list
 * adapter's like and "more" callbacks, reads the CircleBean passed in the intent, asks for sign-in
 * info and then loads page 1 of the list. The list, like, cancel-like and reload results all
 * update the shared adapter data, using the page and clickedPosition fields. The sign-in info
 * result builds the pager's fragment the first time.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.circle.CircleSignInAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.databinding.CircleSignInListBinding
import com.torteren.secondmoveliveproject.dialog.ListSelectDialog
import com.torteren.secondmoveliveproject.fragment.circle.SignInInfoFragment
import com.torteren.secondmoveliveproject.fragment.circle.SignInListFragment
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.UserUtils.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleListViewModel
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 小组 切换签到界面
 *
 * 签到列表数据是根据 groupId trendsLabel:"签到" 请求接口得到
 */
class CircleSignInListActivity : BaseActivityNew() {

    private lateinit var binding: CircleSignInListBinding
    private lateinit var viewModel: CircleViewModel
    private lateinit var circleListViewModel: CircleListViewModel
    /**
     * Built on first access, which happens when its listener is set in onCreate.
     */
    private val adapter: CircleSignInAdapter by lazy { CircleSignInAdapter(this) }
    /**
     * Kept so a later sign-in info result can be passed to fragments that already exist, instead
     * of building new ones.
     */
    private var signInListFragment: SignInListFragment? = null
    private var signInInfoFragment: SignInInfoFragment? = null

    private var circleBean: CircleBean? = null

    /**
     * 1-based page number. Refresh and reload reset it to 1, load-more increments it, and
     * showListResult reads it to choose between replacing and appending.
     */
    private var page = 1
    /**
     * Also the full-page test in showListResult: a page of exactly this many items turns load-more
     * on.
     */
    private var pageSize = 10
    /**
     * Adapter index of the last like or cancel-like tap, read when the matching result arrives. It
     * stays -1 until the first tap.
     */
    private var clickedPosition = -1
    /**
     * Backing list for SignInPagerAdapter. Its size also sets the pager's offscreen limit.
     */
    private val fragments = arrayListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleSignInListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.llRoot)
        viewModel = CircleViewModel()
        circleListViewModel = CircleListViewModel()
        // Observers are registered before any request is sent, so every result reaches its
        // handler.
        viewModel.listResult.observe(this) { showListResult(it) }
        viewModel.likeResult.observe(this) { showLikeResult(it) }
        viewModel.cancelLikeResult.observe(this) { showCancelLikeResult(it) }
        viewModel.reloadResult.observe(this) { showReloadResult(it) }
        circleListViewModel.signInInfoResult.observe(this) { showSignInInfo(it) }

        binding.apply {
            ivBack.setOnClickListener { finish() }
            refreshLayout.setOnRefreshListener { onRefresh(it) }
            refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Two indicator dots: page 0 highlights the left dot, and any other page
                // highlights the right one.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        pointerLeft.setImageResource(R.drawable.circle_shape_indicator_select)
                        pointerRight.setImageResource(R.drawable.circle_shape_indicator)
                    } else {
                        pointerLeft.setImageResource(R.drawable.circle_shape_indicator)
                        pointerRight.setImageResource(R.drawable.circle_shape_indicator_select)
                    }
                }
            })
        }
        adapter.listener = object : CircleSignInAdapter.OnItemListener{
            // Saves the index first, because the like and cancel-like results only carry the
            // server reply, not the row. Both calls send the post id and the current user's id.
            override fun onLikeClick(position: Int, isLike: Boolean) {
                clickedPosition = position
                if (isLike) viewModel.like(adapter.list[position].id.toString(), UserInfoHelper.getUserInfo(this@CircleSignInListActivity).data.id.toString())
                else viewModel.cancelLike(adapter.list[position].id.toString(), UserInfoHelper.getUserInfo(this@CircleSignInListActivity).data.id.toString())
            }

            override fun onItemClick(position: Int, bean: CircleDynamicBean) {
            }

            // Opens a selection dialog titled "更多" that lists only "删除". A pick runs the matching
            // view-model call with the post id and user id.
            override fun onMoreClick(bean: CircleDynamicBean) {
                // 更多
                val dialog = ListSelectDialog(this@CircleSignInListActivity)
                dialog.binding.tvTitle.text = "更多"
                val data = ArrayList<String>()
                data.add("删除")
                dialog.setData(data)
                dialog.itemSelectListener = object : ListSelectDialog.OnItemSelectListener {
                    override fun onItemSelected(option: String) {
                        when (option) {
                            // 删除
                            "删除" -> viewModel.deleteDynamic(bean.id.toString(),
                                    UserInfoHelper.getUserInfo(this@CircleSignInListActivity).data.id.toString())
                            // 精华
                            "精华", "取消精华" -> viewModel.setEssence(bean.id.toString(),
                                    UserInfoHelper.getUserInfo(this@CircleSignInListActivity).data.id.toString(), if (bean.isEssence == 2) 1 else 2)
                            // 置顶
                            "置顶", "取消置顶" -> viewModel.setTop(bean.id.toString(),
                                    UserInfoHelper.getUserInfo(this@CircleSignInListActivity).data.id.toString(), if (bean.isTop == 2) 1 else 2)
                        }
                    }
                }
                dialog.dialog.show()
            }

        }
        binding.recyclerView.apply {
            adapter = this@CircleSignInListActivity.adapter
            layoutManager = LinearLayoutManager(this@CircleSignInListActivity)
        }

        // The "data" extra must be a CircleBean, or the cast fails. Its id is the group id for
        // both the sign-in info and list requests.
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            circleBean = data as CircleBean
            val paramsSignInfo = HashMap<String, Any>()
            paramsSignInfo["userId"] = UserInfoHelper.getUserInfo(this).data.id
            paramsSignInfo["groupId"] = circleBean!!.id//小组id
            circleListViewModel.getSignInInfo(paramsSignInfo)
        }
        // Runs whether or not the extra was present, and reads circleBean for the group id.
        loadSignInList()
    }

    /**
     * Both refresh and load-more animations are stopped on every result, because it is not known
     * which gesture started the request.
     */
    private fun showListResult(result: WrapperBean<*>) {
        hideLoading()
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (result.code == 0) {
            // Page 1 replaces the rows and later pages append. Example: with pageSize 10, a page
            // of 10 rows keeps load-more on, while a page of 7 turns it off.
            if (page == 1) adapter.replaceData(result.data as ArrayList<CircleDynamicBean>)
            else adapter.list.addAll(result.data as Collection<CircleDynamicBean>)
            adapter.notifyDataSetChanged()
            if ((result.data as ArrayList<CircleDynamicBean>).size == pageSize)
                binding.refreshLayout.setEnableLoadMore(true)
            else binding.refreshLayout.setEnableLoadMore(false)
        } else {
            // A failed request also turns load-more off until the next successful full page.
            binding.refreshLayout.setEnableLoadMore(false)
            ToastUtils.showToast(result.msg)
        }
    }

    private fun showLikeResult(bean: WrapperBean<*>) {
        if (bean.code == 0) {
            // The reply data is parsed as an Int to become the row's action state, and the like
            // count goes up by one.
            adapter.list[clickedPosition].action = (bean.data.toString()).toInt()
            adapter.list[clickedPosition].laudCount = adapter.list[clickedPosition].laudCount + 1
            adapter.notifyItemChanged(clickedPosition)
        } else {
            ToastUtils.showToast(bean.msg)
        }
    }

    private fun showCancelLikeResult(bean: WrapperBean<*>) {
        if (bean.code == 0) {
            // Clears the action state to 0 and lowers the like count by one, refreshing only that
            // row.
            adapter.list[clickedPosition].action = 0
            adapter.list[clickedPosition].laudCount = adapter.list[clickedPosition].laudCount - 1
            adapter.notifyItemChanged(clickedPosition)
        } else {
            ToastUtils.showToast(bean.msg)
        }
    }

    /**
     * A successful reload starts again from page 1, so the whole list is replaced.
     */
    private fun showReloadResult(bean: WrapperBean<*>) {
        if (bean.code == 0) {
            page = 1
            loadSignInList()
        } else {
            ToastUtils.showToast(bean.msg)
        }
    }

    private fun showSignInInfo(bean: WrapperBean<*>) {
        if (bean.code == 0) {
            val signInInfo = bean.data as CircleSignInInfoBean
            // Both fragments must exist to take the update branch. Otherwise a new fragment is
            // built from this result.
            if (signInListFragment != null && signInInfoFragment != null){
                signInListFragment?.setSignInInfo(signInInfo)
                signInInfoFragment?.setSignInInfo(signInInfo)
            }else{
                val bundle = Bundle()
                bundle.putSerializable("data", signInInfo)
                // Role 2 gets the sign-in info fragment, and any other role, or no circle, gets
                // the sign-in list fragment. Either way the data goes in the fragment arguments
                // under "data".
                if (circleBean != null && circleBean!!.role == 2) {
                    signInInfoFragment = SignInInfoFragment()
                    signInInfoFragment?.arguments = bundle
                    fragments.add(signInInfoFragment!!)
                }else{
                    signInListFragment = SignInListFragment()
                    signInListFragment?.arguments = bundle
                    fragments.add(signInListFragment!!)
                }
                // A new adapter is set so the pager reads the fragments list again.
                binding.viewPager.adapter = SignInPagerAdapter(supportFragmentManager)
                // Keeps every page alive, so switching pages never rebuilds a fragment.
                binding.viewPager.offscreenPageLimit = fragments.size
            }
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadSignInList()
    }

    /**
     * The page is advanced before the request, so showListResult treats the result as a later page
     * and appends it.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadSignInList()
    }

    /**
     * Builds the list request: the user id, the group id, the fixed label "签到", and the current
     * page and pageSize.
     */
    private fun loadSignInList(){
        val paramsList = HashMap<String, Any>()
        paramsList["userId"] = UserInfoHelper.getUserInfo(this).data.id
        paramsList["groupId"] = circleBean!!.id//小组id
        paramsList["trendsLabel"] = "签到"
        paramsList["page"] = page
        paramsList["pageSize"] = pageSize
        viewModel.getSignInList(paramsList)
    }

    /**
     * Inner class so it can read the activity's fragments list. getItem returns the stored
     * instances themselves rather than new fragments.
     */
    inner class SignInPagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {
        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size
    }
}

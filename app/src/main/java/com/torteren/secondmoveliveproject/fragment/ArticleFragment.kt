/*
 * Shows a pull-to-refresh, paged list of article items loaded through ArticleVM, and lets the user
 * laud an item or cancel a laud by tapping it. initView must run before any call to
 * requestArticles, because it creates articleVM, observes its three live data and binds the
 * adapter to mlist. ArticleRefreshListener is given this fragment, whose page and requestArticles
 * are internal. Page 1 replaces the list and later pages append to it. The tapped position is kept
 * until the laud result arrives, and ArticleRefreshEvent posts replace any item with a matching
 * id.
 */
package com.torteren.secondmoveliveproject.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.ArticleAdapter
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.databinding.FragmentArticleBinding
import com.torteren.secondmoveliveproject.event.ArticleRefreshEvent
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.UserUtils
import com.torteren.secondmoveliveproject.viewmodel.ArticleVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArticleFragment: BaseFragment2() {
    private lateinit var binding: FragmentArticleBinding
    private lateinit var articleVM: ArticleVM
    private lateinit var adapter: ArticleAdapter
    private lateinit var mlist:ArrayList<DyNamicListDataBean.DataBean>
    /**
     * Sent with each request. A result for page 1 replaces the list, and any higher page appends
     * to it.
     */
    internal var page = 1
    /**
     * Stays empty unless initData finds a "userId" argument. It is sent as otherId.
     */
    private var otherId = ""
    /**
     * The position of the last tapped item, or -1 before any tap. updateLaudState reads it when
     * the result comes back.
     */
    private var clickedPosition = -1
    private var clickedBean:DyNamicListDataBean.DataBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_article, container, false)
        binding = FragmentArticleBinding.bind(view)
        return binding.root
    }

    /**
     * Each time the page becomes visible it reloads from page 1, replacing what is shown. A pager
     * may call this before the view exists; the view's own first load then does it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint && view != null) {
            page = 1
            requestArticles()
        }
    }

    override fun initListener() {
        // Hides the empty state and shows the list again. autoRefresh then starts a refresh
        // through the listener set in initView.
        binding.ivRefresh.setOnClickListener {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.inNull.stateLayout.visibility = View.GONE
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun initData() {
        // This registration is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        arguments?.getString("userId")?.let { otherId = it }
        requestArticles()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        articleVM = ViewModelProvider(this)[ArticleVM::class.java]
        // These are observed with viewLifecycleOwner, so the callbacks stop once the view and its
        // binding are destroyed.
        articleVM.articlesLiveData.observe(viewLifecycleOwner) { onArticlesLoaded(it) }
        articleVM.laudLiveData.observe(viewLifecycleOwner) { onLaudResult(it) }
        articleVM.cancelLaudLiveData.observe(viewLifecycleOwner) { onCancelLaudResult(it) }

        mlist = ArrayList()
        // dataList is the same list object as mlist, so changes to mlist appear after
        // notifyDataSetChanged.
        adapter = ArticleAdapter(requireActivity()).apply { dataList = mlist }
        adapter.dataList.clear()
        adapter.dataList.addAll(mlist)
        adapter.notifyDataSetChanged()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(ArticleRefreshListener(this))
        adapter.itemClickListener = object : ArticleAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) { val bean = adapter.dataList[position]
                showLoading()
                clickedBean = bean
                clickedPosition = position
                // dzstate 0 means not yet lauded, so the tap lauds; any other value cancels.
                if(bean.dzstate == 0) articleVM.laud(bean.id)
                else articleVM.cancelLaud(bean.id)
            }
        }
    }

    internal fun requestArticles(){
        val map = HashMap<String,Any>()
        // Sends the signed-in user's id, otherId, the current page and a fixed page size of 20.
        map["userId"] = UserUtils.UserInfoHelper.getUserInfo(requireActivity()).data.id
        map["otherId"] = otherId
        map["page"] = page
        map["pageSize"] = 20
        articleVM.getArticles(map)
    }

    private fun onArticlesLoaded(bean: WrapperBean<ArrayList<DyNamicListDataBean.DataBean>?>){
        if(binding.refreshLayout == null) return
        // This runs on every result. The visibility set below decides whether the state layout is
        // actually shown.
        binding.inNull.stateLayout.showEmptyView()
        // Both are finished because the request may come from either a refresh or a load-more.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if(bean.code == 0 && bean.data != null && bean.data!!.size > 0){
            if (binding.refreshLayout!= null) binding.refreshLayout.visibility = View.VISIBLE
            if (binding.inNull!= null) binding.inNull.stateLayout.visibility = View.GONE
            // For example, 20 items on page 1 leave 20 in the list, and 20 more on page 2 make 40.
            if(page == 1) {
                mlist.clear()
                mlist.addAll(bean.data!!)
            }else mlist.addAll(bean.data!!)
            adapter.notifyDataSetChanged()
        }else{
            // an error always shows the empty state, an empty result only on the first page
            if(bean.code != 0 || page == 1){
                binding.refreshLayout.visibility = View.GONE
                binding.inNull.stateLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun onLaudResult(bean:WrapperBean<Unit?>){
        hideLoading()
        // On success, the item at clickedPosition is marked as lauded. Otherwise the server's msg
        // is shown as a toast.
        if(bean.code == 0) updateLaudState(true) else ToastUtils.showToast(bean.msg)
    }

    private fun onCancelLaudResult(bean: WrapperBean<Unit?>){
        hideLoading()
        if(bean.code == 0) updateLaudState(false) else ToastUtils.showToast(bean.msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ArticleRefreshEvent){
        // Fast path when the event's index is still in the list and holds the same id. Otherwise
        // every item with that id is replaced.
        if(event.index != -1 && event.index < adapter.dataList.size && adapter.dataList[event.index].id == event.bean.id){
            replaceItem(event.index, event.bean)
        }else{
            // The loop does not stop at the first match, so every item with that id is replaced.
            for (index in adapter.dataList.indices){
                if(adapter.dataList[index].id == event.bean.id) replaceItem(index, event.bean)
            }
        }
    }

    private fun updateLaudState(isLaud:Boolean){
        // The item is looked up by the position saved at tap time, not by id.
        val bean = adapter.dataList[clickedPosition]
        bean.dzstate = if (isLaud) 1 else 0
        // For example, givenum 5 becomes 6 on a laud. A cancel from 0 would give -1, which the
        // next line clamps to 0.
        bean.givenum = if (isLaud) bean.givenum + 1 else bean.givenum - 1
        if (bean.givenum < 0) bean.givenum = 0
        adapter.notifyDataSetChanged()
    }

    private fun replaceItem(index:Int, bean:DyNamicListDataBean.DataBean){
        // Writing into dataList also changes mlist, since both are the same list.
        adapter.dataList[index] = bean
        adapter.notifyDataSetChanged()
    }

    companion object
}

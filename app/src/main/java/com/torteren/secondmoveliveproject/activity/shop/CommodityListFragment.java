/*
 * Shows one category's goods in a two-column staggered grid, loading them page by page from the
 * goods endpoint. Pull-to-refresh is off. initView requests the first page, and each load-more
 * asks for the next one, appending the results to a list shared with the adapter. The async
 * callbacks read the page counter and the bound views, and return early once onDestroyView has
 * cleared the bindings.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.GoodsinfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommodityListFragment extends BaseFragment {


    /**
     * Category id from the "param1" argument, sent as gcId with every page request; stays null
     * when no arguments were set.
     */
    private String categoryId;
    private int sourceType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.btn_reload)
    TextView btnReload;
    @BindView(R.id.load_failure)
    LinearLayout loadFailure;
    @BindView(R.id.no_data_container)
    FrameLayout noDataContainer;

    /**
     * Released in onDestroyView, after which the bound view fields are null.
     */
    Unbinder unbinder;
    private ArrayList<GoodsinfoBean> list;
    private GoodsListAdapter goodsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from the base class; binding against it fills the @BindView fields
        // before initView uses them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.view_refresh_default;
    }

    @Override
    public final void initView() {
        if (getArguments() != null) {
            categoryId = getArguments().getString("param1");
            sourceType = getArguments().getInt("param2");
        }
        list = new ArrayList<>();
        goodsAdapter = new GoodsListAdapter(list);

        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        // Two columns scrolling vertically; the decoration added above supplies the gaps between
        // cells.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(goodsAdapter);
        recyclerView.setNestedScrollingEnabled(false);


        // With refresh off, the list only grows through load-more and is never cleared here.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request; a failed page steps it back, so the
                // next load-more asks for it again.
                currentPage++;
                loadPage(currentPage);
            }
        });
        // The first request uses the initial page value 0.
        loadPage(currentPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



    /**
     * Zero-based page counter; it holds the last page requested, not the last one received.
     */
    int currentPage = 0;

    /**
     * Gives every cell a left and bottom gap of dp_10; the top and right offsets stay zero.
     */
    final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            {
                // 间距
                int space = getResources().getDimensionPixelSize(R.dimen.dp_10);

                outRect.left = space;
                outRect.bottom = space;
            }
        }
    }

    /**
     * The parameter shadows the currentPage field, so inside this method currentPage is the page
     * this request asked for.
     */
    final void loadPage(int currentPage) {
        Map<String, String> params = new HashMap<>();
        params.put("gcId", categoryId);
        params.put("currentPage", String.valueOf(currentPage));
        EasyHttp.post(BaseNetWorkAllApi.APP_GOODSLIST)
                // 表单参数
                .params(params)
                .execute(new SimpleCallBack() {
                    @Override
                    public void onError(ApiException e) {
                        if (refreshLayout == null) return;
                        // Uses the requested page rather than the field, so the step back lands
                        // exactly one below the failed page: a failed page 3 sets the field to 2.
                        CommodityListFragment.this.currentPage = currentPage - 1;
                        // false tells the refresh layout that this load failed.
                        refreshLayout.finishLoadMore(false);
                        ToastUtil.toastShortMessage(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The bound views are cleared once the fragment's view is gone.
                        if (refreshLayout == null) return;
                        // Both indicators are ended after a 1000 ms delay, whatever the response
                        // contains.
                        refreshLayout.finishLoadMore(1000);
                        refreshLayout.finishRefresh(1000, false, null);

                        try {
                            JSONObject jsonObject = new JSONObject((String) o);
                            // optInt returns 0 when code is absent, so a reply without a code is
                            // treated as success.
                            int code = jsonObject.optInt("code");
                            if(code != 0)
                            {
                                // A non-zero code shows the empty-state container and leaves the
                                // list unchanged.
                                noDataContainer.setVisibility(View.VISIBLE);
                            } else {
                                // New items are appended, so page 1 follows page 0 in the grid. A
                                // missing or non-array data field throws JSONException, which is
                                // caught below.
                                list.addAll(new Gson().fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<List<GoodsinfoBean>>() {}.getType()));
                                goodsAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged; the load indicator was already
                            // finished above.
                            e.printStackTrace();
                        }
                    }
                });
    }
}

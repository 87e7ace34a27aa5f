/*
 * Supplies only the layout for a recommend tab, through getLayoutId. Its two lists, refresh layout
 * and state layout are package-visible fields that this class neither assigns nor reads.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/** A recommend tab: its views are bound by HomeRecommendFragment_ViewBinding. */
public class HomeRecommendFragment extends BaseFragment {
    RecyclerView recy_viewFans;
    RecyclerView recycler;
    SmartRefreshLayout smartrefreshlayout;
    StateLayout stateLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_recommend;
    }
}

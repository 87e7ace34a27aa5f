/*
 * Gives BaseFragment the fragment_mount_shop layout through getLayoutId; the view fields stay null
 * until the binding sets them.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/** The mount shop tab: its views are bound by MountShopFragment_ViewBinding. */
public class MountShopFragment extends BaseFragment {
    /**
     * Package-private so that a binding class in this package can assign these fields directly.
     */
    RecyclerView recyview_react;
    SmartRefreshLayout smartrefreshlayout;
    StateLayout stateLayout;
    TextView tv_zhuanshi;
    TextView tv_shiyongQX;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mount_shop;
    }

    /**
     * Empty body, so calling it does nothing.
     */
    void tv_PayBuy() {
    }
}

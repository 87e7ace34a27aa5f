/*
 * Binds four views from a root view into fields of a HomeRecommendFragment and nulls them on
 * unbind. It follows the same pattern as the CSSJ binding but also fills the extra recycler field.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
    private HomeRecommendFragment target;

    public HomeRecommendFragment_ViewBinding(HomeRecommendFragment target, View source) {
        this.target = target;

        // The two RecyclerView fields use separate ids, recy_viewFans and recycler, so the layout
        // needs two lists. A missing or wrongly typed view makes the constructor throw.
        target.recy_viewFans = Utils.findRequiredViewAsType(source, R.id.recy_viewFans, "field 'recy_viewFans'", RecyclerView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_atten, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        HomeRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this.target before clearing the fields means a repeated call hits the null check
        // above and throws.
        this.target = null;

        target.recy_viewFans = null;
        target.recycler = null;
        target.smartrefreshlayout = null;
        // After this the fragment holds no references to these views, so code must not use these
        // fields after unbinding.
        target.stateLayout = null;
    }
}

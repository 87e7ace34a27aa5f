/*
 * Looks up three views by id in the given root view, stores them in fields of a
 * HomeRecommendFragmentCSSJ, and clears those fields again on unbind. The constructor binds once,
 * and unbind may be called only once per binding.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeRecommendFragmentCSSJ_ViewBinding implements Unbinder {
    private HomeRecommendFragmentCSSJ target;

    public HomeRecommendFragmentCSSJ_ViewBinding(HomeRecommendFragmentCSSJ target, View source) {
        this.target = target;

        target.recy_viewFans2 = Utils.findRequiredViewAsType(source, R.id.recy_viewFans2, "field 'recy_viewFans2'", RecyclerView.class);
        // The id smartrefreshlayout_atten differs from the field name. Each lookup throws if the
        // id is absent from source or the view has a different type, so the layout must contain
        // all three views.
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_atten, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        HomeRecommendFragmentCSSJ target = this.target;
        // A second unbind throws instead of doing nothing, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy_viewFans2 = null;
        target.smartrefreshlayout = null;
        target.stateLayout = null;
    }
}

/*
 * Splits setup over two callbacks: onCreateView inflates, binds and reads the user, and the hooks
 * wait for onViewCreated so bound views already exist. onDestroyView closes any open dialog and
 * unbinds, so the fragment drops the destroyed view's references. The dialog itself is made on the
 * first showLoading and kept.
 */
package com.torteren.secondmoveliveproject.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Fragment base: inflates getLayoutId(), binds views, loads the signed-in user, then runs initView and initData. */
public abstract class BaseFragment extends Fragment {
    public UserDataBean userDataBean;
    private Unbinder baseUnbinder;
    private ProgressDialog loading;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        baseUnbinder = ButterKnife.bind(this, view);
        // Uses BaseActivity's query and reads it again each time the view is made. requireContext
        // throws if the fragment isn't attached.
        userDataBean = BaseActivity.currentUser(requireContext());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        if (baseUnbinder != null) baseUnbinder.unbind();
        // Cleared so that a second onDestroyView skips unbinding.
        baseUnbinder = null;
    }

    public void showLoading() {
        // Without an activity there is no window for the dialog, so the call is dropped.
        if (getActivity() == null) return;
        if (loading == null) {
            loading = new ProgressDialog(getActivity());
            loading.setMessage("加载中...");
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) loading.dismiss();
    }
}

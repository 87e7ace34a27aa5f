/*
 * Handles the response to the gift request that PersonalDataFragment sends from initView. On
 * success it reads the JSON once for its code, then parses the body again with Gson into
 * PersonalDataGiftBean and stores that on the fragment. It then fills the fragment's labelled text
 * views, builds the lines for the non-scrolling info list, and refills the gift grid's backing
 * list. On a failed code it shows the server's toast, and on an error it shows the error state. It
 * writes directly into the fragment's package-private fields, so it shares the fragment's lists
 * and adapters instead of keeping its own.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.adapter.InfoAdapter;
import com.torteren.secondmoveliveproject.bean.PersonalDataGiftBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body arrives as an Object and is cast to String; any other type throws ClassCastException
 * before the loading indicator is hidden.
 */
final class GiftInfoCallback extends SimpleCallBack {
    /**
     * The fragment whose views, giftData, giftListBeans, baseRVAdapter and stateLayout this
     * callback reads and writes.
     */
    final PersonalDataFragment fragment;

    GiftInfoCallback(PersonalDataFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        String response = (String) obj;
        // Hidden first, so the loading indicator goes away even when the host activity is gone and
        // the rest is skipped.
        fragment.hideLoading();
        // getActivity() is null once the fragment is detached, so the casts to
        // PersonalDetailsActivity and the view updates below only run while a live host exists.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            try {
                // Lines appear in the order they are added: ID, then sex and age, then each
                // optional field that is present. For example, with no getXueli value but an
                // address, the third line is the address line.
                ArrayList infoLines = new ArrayList();
                JSONObject jsonObject = new JSONObject(response);
                // A code of 0 is success; any other code shows the server's msg as a toast and
                // leaves the views unchanged.
                if (jsonObject.getInt("code") == 0) {
                    Gson gson = new Gson();
                    fragment.giftData = gson.fromJson(response, PersonalDataGiftBean.class);
                    List<PersonalDataGiftBean.DataBean.GiftListBean> giftList = fragment.giftData.getData().getGiftList();
                    // Cleared here and refilled below, so a repeated response replaces the grid's
                    // contents instead of appending to them.
                    fragment.giftListBeans.clear();
                    infoLines.add("ID:" + ((PersonalDetailsActivity) fragment.getActivity()).data.getUsercode());
                    String sexPrefix;
                    // Sex 1 picks the first prefix; any other value, including the int default 0,
                    // picks the second.
                    if (fragment.sex == 1) {
                        sexPrefix = "\u7537\u00b7";
                    } else {
                        sexPrefix = "\u5973\u00b7";
                    }
                    infoLines.add(sexPrefix + fragment.giftData.getData().getAge() + "\u5c81");
                    // Each of these optional fields sets its text view and adds an info line only
                    // when the value is present; otherwise the view keeps whatever text it already
                    // had.
                    if (fragment.giftData.getData().getXueli() != null && !fragment.giftData.getData().getXueli().equals("")) {
                        fragment.tvEducation.setText("\u5b66\u5386: " + fragment.giftData.getData().getXueli());
                        infoLines.add("\u5b66\u5386  " + fragment.giftData.getData().getXueli());
                    }
                    if (fragment.giftData.getData().getAddress() != null && !fragment.giftData.getData().getAddress().equals("")) {
                        fragment.tvAddress.setText("\u73b0\u5c45: " + fragment.giftData.getData().getAddress());
                        infoLines.add("\u73b0\u5c45  " + fragment.giftData.getData().getAddress());
                    }
                    if (fragment.giftData.getData().getNianshouru() != null && !fragment.giftData.getData().getNianshouru().equals("")) {
                        fragment.tvIncome.setText("\u5e74\u6536\u5165: " + fragment.giftData.getData().getNianshouru());
                        infoLines.add("\u5e74\u6536\u5165  " + fragment.giftData.getData().getNianshouru());
                    }
                    if (fragment.giftData.getData().getAddress() != null && !fragment.giftData.getData().getAddress().equals("")) {
                        fragment.tvAddress.setText("\u73b0\u5c45: " + fragment.giftData.getData().getAddress());
                    }
                    if (fragment.giftData.getData().getXingzuo() != null) {
                        fragment.tv_xingzuo.setText("\u661f\u5ea7\uff1a" + fragment.giftData.getData().getXingzuo());
                        infoLines.add("\u661f\u5ea7  " + fragment.giftData.getData().getXingzuo());
                    }
                    if (fragment.giftData.getData().getShengao() != null && !fragment.giftData.getData().getShengao().equals("")) {
                        fragment.tv_shengao.setText("\u8eab\u9ad8\uff1a" + fragment.giftData.getData().getShengao());
                        infoLines.add("\u8eab\u9ad8  " + fragment.giftData.getData().getShengao());
                    }
                    if (fragment.giftData.getData().getZhiye() != null && !fragment.giftData.getData().getZhiye().equals("")) {
                        fragment.tv_zhiye.setText("\u804c\u4e1a\uff1a" + fragment.giftData.getData().getZhiye());
                        infoLines.add("\u804c\u4e1a  " + fragment.giftData.getData().getZhiye());
                    }
                    // The attribute line comes from the host activity's data, not the gift
                    // response, and needs that data to be non-null with a non-empty definition.
                    if (((PersonalDetailsActivity) fragment.getActivity()).data != null &&
                            !TextUtils.isEmpty((((PersonalDetailsActivity) fragment.getActivity()).data).definition)) {
                        infoLines.add("\u5c5e\u6027\uff1a" + ((PersonalDetailsActivity) fragment.getActivity()).data.definition);
                    }
                    // The account number is shown in its text view but never added to the info
                    // list; the copy button reads it from giftData.
                    if (fragment.giftData.getData().getAccountNumber() != null && !fragment.giftData.getData().getAccountNumber().equals("")) {
                        fragment.tvAccount.setText("\u8d26\u53f7\uff1a" + fragment.giftData.getData().getAccountNumber());
                    }
                    // canScrollVertically returns false, so the info list takes no vertical scroll
                    // gestures itself.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity()) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    fragment.recy_info.setLayoutManager(layoutManager);
                    // A new layout manager and adapter are installed on each successful response,
                    // built from this call's infoLines.
                    InfoAdapter infoAdapter = new InfoAdapter(infoLines);
                    fragment.recy_info.setAdapter(infoAdapter);
                    fragment.tv_ziliaoOne.setText("" + fragment.giftData.getData().getAge());

                    // giftListBeans is the same list instance the grid adapter was created with in
                    // initView, so adding to it and notifying is what refreshes the gift grid.
                    fragment.giftListBeans.addAll(giftList);
                    fragment.baseRVAdapter.notifyDataSetChanged();
                    // An empty gift grid shows the empty state, and otherwise the state layout is
                    // removed.
                    if (fragment.baseRVAdapter.getItemCount() == 0) {
                        // stateLayout is null once the view bindings are cleared, so each use is
                        // guarded.
                        if (fragment.stateLayout != null) {
                            fragment.stateLayout.setVisibility(View.VISIBLE);
                            fragment.stateLayout.showEmptyView();
                        }
                    } else {
                        if (fragment.stateLayout != null) {
                            fragment.stateLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ToastUtils.showToast(jsonObject.getString("msg"));
                }
                return;
            } catch (JSONException e) {
                // A body that is not JSON, or that lacks the code key, or the msg key on failure,
                // ends here with only a logged stack trace.
                e.printStackTrace();
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public final void onError(ApiException e) {
        // On a request error the indicator is hidden and, if the views are still bound, the error
        // state is shown. giftData is not touched, so the copy button does nothing until a
        // success.
        fragment.hideLoading();
        if (fragment.stateLayout != null) {
            fragment.stateLayout.showErrorView();
            return;
        } else {
            return;
        }
    }
}

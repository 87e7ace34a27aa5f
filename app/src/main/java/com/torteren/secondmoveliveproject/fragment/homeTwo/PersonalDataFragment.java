/*
 * Shows the profile of the user chosen by source and userid inside PersonalDetailsActivity.
 * onAttach copies source, userid and sex from the host activity. initData asks the server for
 * online status and fills the photo strip and circle card from the data bean passed in the
 * arguments. initView sets up the gift and verification grids, sends the gift request handled by
 * GiftInfoCallback and the verification request, and wires the copy and circle click handlers.
 * Both grids are backed by list fields that the response handlers clear and refill in place before
 * notifying the adapters.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.adapter.PhotoAdapter;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.bean.PersonalDataGiftBean;
import com.torteren.secondmoveliveproject.bean.UserAuth;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.UserUtils.UserInfoHelper;
import com.torteren.secondmoveliveproject.utils.ImageLoader;
import com.torteren.secondmoveliveproject.utils.ImageLoader2;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.qcloud.tuikit.timcommon.UserOnlineBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDataFragment extends BaseFragment {

    @BindView(R.id.recy_info)
    RecyclerView recy_info;
    @BindView(R.id.recyc_liwu_view)
    RecyclerView recyc_liwu_view;
    @BindView(R.id.tv_ziliaoOne)
    TextView tv_ziliaoOne;
    @BindView(R.id.tv_ziliaoTwo)
    TextView tv_ziliaoTwo;
    @BindView(R.id.tv_ziliaothree)
    TextView tv_ziliaothree;
    @BindView(R.id.tv_xingzuo)
    TextView tv_xingzuo;
    @BindView(R.id.tv_shengao)
    TextView tv_shengao;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvEducation)
    TextView tvEducation;
    @BindView(R.id.tv_zhiye)
    TextView tv_zhiye;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.recyclerviewAuth)
    RecyclerView recyclerviewAuth;
    @BindView(R.id.tvCopyAccount)
    TextView tvCopyAccount;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.cl_circle)
    ConstraintLayout clCircle;
    @BindView(R.id.tv_circle_nick)
    TextView tvCircleNick;
    @BindView(R.id.tv_circle_dynamic)
    TextView tvCircleDynamic;
    @BindView(R.id.iv_circle_cover)
    ImageFilterView ivCircleCover;

    /**
     * Gift grid adapter; GiftInfoCallback notifies it after refilling giftListBeans.
     */
    BaseRecyclerAdapter baseRVAdapter;
    /**
     * Verification grid adapter over authList, notified by the verification request's success
     * handler.
     */
    BaseRecyclerAdapter authAdapter;
    /**
     * Set by GiftInfoCallback on a successful gift response and null until then; the copy handler
     * reads the account number from it.
     */
    PersonalDataGiftBean giftData;
    /**
     * Compared with "self" to decide which user id the gift and verification requests send; when
     * null, neither request sends an id.
     */
    private String source;
    private String userId;
    /**
     * Backing list of the gift grid. The adapter keeps this instance, so it is only cleared and
     * refilled, never reassigned.
     */
    List<PersonalDataGiftBean.DataBean.GiftListBean> giftListBeans = new ArrayList<>();

    List<UserAuth.DataBean> authList = new ArrayList<>();
    /**
     * Default text, replaced by the first entry's region when the online query succeeds and by an
     * empty string when it fails.
     */
    String address = "未知";
    /**
     * Copied from the host in onAttach; GiftInfoCallback treats 1 as one sex prefix and any other
     * value as the other.
     */
    public int sex;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_data;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to PersonalDetailsActivity: attaching it to any other host
        // throws ClassCastException.
        PersonalDetailsActivity mActivity = (PersonalDetailsActivity) context;
        source = mActivity.source;
        userId = mActivity.userid;
        sex = mActivity.sex;
    }


    @Override
    public void initData() {
        // userId comes from the host's userid, so a null value throws NullPointerException here
        // before any request is made.
        String ids = userId.toString();

        /**
         * 用户在线状态查询
         */
        EasyHttp.get(BaseNetWorkAllApi.getUserOnLine).accessToken(true).timeStamp(true)
                .params("ids", ids).execute(new SimpleCallBack() {
                    // Only the first entry in data is read: onlinestatus 2 counts as offline and
                    // any other value as online, so status 1 sets isOnline to true.
                    @Override
                    public void onSuccess(Object o) {
                        String responseStr = (String) o;
                        try {
                            JSONObject jsonObject = new JSONObject(responseStr);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                UserOnlineBean userOnlineBean = gson.fromJson(responseStr, UserOnlineBean.class);
                                if (userOnlineBean.getData() != null) {
                                    if (userOnlineBean.getData().size() > 0) {
                                        if (userOnlineBean.getData().get(0).getOnlinestatus() == 2) {
                                            isOnline = false;
                                        } else {
                                            isOnline = true;
                                        }
                                        // Concatenating with "" turns a null region into the text
                                        // "null".
                                        address = "" +userOnlineBean.getData().get(0).getRegion();
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Any parse failure, including a Gson error, is only logged and leaves
                            // isOnline and address unchanged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On a request error the user is treated as offline with no region.
                        isOnline = false;
                        address = "";
                    }

                });


        // The bean must be in the arguments under "data"; without it the next line throws
        // NullPointerException.
        data = (GetOtherUserDataBean.DataBean) getArguments().getSerializable("data");
        if (!TextUtils.isEmpty(data.getXingxiang())) {
            String imgs = data.getXingxiang();
            // xingxiang is a comma-separated list of images, so "a.jpg,b.jpg" gives two photos.
            // The split is copied into an ArrayList because Arrays.asList has a fixed size.
            String[] array = imgs.split(",");
            photoAdapter = new PhotoAdapter(requireActivity(), new ArrayList<>(Arrays.asList(array)));
            // Photos are marked VIP unless the signed-in user's isVip value equals "0". A null
            // value also counts as VIP, because TextUtils.equals(null, "0") is false.
            boolean isVip = !TextUtils.equals(UserInfoHelper.getUserInfo(requireActivity()).getData().getVipMap().getIsVip(), "0");
            photoAdapter.isVip = isVip;
            rvPhoto.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvPhoto.setAdapter(photoAdapter);
        }

        // The circle card shows only when minGroupId is non-empty. trendsNum is formatted with %s,
        // so any value, including null, prints as text.
        if (TextUtils.isEmpty(data.minGroupId)) {
            clCircle.setVisibility(View.GONE);
        } else {
            clCircle.setVisibility(View.VISIBLE);
            tvCircleDynamic.setText(String.format("%s条帖子", data.trendsNum));
            tvCircleNick.setText(data.minGroupName);
            ImageLoader.loadImage(data.groupHeads, ivCircleCover);
        }
    }

    /**
     * Set by the online-status callbacks in initData.
     */
    boolean isOnline;
    @Override
    public void initView() {

        // Four gifts per row.
        recyc_liwu_view.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Created over giftListBeans, which stays empty until GiftInfoCallback fills it.
        baseRVAdapter = new BaseRecyclerAdapter<PersonalDataGiftBean.DataBean.GiftListBean>(getActivity(), giftListBeans) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_liwu_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ImageView iv_giftView = holder.getImageView(R.id.iv_giftView);
                TextView tv_giftNum = holder.getTextView(R.id.tv_giftNum);
                ImageLoader2.loadImage(getActivity(), giftListBeans.get(position).getPicture() + "", iv_giftView);
                // The count is prefixed with x, so a giftnum of 3 shows as x3.
                tv_giftNum.setText("x" + giftListBeans.get(position).getGiftnum());
            }


        };
        recyc_liwu_view.setAdapter(baseRVAdapter);

/**
 *  ---------------------------------认证------------------------------------
 */
        recyclerviewAuth.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        authAdapter = new BaseRecyclerAdapter<UserAuth.DataBean>(getActivity(), authList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_user_auth_layout;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.tvAuthName).setText(authList.get(position).getAuthName());
                // getStatus() is unboxed, so a null status throws NullPointerException. Status 2
                // selects the normal logo and any other value selects the black one.
                int status = authList.get(position).getStatus().intValue();
                //已认证
                if (2 == status) {
                    ImageLoader2.loadIcon(getActivity(), authList.get(position).getLogo(), holder.getImageView(R.id.ivIcon));
                } else {
                    //未认证
                    ImageLoader2.loadIcon(getActivity(), authList.get(position).getBlackLogo(), holder.getImageView(R.id.ivIcon));
                }

            }
        };
        recyclerviewAuth.setAdapter(authAdapter);

        // Sends userDataBean's userId when source is "self" and the host's userid otherwise. With
        // no source, the param is left out.
        HttpParams params = new HttpParams();
        if (source != null) {
            if (source.equals("self")) {
                params.put("userid", "" + userDataBean.userId);  //自己
            } else {
                params.put("userid", "" + userId);  //他人
            }
        }

        // Handled by GiftInfoCallback, which hides the loading indicator and fills this fragment's
        // views and gift list.
        EasyHttp.post(BaseNetWorkAllApi.APP_getTgiftQiang).params(params).
                accessToken(true).timeStamp(true).
                execute(new GiftInfoCallback(this));

        // Chooses the user the same way as the gift request, but this endpoint takes the key
        // userId instead of userid.
        HttpParams params_auth = new HttpParams();
        if (source != null) {
            if (source.equals("self")) {
                params_auth.put("userId", "" + userDataBean.userId);  //自己
            } else {
                params_auth.put("userId", "" + userId);  //他人
            }
        }
/**
 * 用戶認證信息
 */
        EasyHttp.post(BaseNetWorkAllApi.APP_USERAUTHSTATUS).params(params_auth)
                .execute(new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            String responseStr = (String) o;
                            JSONObject jsonObject = new JSONObject(responseStr);
                            // optInt returns 0 when code is missing, so a body without a code is
                            // treated as success.
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                UserAuth userAuth = gson.fromJson(responseStr, UserAuth.class);
                                // Cleared and refilled in place because authAdapter holds this
                                // list instance.
                                authList.clear();

                                authList.addAll(userAuth.getData());

                                authAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Errors leave authList and the verification grid as they were.
                    @Override
                    public void onError(ApiException e) {
                    }
                });


        tvCopyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

/**
 * 复制账号
 */
                ClipboardManager clipboardManager =  (ClipboardManager)getActivity().getSystemService(
                        getActivity().CLIPBOARD_SERVICE);
                // giftData is only set once the gift request has succeeded; until then there is
                // no account to copy.
                if (giftData == null) return;
                // Copies the account number from the latest successful gift response, not the text
                // shown in tvAccount.
                clipboardManager.setText(giftData.getData().getAccountNumber());

                ToastUtils.showToast("账号已复制");

            }
        });

        // Reads the data set in initData: isJoin 1 opens CircleJoinActivity and any other value
        // opens CircleDetailActivity, both with minGroupId as circle_id.
        clCircle.setOnClickListener(view -> {
            if (data.isJoin == 1) {
                // Started through the activity with request code 10, so the result goes to the
                // host activity's onActivityResult, not this fragment's.
                requireActivity().startActivityForResult(new Intent(requireActivity(), CircleJoinActivity.class)
                        .putExtra("circle_id", data.minGroupId), 10);
            } else {
                startActivity(new Intent(requireActivity(), CircleDetailActivity.class).putExtra("circle_id", data.minGroupId));
            }
        });
    }
    /**
     * Profile bean read from the arguments in initData and used again by the circle click handler.
     */
    public GetOtherUserDataBean.DataBean data;
    /**
     * Set only when the bean has xingxiang images.
     */
    private PhotoAdapter photoAdapter;
}

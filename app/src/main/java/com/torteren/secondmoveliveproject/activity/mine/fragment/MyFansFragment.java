/*
 * Shows a paged list of the user's fans with pull-to-refresh and load-more, and lets the user
 * follow or unfollow each fan from their row. initView sets up the list, the refresh listeners and
 * an adapter over fansList, then loads page 1. requestFans posts the current pageNo; its callback
 * replaces the list for page 1 or appends later pages, then switches between the list and an empty
 * or error view. pageNo is the shared page counter: refresh resets it to 1, load-more raises it
 * before requesting, and a failed later page lowers it again. Each follow button posts a follow or
 * unfollow request and flips that fan's flag when the server answers with code 0.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.FansDataBean;
import com.torteren.secondmoveliveproject.utils.ImageLoader2;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.VipIconUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFansFragment extends BaseFragment {
    @BindView(R.id.recy_fansView)
    RecyclerView recy_fansView;
    @BindView(R.id.smartrefreshlayout_fans)
    SmartRefreshLayout smartrefreshlayout_fans;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Created in initView; the load-more listener and the request callbacks read it, so they rely
     * on initView having run first.
     */
    BaseRecyclerAdapter baseRVAdapter;

    /**
     * Backing list for the adapter; requestFans and the follow buttons change it in place and then
     * call notifyDataSetChanged.
     */
    List<FansDataBean.DataBean> fansList=new ArrayList<>();

    /**
     * One-based page number of the most recently requested page.
     */
    private int pageNo=1;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_fans;
    }

    @Override
    public void initView() {

        recy_fansView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Both callbacks are empty, so the state view's login and refresh actions start nothing
        // here.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void loginClick() {

            }

            @Override
            public void refreshClick() {

            }
        });

        smartrefreshlayout_fans.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 and clearing the no-more-data flag lets load-more work
                // again after an earlier empty page ended it.
                pageNo=1;
                smartrefreshlayout_fans.resetNoMoreData();
                requestFans();
            }
        });

        smartrefreshlayout_fans.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is raised before the call because requestFans reads it to build the
                // request.
                pageNo++;
                requestFans();

                // This check runs as soon as the request is sent, before its reply, so it reflects
                // the list as it stood; requestFans repeats the same check once data arrives.
                if (baseRVAdapter.getItemCount() == 0) {
                    smartrefreshlayout_fans.setVisibility(View.GONE);
                    if (stateLayout != null) {
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                    }
                } else {
                    if (stateLayout != null) {
                        stateLayout.setVisibility(View.GONE);
                    }
                    if (smartrefreshlayout_fans != null) {
                        smartrefreshlayout_fans.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Each row is bound from fansList.get(position), so the adapter must stay backed by this
        // same list object.
        baseRVAdapter = new BaseRecyclerAdapter(getActivity(),fansList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {

                SimpleDraweeView headImage = (SimpleDraweeView) holder.getView(R.id.head_image_fujin);
                // Concatenating with "" turns a null icon URL or nick into the text "null".
                ImageLoader2.loadImage(getActivity(),""+fansList.get(position).getUsericon(),headImage);

                holder.getTextView(R.id.tv_name_fj).setText(""+fansList.get(position).getUsernick());

                // A null signature shows a fixed placeholder text instead.
                if(fansList.get(position).getQianming()==null){
                    holder.getTextView(R.id.tv_qianming).setText("这个人很懒，什么也没留下");
                }else{
                    holder.getTextView(R.id.tv_qianming).setText(""+fansList.get(position).getQianming());
                }

                ImageView iv_Sex = holder.getImageView(R.id.iv_Sex);
                // usersex 1 picks the male icon, 2 the female icon, and any other value the
                // default icon.
                if(fansList.get(position).getUsersex()==1){
                    iv_Sex.setImageResource(R.drawable.man_icon);
                }else if(fansList.get(position).getUsersex()==2){
                    iv_Sex.setImageResource(R.drawable.girl_icon);
                }else {
                    iv_Sex.setImageResource(R.drawable.sex_icon_moren);
                }

                // Text, color and background all follow the fan's isGuanzhu flag.
                TextView tv_isGuanZhu = holder.getTextView(R.id.tv_isGuanZhu);//是否关注
                if(fansList.get(position).isGuanzhu()){
                    tv_isGuanZhu.setText("已关注");
                    tv_isGuanZhu.setTextColor(getResources().getColor(R.color.main_text9));
                    tv_isGuanZhu.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
                }else {
                    tv_isGuanZhu.setText("+关注");
                    tv_isGuanZhu.setTextColor(getResources().getColor(R.color.white));
                    tv_isGuanZhu.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));
                }

                int isVip=fansList.get(position).getIsVip();
                ImageView ivVip = holder.getImageView(R.id.ivVip);
                VipIconUtils.setVipIcon(isVip,ivVip);

                // The listener captures this bind's position and reads fansList at click time, so
                // the fan's current flag decides between unfollow and follow.
                tv_isGuanZhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // leixing "2" unfollows an already followed user, "1" follows
                        if(fansList.get(position).isGuanzhu()){
                            HttpParams httpParams = new HttpParams();
                            httpParams.put("userid",""+fansList.get(position).getUserid());
                            httpParams.put("leixing","2");
                            // The loading indicator is hidden in both onSuccess and onError.
                            showLoading();
                            EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                                .params(httpParams)
                                .accessToken(true)
                                .timeStamp(true)
                                .execute(new SimpleCallBack() {
                                @Override
                                public void onSuccess(Object o) {
                                    String responseStr = (String) o;
                                    hideLoading();
                                    try {
                                        JSONObject jsonObject=new JSONObject(responseStr);
                                        int code=jsonObject.getInt("code");
                                        // Only code 0 changes the list; any other code, or a reply
                                        // that is not valid JSON, leaves the flag unchanged and
                                        // shows nothing.
                                        if(code==0){

                                            // The request sent matched the current flag, so
                                            // flipping it moves the row to the opposite state,
                                            // e.g. followed becomes "+关注" after a successful
                                            // unfollow.
                                            if (fansList.get(position).isGuanzhu()) {
                                                fansList.get(position).setGuanzhu(false);
                                            }else {
                                                fansList.get(position).setGuanzhu(true);
                                            }
                                            baseRVAdapter.notifyDataSetChanged();

                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onError(ApiException e) {
                                    // A failed request only hides the loading indicator; the flag
                                    // and the row stay as they were.
                                    hideLoading();
                                }
                            });
                        }else {

                            // Same request and success handling as the branch above, but with
                            // leixing "1".
                            HttpParams httpParams = new HttpParams();
                            httpParams.put("userid",""+fansList.get(position).getUserid());
                            httpParams.put("leixing","1");

                            showLoading();
                            EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                                    .params(httpParams)
                                    .accessToken(true)
                                    .timeStamp(true)
                                    .execute(new SimpleCallBack() {
                                        @Override
                                        public void onSuccess(Object o) {
                                            String responseStr = (String) o;
                                            hideLoading();
                                            try {
                                                JSONObject jsonObject=new JSONObject(responseStr);
                                                int code=jsonObject.getInt("code");
                                                if(code==0){

                                                    if (fansList.get(position).isGuanzhu()) {
                                                        fansList.get(position).setGuanzhu(false);
                                                    }else {
                                                        fansList.get(position).setGuanzhu(true);
                                                    }
                                                    baseRVAdapter.notifyDataSetChanged();

                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }

                                        @Override
                                        public void onError(ApiException e) {
                                            hideLoading();
                                        }
                                    });
                        }
                    }
                });

                // Tapping the row opens the personal details screen for that fan.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the fan is the logged-in user, the screen opens in "self" mode with
                        // no userid extra; any other fan passes their userid as a string with
                        // "other".
                        if(fansList.get(position).getUserid()==userDataBean.userId){
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther","self"));
                        }else {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("userid",""+fansList.get(position).getUserid()).putExtra("isSelfOrOther","other"));
                        }

                    }
                });

            }

            @Override
            public int getLayoutId(int viewType) {
                // Every row uses the same item layout, whatever the view type.
                return R.layout.recy_fans_item;
            }
        };
        recy_fansView.setAdapter(baseRVAdapter);
        // Only the first load shows the loading indicator; requestFans hides it in both callbacks.
        showLoading();
        requestFans();
    }


    private void requestFans() {
        // The page number is sent as a string under "pageno".
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageno",""+pageNo);
        // The page is captured at send time because pageNo can change while the request is in
        // flight, for example when a refresh resets it to 1.
        final int page = pageNo;
        EasyHttp.post(BaseNetWorkAllApi.APP_fensilsit)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        String responseStr = (String) o;
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(responseStr);
                            int code = jsonObject.getInt("code");
                            // Only code 0 is treated as data; any other code takes the else branch
                            // below.
                            if (code == 0) {

                                // The same reply is parsed a second time with Gson into the typed
                                // bean for the list.
                                FansDataBean fansDataBean=new Gson().fromJson(responseStr,FansDataBean.class);
                                List<FansDataBean.DataBean> list=fansDataBean.getData();

                                // Page 1 replaces the whole list; for example, a refresh after
                                // three loaded pages leaves only page 1's items.
                                if(page==1){
                                    fansList.clear();
                                    fansList.addAll(list);
                                    smartrefreshlayout_fans.finishRefresh();
                                }else{
                                    // An empty later page calls finishLoadMoreWithNoMoreData() before the usual finishLoadMore().
                                    if(list.size()==0){
                                        smartrefreshlayout_fans.finishLoadMoreWithNoMoreData();
                                    }
                                    fansList.addAll(list);
                                    smartrefreshlayout_fans.finishLoadMore();
                                }

                                baseRVAdapter.notifyDataSetChanged();

                                // An empty list hides the refresh layout and shows the empty view;
                                // otherwise the list is shown and the state view hidden.
                                if (baseRVAdapter.getItemCount() == 0) {
                                    smartrefreshlayout_fans.setVisibility(View.GONE);
                                    if (stateLayout != null) {
                                        stateLayout.setVisibility(View.VISIBLE);
                                        stateLayout.showEmptyView();
                                    }
                                } else {
                                    if (stateLayout != null) {
                                        stateLayout.setVisibility(View.GONE);
                                    }
                                    if (smartrefreshlayout_fans != null) {
                                        smartrefreshlayout_fans.setVisibility(View.VISIBLE);
                                    }
                                }

                            }else{
                                // The server's "msg" is shown as a toast, and the list is left
                                // unchanged.
                                ToastUtils.showToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // Invalid JSON is only logged; the list and the refresh indicators are
                            // left as they were.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // A network error shows the error view and leaves the current list
                        // untouched; a failed later page is asked for again next time.
                        if (page > 1 && pageNo == page) pageNo--;
                        // Both finish calls run because the error handler does not know whether a
                        // refresh or a load-more started the request.
                        smartrefreshlayout_fans.finishRefresh(false);
                        smartrefreshlayout_fans.finishLoadMore(false);
                        if(stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }
                });
    }
}

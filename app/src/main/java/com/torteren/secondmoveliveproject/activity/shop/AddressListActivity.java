/*
 * Lists the user's saved addresses and opens the add form. The list and its adapter share one
 * ArrayList created in initView. Each onResume replaces its contents with the server's list and
 * refreshes the adapter, so returning from the form shows the latest entries.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.AddressinfoBean;
import com.torteren.secondmoveliveproject.utils.SpaceItemDecoration;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import www.linwg.org.lib.LCardView;

public class AddressListActivity extends BaseActivity {


    @BindView(R.id.recy_address)
    RecyclerView recyAddress;
    @BindView(R.id.text_add)
    TextView textAdd;
    @BindView(R.id.ll_bootom)
    LCardView llBootom;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.no_data_container)
    FrameLayout noDataContainer;
    /**
     * Shared with the adapter by reference and changed only in place after initView, so
     * notifyDataSetChanged sees the new contents.
     */
    private List<AddressinfoBean> mList;
    private AddressListAdapter addressAdapter;

    @Override
    public void onResume() {
        // Fetching here rather than once in onCreate reloads the list every time the screen comes
        // back to the front, including after AddAddressActivity finishes.
        super.onResume();
        // 获取收货地址列表
        EasyHttp.post(BaseNetWorkAllApi.APP_ADDRESS_LIST)
                .params("userId", userDataBean.userId + "")
                .execute(new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // A non-zero code shows the server's msg and leaves the current list
                        // untouched.
                        JsonObject reply = JsonParser.parseString((String) o).getAsJsonObject();
                        if (reply.get("code").getAsInt() != 0) { ToastUtil.toastShortMessage(reply.get("msg").getAsString()); return; }
                        // Clearing before adding replaces the list instead of appending duplicates
                        // on each resume.
                        mList.clear();
                        mList.addAll(new Gson().fromJson(reply.get("data"), new TypeToken<List<AddressinfoBean>>() {}.getType()));
                        addressAdapter.notifyDataSetChanged();
                        return;
                    }
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.toastShortMessage(e.getMessage());
                    }
                });
    }

    @OnClick({R.id.ll_bootom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bootom :
                // "ADD" is not "update", so the form opens blank and the empty bean is not read.
                AddAddressActivity.launch("ADD",new AddressinfoBean());
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        // onCreate runs before onResume, so mList and the adapter exist before the first response
        // arrives.
        initView();
        initData();
    }

    @Override
    public void initView() {
        mList=new ArrayList<>();
        // The cast holds because mList was just created as an ArrayList.
        addressAdapter=new AddressListAdapter((ArrayList<AddressinfoBean>) mList);
        recyAddress.setLayoutManager(new LinearLayoutManager(this));
        recyAddress.setAdapter(addressAdapter);
        recyAddress.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_15)));
        // The adapter's load-more callback only hides the empty-state text; it requests no further
        // data.
        addressAdapter.onLoadMoreListener = new AddressListAdapter.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                noData.setVisibility(View.GONE);
            }
        };
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initData() {
    }

}

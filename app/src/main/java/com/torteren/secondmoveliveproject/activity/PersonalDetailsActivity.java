package com.torteren.secondmoveliveproject.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.fragment.homeTwo.PersonalDataFragment;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

/** A user's profile: "self" for the signed-in user, else "other" with the user's id; shows the data tab. */
public class PersonalDetailsActivity extends AppCompatActivity {
    public String source;
    public String userid;
    public int sex;
    public GetOtherUserDataBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.custom);
        setContentView(content);
        source = getIntent().getStringExtra("isSelfOrOther");
        userid = getIntent().getStringExtra("userid");
        if ("self".equals(source)) userid = "" + BaseActivity.currentUser(this).userId;
        EasyHttp.post(BaseNetWorkAllApi.APP_getOtherUserData).params("userid", userid).accessToken(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        GetOtherUserDataBean bean = new Gson().fromJson(response, GetOtherUserDataBean.class);
                        if (bean.getData() == null) ToastUtils.showToast(bean.getMsg());
                        if (bean.getData() == null || isFinishing()) return;
                        data = bean.getData();
                        sex = data.getSex();
                        PersonalDataFragment fragment = new PersonalDataFragment();
                        Bundle args = new Bundle();
                        args.putSerializable("data", data);
                        fragment.setArguments(args);
                        getSupportFragmentManager().beginTransaction().replace(android.R.id.custom, fragment).commitAllowingStateLoss();
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }
}

/*
 * Loads one user's profile from the server and builds two tabs from the reply. onCreate reads from
 * the intent which profile to show, uses the signed-in user's id for "self", and posts that id.
 * The success callback stores the data and sex in public fields, then passes the data to the first
 * tab and the id to the second through fragment arguments. The pager stays empty until a reply
 * with data arrives, and an error only raises a toast.
 */
package com.torteren.secondmoveliveproject.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.fragment.ArticleFragment;
import com.torteren.secondmoveliveproject.fragment.FragmentTitlePagerAdapter;
import com.torteren.secondmoveliveproject.fragment.homeTwo.PersonalDataFragment;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;

/** A user's profile: "self" for the signed-in user, else "other" with the user's id; tabs for the data and the articles. */
public class PersonalDetailsActivity extends AppCompatActivity {
    /**
     * These are public and filled by onCreate and the reply; sex and data keep their defaults
     * until a reply carrying data arrives.
     */
    public String source;
    public String userid;
    public int sex;
    public GetOtherUserDataBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_details);
        source = getIntent().getStringExtra("isSelfOrOther");
        userid = getIntent().getStringExtra("userid");
        // For "self" any "userid" extra is ignored and the id comes from the stored current user;
        // for "other" a missing extra leaves userid null.
        if ("self".equals(source)) userid = "" + BaseActivity.currentUser(this).userId;
        EasyHttp.post(BaseNetWorkAllApi.APP_getOtherUserData).params("userid", userid).accessToken(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        GetOtherUserDataBean bean = new Gson().fromJson(response, GetOtherUserDataBean.class);
                        if (bean.getData() == null) ToastUtils.showToast(bean.getMsg());
                        // A reply without data shows its message and stops. So does a reply that
                        // arrives after the activity began finishing, which keeps the pager from
                        // being set on a closing screen.
                        if (bean.getData() == null || isFinishing()) return;
                        data = bean.getData();
                        sex = data.getSex();
                        PersonalDataFragment fragment = new PersonalDataFragment();
                        fragment.setArguments(new Bundle());
                        fragment.getArguments().putSerializable("data", data);
                        ArticleFragment articles = new ArticleFragment();
                        articles.setArguments(new Bundle());
                        // The articles tab gets the resolved id, so for "self" it is the signed-in
                        // user's id, not the extra.
                        articles.getArguments().putString("userId", userid);
                        ((ViewPager) findViewById(R.id.vp_personal)).setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(),
                                Arrays.<Fragment>asList(fragment, articles), new ArrayList<>(Arrays.asList("资料", "动态"))));
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }
}

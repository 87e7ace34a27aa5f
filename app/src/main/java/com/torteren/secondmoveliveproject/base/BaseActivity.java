/*
 * Opens the user-data session and reads the current user before any view exists, so the initView
 * and initData hooks, which run last, can use both fields. The static currentUser query is shared
 * with BaseFragment. One progress dialog is made on the first showLoading and reused afterwards,
 * and dismissDialog only forwards to hideLoading.
 */
package com.torteren.secondmoveliveproject.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoSession;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;

import java.util.List;

import butterknife.ButterKnife;

/** Screen base: sets the layout, binds views, loads the signed-in user, then runs initView and initData. */
public abstract class BaseActivity extends AppCompatActivity {
    public UserDataBean userDataBean;
    public UserDataBeanDao userInfoDao;
    private ProgressDialog loading;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfoDao = DaoSession.getInstance(this, "USER_DATA_BEAN").userDataBeanDao;
        // Null when no row has states 1, so subclasses check it before use.
        userDataBean = currentUser(this);
        setContentView(getLayoutId());
        // Must follow setContentView, since binding looks views up in the content just set.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /** The local user row marked current (states 1), or null when nobody is signed in. */
    public static UserDataBean currentUser(Context context) {
        List<UserDataBean> users = DaoSession.getInstance(context, "USER_DATA_BEAN").userDataBeanDao.queryBuilder()
                .where(UserDataBeanDao.Properties.States.eq(1)).limit(1).list();
        return users.isEmpty() ? null : users.get(0);
    }

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
        }
        // A finishing screen is skipped, so no dialog is shown on a window that is going away. The
        // dialog made earlier is kept for the next call.
        if (!isFinishing()) loading.show();
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) loading.dismiss();
    }

    public void dismissDialog() {
        hideLoading();
    }
}

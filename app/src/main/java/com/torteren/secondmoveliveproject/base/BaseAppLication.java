/*
 * Runs once per process. The static block sets the refresh header and footer every
 * SmartRefreshLayout uses by default. onCreate stores the context and starts Fresco and EasyHttp,
 * which must happen before either is used.
 */
package com.torteren.secondmoveliveproject.base;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;

/** The application: keeps the app context and starts the image and network modules. */
public class BaseAppLication extends Application {
    private static Context appContext;

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * Returns null until onCreate has run. AppCleaner reads the cache folder through it.
     */
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        Fresco.initialize(this);
        EasyHttp.init(this);
    }
}

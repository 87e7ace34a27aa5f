/*
 * Shows a short or long toast with the application context from BaseAppLication, so callers pass
 * no Context. As with any Toast, it must be called on a thread with a Looper.
 */
package com.tencent.qcloudnew.tim.uikit.utils;

import android.widget.Toast;

import com.torteren.secondmoveliveproject.base.BaseAppLication;

/** Toasts of the chat module. */
public class ToastUtil {
    public static void toastShortMessage(String message) {
        Toast.makeText(BaseAppLication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void toastLongMessage(String message) {
        Toast.makeText(BaseAppLication.getAppContext(), message, Toast.LENGTH_LONG).show();
    }
}

/*
 * Shows a short toast through BaseAppLication.getAppContext, so callers pass no Context;
 * Toast.makeText needs a thread with a Looper.
 */
package com.torteren.secondmoveliveproject.utils;

import android.widget.Toast;

import com.torteren.secondmoveliveproject.base.BaseAppLication;

/** Short toasts from anywhere. */
public class ToastUtils {
    public static void showToast(String message) {
        Toast.makeText(BaseAppLication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}

package com.torteren.secondmoveliveproject.utils;

import android.view.View;
import android.widget.ImageView;

import com.torteren.secondmoveliveproject.R;

/** Shows the vip badge for a vip user (isVip 1) and hides it otherwise. */
public class VipIconUtils {
    public static void setVipIcon(int isVip, ImageView imageView) {
        if (isVip == 1) {
            imageView.setImageResource(R.drawable.vip_icon);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}

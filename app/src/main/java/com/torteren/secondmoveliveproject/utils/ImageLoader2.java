/*
 * Starts Glide loads of a URL into an ImageView; each request follows the given Context's
 * lifecycle, so an Activity context lets Glide drop the load once that Activity is destroyed.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads pictures by URL into image views (Glide). */
public class ImageLoader2 {
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadIcon(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadFilterImage(Context context, String url, ImageView imageView) {
        // This is the one loader here that crops: centerCrop fills the view and trims whatever
        // overflows.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void loadDecoration(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}

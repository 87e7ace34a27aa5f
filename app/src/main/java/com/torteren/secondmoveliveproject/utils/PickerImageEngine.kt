/*
 * Matisse's image engine: each thumbnail loads through Glide, decoded at size by size pixels and
 * center-cropped, so every picker cell gets a small filled square.
 */
package com.torteren.secondmoveliveproject.utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zhihu.matisse.engine.ImageEngine

/** Loads the image picker's thumbnails with Glide. */
class PickerImageEngine : ImageEngine {
    override fun loadThumbnail(context: Context, size: Int, imageView: ImageView, uri: Uri) {
        Glide.with(context).load(uri).override(size, size).centerCrop().into(imageView)
    }
}

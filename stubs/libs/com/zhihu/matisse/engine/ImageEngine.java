/* Stands in for Matisse's ImageEngine: loads one picker thumbnail. */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadThumbnail(Context context, int size, ImageView imageView, Uri uri);
}

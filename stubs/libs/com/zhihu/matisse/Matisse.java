/*
 * Stands in for Matisse (com.zhihu:matisse), the image picker: from(activity).choose(types) starts a selection
 * whose forResult call opens the picker screen (ui.MatisseActivity) for a result.
 */
package com.zhihu.matisse;

import android.app.Activity;

import java.util.Set;

public final class Matisse {
    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }
}

/*
 * Stands in for Matisse's SelectionCreator, with the setters under the names the app calls them. The argument-less
 * ones set looks and options this picker does not have; maxSelectable sets how many images may be chosen, forResult
 * opens the picker.
 */
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;
    private ImageEngine imageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator asd() { return this; }
    public SelectionCreator ase() { return this; }
    public SelectionCreator asf() { return this; }
    public SelectionCreator asg() { return this; }
    public SelectionCreator ash() { return this; }
    public SelectionCreator asi() { return this; }
    public SelectionCreator asj() { return this; }
    public SelectionCreator ask() { return this; }

    /**
     * The flag is ignored, so no camera entry appears, whereas Matisse's capture(true) adds one to
     * the picker grid.
     */
    public SelectionCreator capture(boolean capture) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    /**
     * No range check here: Matisse throws IllegalArgumentException below one, while this picker
     * treats such a value as one.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        ArrayList<String> types = new ArrayList<>();
        for (MimeType type : mimeTypes) types.add(type.mimeTypeName);
        MatisseActivity.imageEngine = imageEngine;
        Intent intent = new Intent(matisse.activity, MatisseActivity.class)
                .putExtra(MatisseActivity.EXTRA_MAX, maxSelectable)
                .putStringArrayListExtra(MatisseActivity.EXTRA_TYPES, types);
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}

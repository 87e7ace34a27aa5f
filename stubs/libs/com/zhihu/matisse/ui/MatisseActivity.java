/*
 * Stands in for Matisse's picker screen: a grid of the device's images of the chosen types; tapping one marks it
 * (or returns it at once when one image may be chosen), "完成" returns the marked paths under
 * "extra_result_selection_path"; going back returns nothing.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhihu.matisse.engine.ImageEngine;

import java.io.File;
import java.util.ArrayList;

public class MatisseActivity extends Activity {
    public static final String EXTRA_MAX = "extra_max_selectable";
    public static final String EXTRA_TYPES = "extra_mime_types";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static ImageEngine imageEngine;

    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int max;
    private TextView done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 1));
        loadImages(getIntent().getStringArrayListExtra(EXTRA_TYPES));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new TextView(this);
        done.setPadding(32, 32, 32, 32);
        done.setOnClickListener(v -> finishWith(selected));
        root.addView(done);
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<String>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setAlpha(selected.contains(images.get(position)) ? 0.4f : 1f);
                if (imageEngine != null) imageEngine.loadThumbnail(getContext(), size, view, Uri.fromFile(new File(images.get(position))));
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = images.get(position);
            if (max == 1) {
                ArrayList<String> one = new ArrayList<>();
                one.add(path);
                finishWith(one);
                return;
            }
            // A tap past the limit is silently ignored, where Matisse tells the user the limit has
            // been reached.
            if (!selected.remove(path) && selected.size() < max) selected.add(path);
            ((ArrayAdapter<?>) grid.getAdapter()).notifyDataSetChanged();
            showCount();
        });
        root.addView(grid);
        setContentView(root);
        showCount();
    }

    private void showCount() {
        done.setText(images.isEmpty() ? "没有图片" : "完成(" + selected.size() + "/" + max + ")");
    }

    private void loadImages(ArrayList<String> types) {
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                if (types == null || types.contains(cursor.getString(1))) images.add(cursor.getString(0));
            }
        }
    }

    private void finishWith(ArrayList<String> paths) {
        // Only the paths are returned; Matisse also puts the chosen Uris under
        // extra_result_selection, which Matisse.obtainResult reads, so that call finds nothing
        // after this picker.
        if (!paths.isEmpty()) setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths));
        finish();
    }
}

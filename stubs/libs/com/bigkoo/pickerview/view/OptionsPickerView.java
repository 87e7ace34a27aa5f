/*
 * Stand-in for Android-PickerView's options picker view (not served): a dialog with
 * a title bar (取消, title, 确定) over up to three linked columns, each listing the entries under the choice on its left;
 * 确定 tells the listener the chosen positions.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final int[] chosen = new int[3];
    private final ListView[] columns = new ListView[3];
    private List<T> first;
    private List<? extends List<T>> second;
    private List<? extends List<? extends List<T>>> third;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2, List<? extends List<? extends List<T>>> options3) {
        first = options1;
        second = options2;
        third = options3;
    }

    /**
     * show always builds a new Dialog, while Android-PickerView by default attaches its picker
     * view to the activity's decor view and uses a dialog only when asked to.
     */
    public void show() {
        Dialog dialog = new Dialog(options.context);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(options.context);
        TextView cancel = text("取消", options.textColorCancel);
        TextView title = text(options.textContentTitle, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        TextView confirm = text("确定", options.textColorConfirm);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        View divider = new View(options.context);
        divider.setBackgroundColor(options.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout row = new LinearLayout(options.context);
        int height = (int) (220 * options.context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            columns[i] = new ListView(options.context);
            // Each column is a ListView whose entry is chosen by tapping it, where
            // Android-PickerView shows scrolling wheels that choose the entry left in the centre.
            columns[i].setOnItemClickListener((parent, view, position, id) -> choose(column, position));
            row.addView(columns[i], new LinearLayout.LayoutParams(0, height, 1));
            if (i == 1 && second == null || i == 2 && third == null) columns[i].setVisibility(View.GONE);
        }
        root.addView(row);
        fill(0);
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            options.listener.onOptionsSelect(chosen[0], chosen[1], chosen[2]);
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private TextView text(String text, int color) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(30, 30, 30, 30);
        return view;
    }

    private void choose(int column, int position) {
        chosen[column] = position;
        for (int i = column + 1; i < 3; i++) chosen[i] = 0;
        fill(column);
    }

    private List<?> entries(int column) {
        List<?> entries = first;
        if (column >= 1) entries = at(second, chosen[0]);
        if (column == 2) entries = at(at(third, chosen[0]), chosen[1]);
        return entries == null ? Collections.emptyList() : entries;
    }

    private static List<?> at(List<?> list, int index) {
        return list == null || index >= list.size() ? null : (List<?>) list.get(index);
    }

    /** Shows the entries of the column and of every column right of it, the chosen entry in the centre colour. */
    private void fill(int from) {
        for (int column = from; column < 3; column++) {
            List<String> texts = new ArrayList<>();
            for (Object entry : entries(column)) {
                texts.add(entry instanceof IPickerViewData ? ((IPickerViewData) entry).getPickerViewText() : String.valueOf(entry));
            }
            final int selected = chosen[column];
            columns[column].setAdapter(new ArrayAdapter<String>(options.context, android.R.layout.simple_list_item_1, texts) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    view.setTextSize(options.textSizeContent);
                    view.setGravity(Gravity.CENTER);
                    view.setTextColor(position == selected ? options.textColorCenter : Color.GRAY);
                    return view;
                }
            });
        }
    }
}

/* Stand-in for Android-PickerView's picker options (not served), with the fields the app sets. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String textContentTitle = "";
    /** divider colour under the title bar */
    public int dividerColor = Color.LTGRAY;
    public int textColorConfirm = Color.BLUE;
    public int textColorCancel = Color.BLUE;
    /** colour of the chosen entry */
    public int textColorCenter = Color.BLACK;
    /** entry text size, sp */
    public int textSizeContent = 18;

    public PickerOptions(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }
}

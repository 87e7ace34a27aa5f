/* Stand-in for Android-PickerView's picker options (not served), with the fields the app sets under their called names. */
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.d.c;

public class PickerOptions {
    public final Context context;
    public final c listener;
    /** title */
    public String bnT = "";
    /** divider colour under the title bar */
    public int bmP = Color.LTGRAY;
    /** confirm and cancel text colours */
    public int bnU = Color.BLUE;
    public int bnV = Color.BLUE;
    /** colour of the chosen entry */
    public int bod = Color.BLACK;
    /** entry text size, sp */
    public int bob = 18;

    PickerOptions(Context context, c listener) {
        this.context = context;
        this.listener = listener;
    }
}

/* Stand-in for Android-PickerView's options picker builder (not served), under the name the app calls: holds the options in bnu. */
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.d.c;

public class a_2 {
    public final PickerOptions bnu;

    public a_2(Context context, c listener) {
        bnu = new PickerOptions(context, listener);
    }
}

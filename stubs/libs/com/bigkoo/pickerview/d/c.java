/* Stand-in for Android-PickerView's options listener (not served), under the name the app calls: told the chosen positions of the three columns. */
package com.bigkoo.pickerview.d;

public interface c {
    void n(int options1, int options2, int options3);
}

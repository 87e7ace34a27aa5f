/* Stand-in for Android-PickerView's options listener (not served): told the chosen positions of the three columns. */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3);
}

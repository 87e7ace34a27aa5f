/* Stand-in for Android-PickerView (not served): an entry that tells the options picker the text it shows. */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}

/*
 * An AppCompatImageView that adds no behaviour; its only constructor takes an AttributeSet, the
 * form that layout inflation calls.
 */
package com.torteren.secondmoveliveproject.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The play button of a voice signature. */
public class CircleProgressImageView extends AppCompatImageView {
    public CircleProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

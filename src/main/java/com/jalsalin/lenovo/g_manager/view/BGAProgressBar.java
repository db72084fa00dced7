/*
 * Horizontal progress bar whose maximum is fixed at 100, so the progress value reads as a
 * percentage.
 */
package com.jalsalin.lenovo.g_manager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平进度条（0-100）
 */
public class BGAProgressBar extends ProgressBar {

    public BGAProgressBar(Context context, AttributeSet attrs) {
        // Passes the horizontal style as the default style attribute, so no style is needed in the
        // layout.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}

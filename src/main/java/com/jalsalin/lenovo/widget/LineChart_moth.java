/*
 * Draws exactly like LineChart; the separate type lets a layout or field ask for the daily chart.
 */
package com.jalsalin.lenovo.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 折线图（本月按日）
 */
public class LineChart_moth extends LineChart {

    public LineChart_moth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

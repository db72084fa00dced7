/*
 * Wraps an included title-bar view so a screen can set the centre item, the left item and the
 * bottom line in one chained call. Each setter returns the same ActionBar.
 */
package com.jalsalin.lenovo.g_manager.g_base.actionbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * 标题栏：包含在布局中的 my_actionbar，左、中、右标题和底线
 */
public class ActionBar {

    TextView bar_center;
    TextView bar_left;
    TextView bar_right_1;
    TextView bar_right_2;
    TextView bar_right_3;
    ImageView bar_line;

    /**
     * Passes barView to ButterKnife.bind. The setters below use the bar fields directly, so
     * barView must be the bar's own root view.
     */
    public ActionBar(View barView) {
        ButterKnife.bind(this, barView);
    }

    public ActionBar isShowBottemLine(boolean show) {
        bar_line.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public ActionBar setBarCenter(String text, int drawableRes, View.OnClickListener listener) {
        return setBar(bar_center, text, drawableRes, listener);
    }

    public ActionBar setBarLeft(String text, int drawableRes, View.OnClickListener listener) {
        return setBar(bar_left, text, drawableRes, listener);
    }

    /**
     * drawableRes becomes the left compound drawable, and 0 means no drawable. The item is made
     * visible even with empty text, so setBarLeft("", icon, l) shows only the icon.
     */
    private ActionBar setBar(TextView bar, String text, int drawableRes, View.OnClickListener listener) {
        bar.setText(text);
        bar.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        bar.setOnClickListener(listener);
        bar.setVisibility(View.VISIBLE);
        return this;
    }
}

/*
 * Base for the work-order confirmation dialogs: withArgs stores a style and a list position as
 * fragment arguments, onCreate applies the style, and subclasses read the position back and route
 * button taps to the home screen's order fragment.
 */
package com.jalsalin.lenovo.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.jalsalin.lenovo.activity.MainActivity;
import com.jalsalin.lenovo.activity.g_.ClerkOrderFragment_;

/**
 * 工单操作弹框的基类：记住样式和工单条目位置，按钮结果交给首页的工单 fragment
 */
public abstract class WorkorderDialog extends DialogFragment {

    static <T extends WorkorderDialog> T withArgs(T dialog, int style, int position) {
        Bundle args = new Bundle();
        args.putInt("style", style);
        args.putInt("position", position);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(getArguments().getInt("style"), 0);
    }

    protected int position() {
        return getArguments().getInt("position");
    }

    protected ClerkOrderFragment_ orderFragment() {
        // The cast means these dialogs work only when shown from MainActivity; any other host
        // activity throws ClassCastException on the first tap.
        return ((MainActivity) getActivity()).getOrderFragment();
    }
}

/*
 * Builds the arrival confirmation dialog for one work-order row: the positive and negative buttons
 * each pass the row position, read from the fragment arguments, to the matching home-visit handler
 * on the order fragment.
 */
package com.jalsalin.lenovo.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

/**
 * 上门确认框：工程师已到达现场
 */
public class WorkorderHomeDialog extends WorkorderDialog {

    /**
     * Arguments are attached before the fragment is shown, so Android keeps them if the dialog is
     * recreated; the style later goes to setStyle with theme 0.
     */
    public static WorkorderHomeDialog newInstance(int style, int position) {
        return withArgs(new WorkorderHomeDialog(), style, position);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("上门")
                .setMessage("确定已到达现场吗？")
                .setPositiveButton("已到达", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position is read from the arguments when the button is tapped, not
                        // captured when the dialog is built.
                        orderFragment().doHomePositiveClick(position());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        orderFragment().doHomeNegativeClick(position());
                    }
                })
                .create();
    }
}

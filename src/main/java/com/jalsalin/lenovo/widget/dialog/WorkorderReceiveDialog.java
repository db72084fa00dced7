/*
 * Builds the confirmation dialog for accepting a work order; both buttons forward the row position
 * stored by withArgs to the order fragment's receive handlers, which decide what follows the tap.
 */
package com.jalsalin.lenovo.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

/**
 * 接单确认框
 */
public class WorkorderReceiveDialog extends WorkorderDialog {

    /**
     * Callers pass the dialog style and the adapter position of the row; both go through
     * WorkorderDialog.withArgs, which onCreate and position() depend on.
     */
    public static WorkorderReceiveDialog newInstance(int style, int position) {
        return withArgs(new WorkorderReceiveDialog(), style, position);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("接单")
                .setMessage("确定接下这个工单吗？")
                .setPositiveButton("接单", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        orderFragment().doReceivePositiveClick(position());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel is reported to the fragment as well, rather than only dismissing
                        // the dialog, so the fragment sees both outcomes for the same position.
                        orderFragment().doReceiveNegativeClick(position());
                    }
                })
                .create();
    }
}

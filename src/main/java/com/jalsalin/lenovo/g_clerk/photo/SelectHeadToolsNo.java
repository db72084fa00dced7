/*
 * Shows a two-item dialog and hands the choice to the given TakePhoto. Item 0 captures a new photo
 * into a file named by the current time, and any other item opens a multi-pick capped at limit.
 * The result comes back through TakePhoto's listener, not from openDialog.
 */
package com.jalsalin.lenovo.g_clerk.photo;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.jph.takephoto.app.TakePhoto;

import java.io.File;

/**
 * 选图对话框：拍照或从相册选（最多 limit 张，选时才用，可在 openDialog 之后设）
 */
public class SelectHeadToolsNo {
    private int limit = 1;

    public void openDialog(final Activity activity, final TakePhoto takePhoto) {
        new AlertDialog.Builder(activity)
                .setTitle("选择图片")
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // The file goes in the app's external cache dir and is named by the
                            // current millisecond, so each capture gets a new name unless two
                            // happen in the same millisecond.
                            File file = new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                            takePhoto.onPickFromCapture(Uri.fromFile(file));
                        } else {
                            takePhoto.onPickMultiple(limit);
                        }
                    }
                })
                .show();
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}

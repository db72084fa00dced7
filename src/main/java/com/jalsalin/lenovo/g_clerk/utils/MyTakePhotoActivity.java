/*
 * Base activity that owns one lazily created TakePhoto, forwards activity results to it, and shows
 * a single reusable progress dialog. The base takeSuccess ignores results, so subclasses override
 * it; failures become a toast and cancels do nothing.
 */
package com.jalsalin.lenovo.g_clerk.utils;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

/**
 * 需要拍照或选图的界面的基类
 */
public class MyTakePhotoActivity extends AppCompatActivity implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;
    private ProgressDialog progressDialog;

    /**
     * Created on the first call, with this activity as both host and result listener, so always
     * reach it through this getter.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to TakePhoto, which then reports back through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void takeCancel() {
    }

    public void startProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // The single dialog is reused, so each call only replaces its message and shows it again.
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing dialog before the activity is torn down, so it is not left attached
        // to a destroyed window.
        stopProgress();
        super.onDestroy();
    }
}

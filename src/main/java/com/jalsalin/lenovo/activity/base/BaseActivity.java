/*
 * Common base for activities: onCreate registers the activity with StackManager, sets the subclass
 * layout, binds ButterKnife views, then calls afterCreate, and onDestroy removes the registration
 * again. Each activity also gets one progress dialog, created on first use and reused after that.
 */
package com.jalsalin.lenovo.activity.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.jalsalin.lenovo.http.webservice.HttpEngine;
import com.jalsalin.lenovo.utils.StackManager;

import butterknife.ButterKnife;

/**
 * 基类：设置布局、绑定视图，再交给子类的 afterCreate
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Gson gson = new Gson();
    protected HttpEngine httpEngine = HttpEngine.getInstance();
    private ProgressDialog progressDialog;

    protected abstract int getLayoutIds();

    protected abstract void afterCreate(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StackManager.getStackManager().pushActivity(this);
        // The layout must be set before ButterKnife.bind, which looks views up in it. Both run
        // before afterCreate, so subclasses find their views ready.
        setContentView(getLayoutIds());
        ButterKnife.bind(this);
        afterCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy closes a dialog that is still showing while its window
        // is alive.
        stopProgress();
        StackManager.getStackManager().popActivity(this);
        super.onDestroy();
    }

    public void startProgress(String msg) {
        // The dialog is built once and reused, so later calls only change the message. Cancelable
        // means the user can close it with Back.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}

/*
 * Gives manager fragments the same start-up order as the activity base: inflate the subclass
 * layout, bind it with ButterKnife, run initView then loadData, and return the view. It also owns
 * one progress dialog that is reused across calls.
 */
package com.jalsalin.lenovo.g_manager.g_base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsalin.lenovo.g_manager.g_base.actionbar.ActionBar;

import butterknife.ButterKnife;

/**
 * 管理端 Fragment 基类：布局、绑定，再 initView、loadData
 */
public abstract class BaseFragment extends Fragment {

    protected ActionBar actionBar;
    private View rootView;
    private ProgressDialog progressDialog;

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void loadData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // rootView is kept so initActionBar can search it later.
        rootView = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, rootView);
        initView();
        loadData();
        return rootView;
    }

    /**
     * This works only once onCreateView has set rootView, so call it from initView or later.
     */
    protected void initActionBar(int actionbarId) {
        actionBar = new ActionBar(rootView.findViewById(actionbarId));
    }

    public void startProgress(String msg) {
        // The dialog is built on the first call using getActivity(), then reused, with only the
        // message changing. Later calls do nothing if no dialog was ever created or it is not
        // showing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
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

/*
 * Base for fragments: onCreateView inflates getLayoutId and binds views, onActivityCreated then
 * calls afterCreate, and onDestroyView dismisses the progress dialog and releases the bindings.
 * The Unbinder taken in onCreateView is the one onDestroyView releases, so each view's binding is
 * paired with its own teardown.
 */
package com.jalsalin.lenovo.activity.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.jalsalin.lenovo.http.webservice.HttpEngine;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 基类：加载布局、绑定视图，再交给子类的 afterCreate
 */
public abstract class BaseFragment extends Fragment {

    protected Gson gson = new Gson();
    protected HttpEngine httpEngine = HttpEngine.getInstance();
    private ProgressDialog progressDialog;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Kept so onDestroyView can clear the bound fields when the view goes away, even if the
        // fragment instance itself lives on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView so the host activity exists, which startProgress
        // relies on through getActivity.
        afterCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        stopProgress();
        unbinder.unbind();
        super.onDestroyView();
    }

    public void startProgress(String msg) {
        if (progressDialog == null) {
            // The dialog is tied to the host activity that is present when it is first created,
            // and is reused after that.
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

/*
 * Gives manager screens a fixed start-up order. The subclass layout is set, its views are bound
 * through ButterKnife, then initView and loadData run in that order. initActionBar wraps a bar
 * view in an ActionBar.
 */
package com.jalsalin.lenovo.g_manager.g_base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jalsalin.lenovo.g_manager.g_base.actionbar.ActionBar;

import butterknife.ButterKnife;

/**
 * 管理端基类：布局、绑定，再 initView、loadData
 */
public abstract class BaseActivity_ extends AppCompatActivity {

    protected ActionBar actionBar;

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    /**
     * Call this only after setContentView, for example from initView. The id must exist in the
     * current layout, or findViewById returns null. actionBar stays null until this runs.
     */
    protected void initActionBar(int actionbarId) {
        actionBar = new ActionBar(findViewById(actionbarId));
    }
}

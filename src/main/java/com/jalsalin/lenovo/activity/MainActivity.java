/*
 * Engineer home screen: it hosts ClerkOrderFragment_ in fl_main and opens SetStatusActivity when
 * text_set_status is tapped. The fragment reference is kept in a field so getOrderFragment can
 * hand it out.
 */
package com.jalsalin.lenovo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseActivity;
import com.jalsalin.lenovo.activity.g_.ClerkOrderFragment_;
import com.jalsalin.lenovo.activity.g_.SetStatusActivity;

/**
 * 工程师首页：工单 fragment，底部进入工作状态设置
 */
public class MainActivity extends BaseActivity {

    private ClerkOrderFragment_ orderFragment;

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_main;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the earlier fragment into fl_main, so it
        // is looked up first. Adding a fragment unconditionally would stack a second copy on top
        // of the restored one.
        orderFragment = (ClerkOrderFragment_) getSupportFragmentManager().findFragmentById(R.id.fl_main);
        if (orderFragment == null) {
            orderFragment = new ClerkOrderFragment_();
            orderFragment.setHasOptionsMenu(true); // 工单页自己隐藏标题栏
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main, orderFragment).commit();
        }
        findViewById(R.id.text_set_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SetStatusActivity.class));
            }
        });
    }

    /** 工单操作弹框把按钮结果交给它 */
    public ClerkOrderFragment_ getOrderFragment() {
        // Null only before afterCreate has run, because both branches above set the field.
        return orderFragment;
    }
}

/*
 * Clerk home screen. It hosts ClerkOrderFragment in fl_clerk and opens the repair, feedback and
 * settings screens from three bottom entries. The activity itself is the click listener for all
 * three and dispatches by view id.
 */
package com.jalsalin.lenovo.g_clerk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseActivity;
import com.jalsalin.lenovo.g_clerk.ui.ClerkOrderFragment;
import com.jalsalin.lenovo.g_clerk.ui.mine.ClerkSetActivity;
import com.jalsalin.lenovo.g_clerk.ui.mine.FeedBackActivity;
import com.jalsalin.lenovo.g_clerk.ui.mine.RepairActivity;

/**
 * 店员首页：门店工单 fragment，底部进入报修、意见反馈、设置
 */
public class ClerkActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_clerk;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // After recreation, such as rotation, the fragment manager restores the existing fragment
        // in fl_clerk. Adding another one would stack a second list on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_clerk) == null) {
            ClerkOrderFragment orderFragment = new ClerkOrderFragment();
            orderFragment.setHasOptionsMenu(true); // 工单页自己隐藏标题栏
            // commit is asynchronous, so the fragment is attached after afterCreate returns, not
            // on this line.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_clerk, orderFragment).commit();
        }
        findViewById(R.id.text_repair).setOnClickListener(this);
        findViewById(R.id.text_feedback).setOnClickListener(this);
        findViewById(R.id.text_clerk_set).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three registered ids reach this handler. Any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.text_repair:
                startActivity(new Intent(this, RepairActivity.class));
                break;
            case R.id.text_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.text_clerk_set:
                startActivity(new Intent(this, ClerkSetActivity.class));
                break;
        }
    }
}

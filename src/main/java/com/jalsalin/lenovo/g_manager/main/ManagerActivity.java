/*
 * Hosts the manager home screen. Both tab fragments are added once into fl_manager with only the
 * current one visible, and tab clicks swap visibility instead of replacing fragments, so each
 * fragment keeps its state. The mine tab opens SettingActivity instead of switching.
 */
package com.jalsalin.lenovo.g_manager.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.main.mine.SettingActivity;
import com.jalsalin.lenovo.g_manager.order.WorkOrderFragment;

/**
 * 管理者首页：底部按钮切换首页（工单）与知识（显示一页、隐藏另一页），“我的”进入设置
 */
public class ManagerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The order must match tabs: fragments[i] belongs to tabs[i], and onCreate indexes tabs by
     * fragments.length.
     */
    private final Fragment[] fragments = {new WorkOrderFragment(), new KnowledgeFragemnt()};
    private TextView[] tabs;
    /**
     * Index of the visible fragment. It starts at 0, so the work order tab is shown first and
     * coloured blue.
     */
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager);
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_home), (TextView) findViewById(R.id.tab_knowledge)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(R.id.fl_manager, fragments[i]);
            if (i != current) {
                transaction.hide(fragments[i]);
            }
            tabs[i].setOnClickListener(this);
        }
        transaction.commit();
        findViewById(R.id.tab_mine).setOnClickListener(this);
        tabs[current].setTextColor(getResources().getColor(R.color.g_blue));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tab_mine) {
            startActivity(new Intent(this, SettingActivity.class));
            return;
        }
        // Clicking the tab that is already shown does nothing. Example: with current at 0, a click
        // on tab_knowledge gives i = 1. Fragment 0 is hidden and fragment 1 shown, tab 0 turns
        // black and tab 1 blue, and current becomes 1.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v && i != current) {
                getSupportFragmentManager().beginTransaction().hide(fragments[current]).show(fragments[i]).commit();
                tabs[current].setTextColor(getResources().getColor(R.color.black));
                tabs[i].setTextColor(getResources().getColor(R.color.g_blue));
                current = i;
            }
        }
    }
}

/*
 * Shows the patrol-task report as three swipeable tabs: tasks in progress, this month's tasks and
 * a monthly trend. initView stores the "planId" and "code" intent extras and exposes them through
 * getters. loadData builds the three fragments and their titles and joins them to the ViewPager
 * through Find_tab_Adapter. It then links the TabLayout to that pager. The back arrow in the
 * action bar closes the screen.
 */
package com.jalsalin.lenovo.g_manager.order.report;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.adapter.Find_tab_Adapter;
import com.jalsalin.lenovo.g_manager.g_base.BaseActivity_;
import com.jalsalin.lenovo.g_manager.order.report.patrol.PatrolImplementFragment;
import com.jalsalin.lenovo.g_manager.order.report.patrol.PatrolMonthlyTrendFragment;
import com.jalsalin.lenovo.g_manager.order.report.patrol.PatrolThisMonthFragment;

import java.util.ArrayList;
import java.util.List;

public class PatrolReportActivity extends BaseActivity_ {

    @BindView(R.id.tabs)
    TabLayout tab_FindFragment_title;
    @BindView(R.id.vp_FindFragment_pager)
    ViewPager vp_FindFragment_pager;
    private List<Fragment> fragmentList;
    private FragmentPagerAdapter fAdapter;
    /**
     * Holds the "planId" extra, or null if it was not passed. It is public and is also returned by
     * getPlanId_.
     */
    public String planId_;
    public String code1_;


    @Override
    protected int getLayout() {
        return R.layout.activity_patrol_report;
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        planId_ = intent.getStringExtra("planId");
        code1_  = intent.getStringExtra("code");
        initActionBar(R.id.my_actionbar);


    }

    @Override
    protected void loadData() {
        // Fragments and titles are matched by index, so both lists must stay in the same order and
        // have the same length.
        fragmentList = new ArrayList<>();
        fragmentList.add(new PatrolImplementFragment());
        fragmentList.add(new PatrolThisMonthFragment());
        fragmentList.add(new PatrolMonthlyTrendFragment());
        List<String> titles = new ArrayList<String>();
        titles.add("正在执行");
        titles.add("本月任务");
        titles.add("月趋势");
        for (int i =0;i < titles.size();i++){
            tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(titles.get(i)));
        }
        fAdapter = new Find_tab_Adapter(getSupportFragmentManager(),fragmentList,titles);
        vp_FindFragment_pager.setAdapter(fAdapter);
        // setupWithViewPager builds the tab strip from the pager adapter's pages. After that, tab
        // taps and page swipes stay in step.
        tab_FindFragment_title.setupWithViewPager(vp_FindFragment_pager);
    }

    @Override
    protected void initActionBar(int actionbarID) {
        super.initActionBar(actionbarID);
        actionBar
                .isShowBottemLine(false)
                .setBarCenter("任务报表", 0, null)
                .setBarLeft("", R.drawable.fanhuib, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    public String getPlanId_() {
        return planId_;
    }

    public String getCode1_() {
        return code1_;
    }
}

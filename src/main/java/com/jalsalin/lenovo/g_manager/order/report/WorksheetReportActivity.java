/*
 * Shows the work-order report as three swipeable tabs: orders in progress, this month's orders and
 * a monthly trend. initView stores the "code" intent extra, which getCode returns, and sets up the
 * action bar. loadData pairs the three fragments with their titles in Find_tab_Adapter and links
 * the TabLayout to the ViewPager. The back arrow finishes the activity.
 */
package com.jalsalin.lenovo.g_manager.order.report;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.adapter.Find_tab_Adapter;
import com.jalsalin.lenovo.g_manager.g_base.BaseActivity_;
import com.jalsalin.lenovo.g_manager.order.report.order.OrderImplementFragment;
import com.jalsalin.lenovo.g_manager.order.report.order.OrderMonthlyTrendFragment;
import com.jalsalin.lenovo.g_manager.order.report.order.OrderThisMonthFragment;

import java.util.ArrayList;
import java.util.List;

public class WorksheetReportActivity extends BaseActivity_ {

    private FragmentPagerAdapter fAdapter;
    private List<Fragment> fragmentList;
    @BindView(R.id.tabs)
    TabLayout tab_FindFragment_title;
    @BindView(R.id.vp_FindFragment_pager)
    ViewPager vp_FindFragment_pager;
    /**
     * Null until initView runs, and also null if the intent has no "code" extra.
     */
    String code;

    public String getCode() {
        return code;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_worksheet_report;
    }

    @Override
    protected void initView() {

        code = getIntent().getStringExtra("code");

        initActionBar(R.id.my_actionbar);
    }

    @Override
    protected void loadData() {

        // The fragment at each index goes with the title at the same index. Reordering one list
        // means reordering the other.
        fragmentList = new ArrayList<>();
        fragmentList.add(new OrderImplementFragment());
        fragmentList.add(new OrderThisMonthFragment());
        fragmentList.add(new OrderMonthlyTrendFragment());
        List<String> titles = new ArrayList<String>();
        titles.add("正在执行");
        titles.add("本月工单");
        titles.add("月趋势");
        for (int i = 0; i < titles.size(); i++) {
            tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(titles.get(i)));
        }
        fAdapter = new Find_tab_Adapter(getSupportFragmentManager(), fragmentList, titles);
        vp_FindFragment_pager.setAdapter(fAdapter);
        // The tab strip is built from the adapter's pages and kept in step with swipes between
        // pages.
        tab_FindFragment_title.setupWithViewPager(vp_FindFragment_pager);
    }

    @Override
    protected void initActionBar(int actionbarID) {
        super.initActionBar(actionbarID);
        actionBar
                .isShowBottemLine(false)
                .setBarCenter("工单报表", 0, null)
                .setBarLeft("", R.drawable.fanhuib, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}

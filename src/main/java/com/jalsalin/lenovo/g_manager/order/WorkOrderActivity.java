/*
 * Shows work orders on two swipeable tabs: one for orders in progress and one for all orders.
 * initView saves the contract code from the Intent. loadData builds the two fragments and their
 * titles in matching order, hands both lists to a pager adapter and links the TabLayout to the
 * ViewPager. getCode makes the saved code readable by code that holds this activity.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.adapter.Find_tab_Adapter;
import com.jalsalin.lenovo.g_manager.g_base.BaseActivity_;
import com.jalsalin.lenovo.g_manager.order.workorder.ImplementFragment;
import com.jalsalin.lenovo.g_manager.order.workorder.ThisMonthFragment;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderActivity extends BaseActivity_ {
    @BindView(R.id.tabs)
    TabLayout tab_FindFragment_title;
    @BindView(R.id.vp_FindFragment_pager)
    ViewPager vp_FindFragment_pager;
    /**
     * Fragment i pairs with titles entry i, so both lists must be kept in the same order and
     * length.
     */
    private List<Fragment> fragmentList;
    private FragmentPagerAdapter fAdapter;
    String code;
    /**
     * Returns null when the activity was started without a "code" extra.
     */
    public String getCode() {
        return code;
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_work_order;
    }
    @Override
    protected void initView() {
        code = getIntent().getStringExtra("code");
        initActionBar(R.id.my_actionbar);
    }
    @Override
    protected void loadData() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new ImplementFragment());
        fragmentList.add(new ThisMonthFragment());
        List<String> titles = new ArrayList<>();
        titles.add("正在执行");
        titles.add("全部工单");
        // Adds one tab per title; each label is set from titles.
        for (int i = 0; i < titles.size(); i++) {
            tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(titles.get(i)));
        }
        fAdapter = new Find_tab_Adapter(getSupportFragmentManager(), fragmentList, titles);
        vp_FindFragment_pager.setAdapter(fAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, and from then on
        // keeps tab selection and page swipes in step.
        tab_FindFragment_title.setupWithViewPager(vp_FindFragment_pager);

    }
    @Override
    protected void initActionBar(int actionbarID) {
        super.initActionBar(actionbarID);
        actionBar.isShowBottemLine(false)
                .setBarCenter("工单详情", 0, null)
                .setBarLeft("", R.drawable.fanhuib, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}

/*
 * Patrol task list screen with two tabs, "正在执行" and "全部任务", backed by ExecutingFragment and
 * WholeFragment in a ViewPager. initView saves the "planId" and "code" intent extras in public
 * fields, readable through getPlanId and getCode1. loadData builds the fragment and title lists in
 * matching order and passes them to Find_tab_Adapter. It then links the TabLayout to the pager.
 */
package com.jalsalin.lenovo.g_manager.order;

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
import com.jalsalin.lenovo.g_manager.order.patrol_list.ExecutingFragment;
import com.jalsalin.lenovo.g_manager.order.patrol_list.WholeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *  巡检列表
 */
public class PatrolListActivity extends BaseActivity_ {

    @BindView(R.id.tabs)
    TabLayout tab_FindFragment_title;
    @BindView(R.id.vp_FindFragment_pager)
    ViewPager vp_FindFragment_pager;
    private List<Fragment> fragmentList;
    private FragmentPagerAdapter fAdapter;
    /**
     * Null when the launching intent has no "planId" extra.
     */
    public String planId;
    /**
     * Holds the intent's "code" extra.
     */
    public String code1;

    @Override
    protected int getLayout() {
        return R.layout.activity_patrol_list;
    }

    @Override
    protected void initView() {

        Intent intent=getIntent();
        planId=intent.getStringExtra("planId");
        code1=intent.getStringExtra("code");
        initActionBar(R.id.my_actionbar);
    }

    @Override
    protected void loadData() {

        //创建fragment的集合 待用
        fragmentList = new ArrayList<>();
        // The order here must match the titles below: executing first, whole second.
        fragmentList.add(new ExecutingFragment());
        fragmentList.add(new WholeFragment());
        //创建Tab的标题的集合 待用
        List<String> titles = new ArrayList<>();
        titles.add("正在执行");
        titles.add("全部任务");
        for (int i = 0; i < titles.size(); i++) {
            //初始化TabLayout的title
            tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(titles.get(i)));
        }
        //创建适配器
        fAdapter = new Find_tab_Adapter(getSupportFragmentManager(), fragmentList, titles);
        // The adapter must be on the pager before setupWithViewPager links the tab layout to it.
        vp_FindFragment_pager.setAdapter(fAdapter);
        //将TabLayout与ViewPager绑定在一起
        tab_FindFragment_title.setupWithViewPager(vp_FindFragment_pager);

    }

    /**
     * Back arrow finishes the activity; the centre title is "任务详情列表".
     */
    @Override
    protected void initActionBar(int actionbarID) {
        super.initActionBar(actionbarID);
        actionBar.isShowBottemLine(false)
                .setBarCenter("任务详情列表", 0, null)
                .setBarLeft("", R.drawable.fanhuib, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Returns the plan id read in initView.
     */
    public String getPlanId() {
        return planId;
    }

    /**
     * Returns the "code" extra read in initView.
     */
    public String getCode1() {
        return code1;
    }
}

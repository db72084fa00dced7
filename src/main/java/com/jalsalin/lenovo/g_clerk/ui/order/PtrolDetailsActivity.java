/*
 * Hosts four tabbed pages for one task order. It reads the user id from shared preferences and the
 * branch and order codes from the launching intent, and sets up a toolbar whose back arrow
 * finishes the activity. It then puts the fragments into a ViewPager linked to a TabLayout. The
 * fragments get the order code and user id by casting their host to this class and calling its
 * getters, so those values must be stored before the pages load.
 */
package com.jalsalin.lenovo.g_clerk.ui.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseActivity;
import com.jalsalin.lenovo.g_manager.adapter.Find_tab_Adapter;
import com.jalsalin.lenovo.g_manager.order.patrol_list.detail.PropertyFragment_;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class PtrolDetailsActivity extends BaseActivity {
    /**
     * Set once in afterCreate; getStringExtra gives null when the intent lacks "branch_code" or
     * "id_code".
     */
    private String branchCode,code, uid;

    @BindView(R.id.tabs)
    TabLayout tab_FindFragment_title;
    private List<Fragment> fragmentList;
    @BindView(R.id.vp_FindFragment_pager)
    ViewPager vp_FindFragment_pager;

    private Toolbar toolbar;
    private FragmentPagerAdapter fAdapter;
    public StoreInformationFragment storeInfoFrag;

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_ptrol_details;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The cast assumes "uid" is stored as a String; the default is empty when nothing is
        // stored.
        uid = (String) SharePreferencesUtils.get(this, "uid", "");
        branchCode = getIntent().getStringExtra("branch_code");
        code = getIntent().getStringExtra("id_code");
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("任务单详情");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar, because the action bar it changes is the toolbar just
        // installed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);             //设置返回键可用
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        storeInfoFrag = new StoreInformationFragment();
        // Fragments and titles are added in matching order, so page i pairs with title i.
        fragmentList = new ArrayList<>();
        fragmentList.add(new PtrolInformationFragment());
        fragmentList.add(new PtrolDInformationFragment());
          fragmentList.add(storeInfoFrag);
        fragmentList.add(new PropertyFragment_());
        List<String> titleList = new ArrayList<>();
        titleList.add("任务信息");
        titleList.add("任务详情");
        titleList.add("门店信息");
        titleList.add("资产");
        for (int i = 0; i < titleList.size(); i++) {
            tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(titleList.get(i)));
        }
        fAdapter = new Find_tab_Adapter(getSupportFragmentManager(), fragmentList, titleList);
        vp_FindFragment_pager.setAdapter(fAdapter);
        // Linking the tabs to the pager lets a tab tap switch pages and a swipe move the selected
        // tab.
        tab_FindFragment_title.setupWithViewPager(vp_FindFragment_pager);


    }

    public String getBranchCode() {
        return branchCode;
    }
    public String getCode() {
        return code;
    }
    public String getUid() {
        return uid;
    }

}

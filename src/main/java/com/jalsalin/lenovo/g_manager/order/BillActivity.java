/*
 * Bill-detail screen that shows one or two ticket tabs in a ViewPager, chosen by the user "type"
 * stored in SharedPreferences. initView only sets up the action bar with a back button. loadData
 * first keeps the "code" intent extra in Pcode, which getPcode exposes to code holding this
 * activity. It then builds matching fragment and title lists and hands them to Find_tab_Adapter
 * before linking TabLayout and ViewPager.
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
import com.jalsalin.lenovo.g_manager.order.bill.DrawnItemFragment;
import com.jalsalin.lenovo.g_manager.order.bill.InputTicketFragment;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  账单明细
 */
public class BillActivity extends BaseActivity_ {

    @BindView(R.id.tabs)
    TabLayout tab_FindFragment_title;
    @BindView(R.id.vp_FindFragment_pager)
    ViewPager vp_FindFragment_pager;
    private List<Fragment> fragmentList;
    private FragmentPagerAdapter fAdapter;
    /**
     * Public, and also returned by getPcode; null when the launching intent has no "code" extra.
     */
    public String Pcode;
    @Override
    protected int getLayout() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initView() {

        initActionBar(R.id.my_actionbar);
    }

    @Override
    protected void loadData() {

        Intent intent=getIntent();
        // Read before the tabs are built, so Pcode is already set when the adapter is created.
        Pcode=intent.getStringExtra("code");

        // Default "0" is used when no type is stored; it matches neither branch below.
        String type = (String) SharePreferencesUtils.get(BillActivity.this, "type", "0");
        // Type "7" gets only the DrawnItemFragment tab.
        if ("7".equals(type)){
            fragmentList = new ArrayList<>();
            fragmentList.add(new DrawnItemFragment());
            List<String> titles = new ArrayList<>();
            titles.add("出项票");
            for (int i = 0; i < titles.size(); i++) {
                tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(titles.get(i)));
            }
         // Fragments and titles are passed in the same order, so the first title goes with the
         // first fragment.
         fAdapter = new Find_tab_Adapter(getSupportFragmentManager(), fragmentList, titles);
         vp_FindFragment_pager.setAdapter(fAdapter);
         tab_FindFragment_title.setupWithViewPager(vp_FindFragment_pager);

        }else if ("6".equals(type)){

            fragmentList = new ArrayList<>();
            fragmentList.add(new DrawnItemFragment());
            fragmentList.add(new InputTicketFragment());
            List<String> titles = new ArrayList<>();
            titles.add("出项票");
            titles.add("进项票");
            for (int i = 0; i < titles.size(); i++) {
                tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(titles.get(i)));
            }
            fAdapter = new Find_tab_Adapter(getSupportFragmentManager(), fragmentList, titles);
            vp_FindFragment_pager.setAdapter(fAdapter);
             tab_FindFragment_title.setupWithViewPager(vp_FindFragment_pager);
        }


    }

    /**
     * Returns the contract code read in loadData, or null before that runs.
     */
    public String getPcode() {
        return Pcode;
    }

    /**
     * Hides the bar's bottom line, sets the centre title and makes the left icon close the screen.
     */
    @Override
    protected void initActionBar(int actionbarID) {
        super.initActionBar(actionbarID);
        actionBar.isShowBottemLine(false)
                .setBarCenter("账单明细", 0, null)
                .setBarLeft("", R.drawable.fanhuib, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}

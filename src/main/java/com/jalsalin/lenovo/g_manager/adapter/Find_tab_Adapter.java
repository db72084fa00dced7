/*
 * Pager adapter that serves fragments and tab titles from two parallel lists, so index i of each
 * list must belong to the same page.
 */
package com.jalsalin.lenovo.g_manager.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * TabLayout + ViewPager：各页的 Fragment 和标题
 */
public class Find_tab_Adapter extends FragmentPagerAdapter {

    private final List<Fragment> list_fragment;
    private final List<String> list_title;

    /**
     * The page count comes from the fragment list, so the title list must be at least as long, or
     * getPageTitle throws for the extra pages.
     */
    public Find_tab_Adapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_title) {
        super(fm);
        this.list_fragment = list_fragment;
        this.list_title = list_title;
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list_title.get(position);
    }
}

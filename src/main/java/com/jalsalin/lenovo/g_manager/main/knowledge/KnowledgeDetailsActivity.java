/*
 * Shows one knowledge item's text, taken from the "content" extra of the starting Intent, under a
 * title bar with a back button.
 */
package com.jalsalin.lenovo.g_manager.main.knowledge;

import android.view.View;
import android.widget.TextView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.g_base.BaseActivity_;

/**
 * 知识详情：题目的内容
 */
public class KnowledgeDetailsActivity extends BaseActivity_ {

    @Override
    protected int getLayout() {
        return R.layout.activity_knowledge_details;
    }

    @Override
    protected void initView() {
        initActionBar(R.id.my_actionbar);
    }

    /**
     * This runs after initView, so the bar is already configured. A missing extra makes
     * getStringExtra return null.
     */
    @Override
    protected void loadData() {
        ((TextView) findViewById(R.id.text_content)).setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void initActionBar(int actionbarID) {
        // super must run first because it creates actionBar, which the chained calls then
        // configure. The left item has an icon and no text, and its click closes this screen.
        super.initActionBar(actionbarID);
        actionBar.isShowBottemLine(false)
                .setBarCenter("知识详情", 0, null)
                .setBarLeft("", R.drawable.fanhuib, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}

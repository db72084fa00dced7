/*
 * Work order messages: the screen posts the engineer's stored uid with status 0 to fetch orders,
 * turns each order into one line of text in a simple list, and opens TaskDetailActivity for the
 * tapped row. The list shows text_empty until an adapter with rows is set, so a failed or empty
 * fetch leaves only the empty view.
 */
package com.jalsalin.lenovo.activity.business.tasklist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseActivity;
import com.jalsalin.lenovo.g_clerk.model.OrderList_Data;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 工单消息：派给我、等我接单的工单，点一条看工单详情
 */
public class WorkorderMsgActivity extends BaseActivity {

    private ListView list_msg;

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_workorder_msg;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("工单消息");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list_msg = (ListView) findViewById(R.id.list_msg);
        // The empty view is visible while the list has no adapter or no rows. That covers the time
        // before the reply arrives and any failed request.
        list_msg.setEmptyView(findViewById(R.id.text_empty));
        initData();
    }

    private void initData() {
        OkHttpUtils
                .post()
                .url("http://www.service.example:8088/soms/api/getWorkorderByEngineer")
                .addParams("userId", (String) SharePreferencesUtils.get(this, "uid", ""))
                .addParams("status", "0")
                .build()
                .execute(new GenericsCallback<OrderList_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(OrderList_Data response, int id) {
                        if (response.getStatus().equals("0")) {
                            // final so the click listener can index the same list the lines were
                            // built from. Row n maps to data element n because msgs is filled in
                            // that same order.
                            final List<OrderList_Data.DataBean> data = response.getData();
                            List<String> msgs = new ArrayList<>();
                            for (OrderList_Data.DataBean bean : data) {
                                // Each line holds the code and issue summary, with the creation
                                // time on a second line. Two orders therefore give two rows.
                                msgs.add("新工单 " + bean.getCode() + " 待接单：" + bean.getIssueResume() + "\n" + bean.getCreateDatetime());
                            }
                            list_msg.setAdapter(new ArrayAdapter<>(WorkorderMsgActivity.this, android.R.layout.simple_list_item_1, msgs));
                            // The listener is set on each successful reply, replacing any earlier
                            // one along with the adapter.
                            list_msg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(WorkorderMsgActivity.this, TaskDetailActivity.class);
                                    // TaskDetailActivity loads its content from workorder_code,
                                    // and branch_code is sent along as a second extra.
                                    intent.putExtra("workorder_code", data.get(position).getCode());
                                    intent.putExtra("branch_code", data.get(position).getBranchCode());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }
}

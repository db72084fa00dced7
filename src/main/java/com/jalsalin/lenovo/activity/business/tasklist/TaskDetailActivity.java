/*
 * Work order detail: initData fetches the order by workorder_code with OkHttpUtils, and showDetail
 * fills the info text, the list of handling steps and the feedback section. POST_SOLUTION sends
 * the engineer's solution through httpEngine. uiHandler reports the result and, on success, clears
 * the input and reloads so the new status and feedback visibility show. The electronic order
 * button forwards the same code under the key workorderCode.
 */
package com.jalsalin.lenovo.activity.business.tasklist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseActivity;
import com.jalsalin.lenovo.activity.g_.ElectronicActivity;
import com.jalsalin.lenovo.entity.Requester;
import com.jalsalin.lenovo.entity.common.Common;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.RoutingDetails_Data;
import com.jalsalin.lenovo.http.webservice.UIHandler;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.jalsalin.lenovo.utils.Utilities;
import com.zhy.http.okhttp.OkHttpUtils;


import okhttp3.Call;

/**
 * 工单详情：工单信息和处理记录；待解决的工单在这里填写解决方案（问题反馈）；进入电子工单
 */
public class TaskDetailActivity extends BaseActivity {

    /**
     * Read once from the workorder_code extra, then used by both requests and passed on to
     * ElectronicActivity.
     */
    private String workorderCode;
    private TextView text_info;
    private LinearLayout ll_steps;
    private LinearLayout ll_feedback;
    private EditText edit_solution;

    private UIHandler uiHandler = new UIHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            stopProgress();
            Common bean = gson.fromJson((String) msg.obj, Common.class);
            // Anything other than what 3 with st 0 shows the reply's msg and leaves the typed
            // solution in place for another try.
            if (msg.what != 3 || bean.st != 0) {
                Utilities.showToast(bean.msg, TaskDetailActivity.this);
                return;
            }
            Utilities.showToast("问题反馈已提交", TaskDetailActivity.this);
            edit_solution.setText("");
            // Reloading replaces the info and steps and recomputes whether the feedback section
            // stays visible for the new status.
            initData();
        }
    };

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("工单详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        workorderCode = getIntent().getStringExtra("workorder_code");
        text_info = (TextView) findViewById(R.id.text_info);
        ll_steps = (LinearLayout) findViewById(R.id.ll_steps);
        ll_feedback = (LinearLayout) findViewById(R.id.ll_feedback);
        edit_solution = (EditText) findViewById(R.id.edit_solution);
        findViewById(R.id.text_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                POST_SOLUTION();
            }
        });
        findViewById(R.id.text_electronic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaskDetailActivity.this, ElectronicActivity.class);
                intent.putExtra("workorderCode", workorderCode);
                startActivity(intent);
            }
        });
        initData();
    }

    private void initData() {
        OkHttpUtils
                .post()
                .url("http://api.example:8088/soms/api/fl/showOrderDetailForManger")
                .addParams("workorderCode", workorderCode)
                .build()
                .execute(new GenericsCallback<RoutingDetails_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utilities.showToast("服务器异常", TaskDetailActivity.this);
                    }

                    @Override
                    public void onResponse(RoutingDetails_Data response, int id) {
                        // Only status 0 updates the screen. Any other status leaves the previous
                        // content as it was, with no message.
                        if (response.getStatus().equals("0")) {
                            showDetail(response.getData());
                        }
                    }
                });
    }

    private void showDetail(RoutingDetails_Data.DataBean data) {
        text_info.setText("工单编号：" + workorderCode
                + "\n状态：" + data.getStatus()
                + "\n门店：" + data.getBranchName()
                + "\n地址：" + data.getAddress()
                + "\n报修时间：" + data.getCreateDatetime()
                + "\n报修人：" + data.getRepairUserName() + " " + data.getRepairPersonContactInformation()
                + "\n问题分类：" + data.getIssueType()
                + "\n问题描述：" + data.getIssueResume()
                + "\n服务工程师：" + data.getSiteEngineerName());
        // Clearing first keeps a reload from appending the steps a second time.
        ll_steps.removeAllViews();
        for (RoutingDetails_Data.DataBean.OperateListBean step : data.getOperateList()) {
            // One plain TextView per step, in the order the server returns them: time and
            // operation on the first line, content below.
            TextView text = new TextView(this);
            text.setText(step.getOperateTime() + "  " + step.getOperate() + "\n" + step.getContent());
            ll_steps.addView(text);
        }
        // 只有工程师在待解决的工单这里反馈解决方案
        boolean engineer = "4".equals(SharePreferencesUtils.get(this, "type", ""));
        // Both conditions are needed. Any other role, or an engineer viewing an order in any other
        // status, gets the section set to GONE so it takes no space.
        ll_feedback.setVisibility(engineer && "待解决".equals(data.getStatus()) ? View.VISIBLE : View.GONE);
    }

    //问题反馈：提交解决方案，工单进入下一步
    private void POST_SOLUTION() {
        String solution = edit_solution.getText().toString().trim();
        // An empty solution after trimming is rejected before the progress dialog shows, so no
        // request goes out.
        if (solution.isEmpty()) {
            Utilities.showToast("请填写解决方案", this);
            return;
        }
        startProgress("提交中");
        Requester requester = new Requester();
        requester.cmd = 10002;
        // The uid saved at login identifies who submits the solution.
        requester.uid = (String) SharePreferencesUtils.get(this, "uid", "");
        requester.body.put("taskType", "3"); // 解决
        requester.body.put("workorder_code", workorderCode);
        requester.body.put("solution", solution);
        httpEngine.send(requester, uiHandler);
    }
}

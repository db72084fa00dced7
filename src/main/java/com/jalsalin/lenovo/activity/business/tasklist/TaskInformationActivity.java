/*
 * Project information screen: it shows the row's image if one was passed, then posts the contract
 * code to the contract dashboard endpoint and writes the branch, province, city, request and
 * completion counts into text_project. Here the workorder_code extra carries the contract code,
 * not an order code. The text stays empty until a reply with status 0 arrives.
 */
package com.jalsalin.lenovo.activity.business.tasklist;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseActivity;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.Order_Data;
import com.jalsalin.lenovo.utils.Utilities;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 项目信息：工单所属的项目（合同），从列表行的图标进入；workorder_code 为合同编号，avator_img 为行的图片
 */
public class TaskInformationActivity extends BaseActivity {

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_task_information;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("项目信息");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String img = getIntent().getStringExtra("avator_img");
        // Both null and empty skip loading, which leaves the layout's own image in place.
        if (img != null && !img.equals("")) {
            Glide.with(this).load(img).into((ImageView) findViewById(R.id.img_project));
        }
        initData(getIntent().getStringExtra("workorder_code"));
    }

    /** 项目的概况，与管理端首页同一个接口 */
    private void initData(final String contractCode) {
        // contractCode is final so the callback can print it. Concatenating it with an empty
        // string sends the text null when the extra was missing.
        OkHttpUtils
                .post()
                .url("http://api.example:8088/soms/api/getContractDashboard")
                .addParams("code", "" + contractCode)
                .build()
                .execute(new GenericsCallback<Order_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utilities.showToast("服务器异常", TaskInformationActivity.this);
                    }

                    @Override
                    public void onResponse(Order_Data response, int id) {
                        // Any other status leaves text_project as it was, and so does onError
                        // apart from its toast.
                        if (response.getStatus().equals("0")) {
                            Order_Data.DataBean data = response.getData();
                            ((TextView) findViewById(R.id.text_project)).setText("合同编号：" + contractCode
                                    + "\n门店数：" + data.getCount_branch()
                                    + "\n覆盖省份：" + data.getCount_province() + "    城市：" + data.getCount_city()
                                    + "\n报修：" + data.getCount_request() + "    已完成：" + data.getCount_complete());
                        }
                    }
                });
    }
}

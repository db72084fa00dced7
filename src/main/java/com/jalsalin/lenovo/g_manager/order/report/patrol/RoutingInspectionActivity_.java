/*
 * Shows the inspection plans of one contract and opens the report screen for the plan the user
 * taps. initView takes the contract code from the launching intent, and loadData either shows a
 * toast or posts that code to the plan-list endpoint. A successful response fills the list, and
 * each row click starts PatrolReportActivity with the row's plan id and the same contract code.
 */
package com.jalsalin.lenovo.g_manager.order.report.patrol;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.adapter.RoutingInspectionAdapter;
import com.jalsalin.lenovo.g_manager.g_base.BaseActivity_;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.RoutingInspection_Data;
import com.jalsalin.lenovo.g_manager.order.report.PatrolReportActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class RoutingInspectionActivity_ extends BaseActivity_ {
    @BindView(R.id.list_x)
    ListView list_x;
    private String code="";

    @Override
    protected int getLayout() {
        return R.layout.activity_routing_inspection;
    }

    @Override
    protected void initView() {
        // The code is stored here so that loadData and the click handler can both send it later.
        code=getIntent().getStringExtra("code");
        initActionBar(R.id.my_actionbar);
    }

    @Override
    protected void loadData() {
        // Only an empty code takes this branch, which shows a toast and sends no request.
        if ("".equals(code)){
            ToastUtils.showToast(this,"无网络");
        }else {
            TableData();
        }
    }

    private void TableData() {
        OkHttpUtils.post().url("http://www.soms.example:8088/soms/api/jw/selectAllPlan").addParams("contractCode",code).build().execute(new GenericsCallback<RoutingInspection_Data>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(RoutingInspectionActivity_.this, "系统异常");
            }

            @Override
            public void onResponse(RoutingInspection_Data response, int id) {
                // Only status "0" fills the list. Any other status leaves the list as it was and
                // shows no message.
                if (response.getStatus().equals("0")){
                    // The click listener below captures this list, so a row position indexes
                    // straight into the same data the adapter shows.
                    List<RoutingInspection_Data.DataBean> data = response.getData();
                    list_x.setAdapter(new RoutingInspectionAdapter(data));
                    list_x.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent=new Intent(RoutingInspectionActivity_.this, PatrolReportActivity.class);
                            // Prefixing an empty string turns the id into a String extra, whatever
                            // type getId returns.
                            intent.putExtra("planId",""+data.get(position).getId());
                            intent.putExtra("code",""+code);
                            startActivity(intent);
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void initActionBar(int actionbarID) {
        super.initActionBar(actionbarID);
        // The action bar gets no bottom line, a centered title and a left icon whose click closes
        // this screen.
        actionBar.isShowBottemLine(false)
                .setBarCenter("任务列表", 0, null)
                .setBarLeft("", R.drawable.fanhuib, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }


}

/*
 * Shows the inspection plans for a contract. The contract code is read from the Intent and posted
 * to the server. The returned plans fill a ListView, and tapping a plan opens PatrolListActivity
 * with that plan's id and the same contract code. The code field links initView, the request and
 * the click handler.
 */
package com.jalsalin.lenovo.g_manager.order;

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
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class RoutingInspectionActivity extends BaseActivity_ {
    @BindView(R.id.list_x)
    ListView list_x;
    /**
     * This has no default, so it stays null until initView reads the "code" extra; it is also null
     * when the extra is absent.
     */
    private String code ;
    @Override
    protected int getLayout() {
        return R.layout.activity_routing_inspection;
    }

    @Override
    protected void initView() {
        code = getIntent().getStringExtra("code");
        initActionBar(R.id.my_actionbar);
    }

    @Override
    protected void loadData() {
        // Posts the code as "contractCode" and parses the reply into RoutingInspection_Data.
        OkHttpUtils.post().url("http://server.example:8088/soms/api/jw/selectAllPlan").addParams("contractCode",code).build().execute(new GenericsCallback<RoutingInspection_Data>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures only raise a toast; the list keeps whatever adapter it had.
                ToastUtils.showToast(RoutingInspectionActivity.this, "系统异常");
            }

            @Override
            public void onResponse(RoutingInspection_Data response, int id) {
                // A status other than "0" leaves the list unchanged without any message.
                if(response.getStatus().equals("0")){
                    final List<RoutingInspection_Data.DataBean> data = response.getData();
                    // The returned list goes to the adapter without a size check here, unlike the
                    // province screen.
                    list_x.setAdapter(new RoutingInspectionAdapter(data));
                    list_x.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(RoutingInspectionActivity.this, PatrolListActivity.class);
                            // position indexes straight into data, which matches the adapter's
                            // rows because no header view is added to this list.
                            intent.putExtra("planId",""+data.get(position).getId());
                            // The concatenation stores the code as a String; a null code becomes
                            // the text "null".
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
        // The title bar has no bottom line, and its left back icon calls finish.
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

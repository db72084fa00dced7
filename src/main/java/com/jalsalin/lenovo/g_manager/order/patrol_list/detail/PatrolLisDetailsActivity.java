/*
 * Shows the details of one patrol task. initView reads the "pid" intent extra, sets up the action
 * bar and creates the list adapter. loadData posts that id to the order-detail endpoint. On a
 * reply with status "0" it fills the header text views from the returned object and gives the
 * returned task rows to the adapter. loadData depends on the pID and patrolLisAdapter fields that
 * initView sets, so initView has to run first. A failed request only shows a toast.
 */
package com.jalsalin.lenovo.g_manager.order.patrol_list.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.utils.MyUtils;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.adapter.PatrolLisAdapter;
import com.jalsalin.lenovo.g_manager.g_base.BaseActivity_;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.ItPatrolisDetails_Data;
import com.jalsalin.lenovo.widget.ListViewForScrollView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class PatrolLisDetailsActivity extends BaseActivity_ {
    @BindView(R.id.listForScroll_task)
    ListViewForScrollView listForScroll_task;
    @BindView(R.id.text_pID)
    TextView text_pID;
    @BindView(R.id.text_planTitle)
    TextView planTitle;
    @BindView(R.id.contractName)
    TextView contractName;
    @BindView(R.id.branchName)
    TextView branchName;
    @BindView(R.id.inspectEngineerName)
    TextView inspectEngineerName;
    @BindView(R.id.inspectTime)
    TextView inspectTime;
    @BindView(R.id.text_status)
    TextView text_status;
    private PatrolLisAdapter patrolLisAdapter;
    /**
     * Starts as an empty string, but initView overwrites it with the "pid" extra, which is null if
     * the launching intent did not supply one.
     */
    private String pID="";

    @Override
    protected int getLayout() {
        return R.layout.activity_patrol_list_details;
    }

    @Override
    protected void initView() {
        pID = getIntent().getStringExtra("pid");
        initActionBar(R.id.my_actionbar);
        patrolLisAdapter = new PatrolLisAdapter();
        // Keeps the list inside the scroll view from taking focus, so a focused list does not
        // scroll the page to itself when its rows load.
        listForScroll_task.setFocusable(false);
    }

    @Override
    protected void loadData() {
        OkHttpUtils
                .post()
                .url("http://api.example:8088/soms/api/jw/selectOrderDetail")
                .addParams("id", pID)
                .build()
                .execute(new GenericsCallback<ItPatrolisDetails_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(PatrolLisDetailsActivity.this, "系统异常");
                    }

                    @Override
                    public void onResponse(ItPatrolisDetails_Data response, int id) {

                        // Any status other than "0" leaves every view unchanged and shows no
                        // message.
                        if (response.getStatus().equals("0")) {
                            ItPatrolisDetails_Data.DataBeanX.ObjectBean object = response.getData().getObject();
                            // Each value is concatenated onto "", so a null field is shown as the
                            // text "null".
                            text_pID.setText(""+pID);
                            planTitle.setText(""+object.getPlanTitle());
                            // The contract line joins code and name with a full-width colon, for
                            // example code "C01" and name "Store A" give "C01：Store A".
                            contractName.setText(object.getContractCode() + "："+object.getContractName());
                            branchName.setText("" + object.getBranchName());

                            inspectEngineerName.setText("" + object.getInspectEngineerName());
                            // An inspect time of 0 means no time was recorded, and the view keeps
                            // whatever text the layout gives it.
                            if (object.getInspectTime() != 0)
                                inspectTime.setText("" + new MyUtils().gettime(object.getInspectTime()));
                            text_status.setText("" + new MyUtils().getInspectStatus(object.getInspectStatus()));
                            List<ItPatrolisDetails_Data.DataBeanX.Object2Bean> object2 = response.getData().getObject2();
                            // The adapter is attached only after it has the rows, so the list is
                            // first drawn with the downloaded tasks.
                            patrolLisAdapter.setPatrolLis(object2);
                            listForScroll_task.setAdapter(patrolLisAdapter);

                        }
                    }
                });

    }

    @Override
    protected void initActionBar(int actionbarID) {
        super.initActionBar(actionbarID);
        actionBar
                .isShowBottemLine(false)
                .setBarCenter("任务详情", 0, null)
                .setBarLeft("", R.drawable.fanhuib, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}

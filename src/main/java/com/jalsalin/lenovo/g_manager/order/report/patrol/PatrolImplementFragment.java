/*
 * Lists the orders being worked under one patrol plan and contract, together with their users,
 * under a header row. onCreateView binds lv_property, and initView inflates the patrol header and
 * reads the plan id and contract code from the hosting PatrolReportActivity, so it must be
 * attached to that activity. TableData posts both values without checking them. A reply with
 * status "0" adds the header and shows the rows through PatrolImplementAdapter.
 */
package com.jalsalin.lenovo.g_manager.order.report.patrol;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.adapter.PatrolImplementAdapter;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.PatrolDetailsList_Data;
import com.jalsalin.lenovo.g_manager.order.report.PatrolReportActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class PatrolImplementFragment extends Fragment {
    private View view;
    @BindView(R.id.lv_property)
    ListView lv_property;
    private View header;
    /**
     * Plan id read from PatrolReportActivity in initView and sent as the planId parameter.
     */
    private String planId_;
    /**
     * Contract code read from PatrolReportActivity in initView and sent as contractCode.
     */
    private String code1_;

    public PatrolImplementFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_implement, container, false);
        // Binding comes before initView because the reply handler writes to lv_property.
        ButterKnife.bind(this,view);
        initView();
        return view;

    }

    private void initView() {
        // Inflated without a parent; it is only attached when a successful reply arrives.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.item_headerview_patrol_implement,null);
        planId_ = ((PatrolReportActivity) getActivity()).getPlanId_();
        code1_ = ((PatrolReportActivity) getActivity()).getCode1_();
        initData();
    }

    private void initData() {
        TableData();


    }

    private void TableData() {
        // Both parameters are sent as read from the activity, with no null or empty check before
        // the request.
        OkHttpUtils.post().url("http://www.app-server.example:8088/soms/api/jw/selectWorkingOrderAndUser").addParams("planId",planId_).addParams("contractCode",code1_).build().execute(new GenericsCallback<PatrolDetailsList_Data>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The reply may come after detachment; a null activity means the toast is skipped.
                if (getActivity() != null) {
                    ToastUtils.showToast(getActivity(), "系统异常");
                }
            }
            @Override
            public void onResponse(PatrolDetailsList_Data response, int id) {
                // Only status "0" fills the list; other statuses change nothing and show no
                // message.
                if (response.getStatus().equals("0")){
                    List<PatrolDetailsList_Data.DataBean> data = response.getData();
                    // Adding the header before setting the adapter keeps it above the data rows.
                    lv_property.addHeaderView(header);
                    lv_property.setAdapter(new PatrolImplementAdapter(data));
                }
            }
        });
    }



}

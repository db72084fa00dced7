/*
 * Shows the work orders for one contract in the current month as a list with a header row, using
 * the same layout, header and adapter as the executing-orders screen. onCreateView binds
 * lv_property, and initView reads the contract code from the hosting WorksheetReportActivity and
 * inflates the header. TableData then posts the code to the monthly endpoint. A reply with status
 * "0" attaches the header and sets an OrderImplementAdapter over the returned rows.
 */
package com.jalsalin.lenovo.g_manager.order.report.order;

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
import com.jalsalin.lenovo.g_manager.adapter.OrderImplementAdapter;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.OrderImplement_Data;
import com.jalsalin.lenovo.g_manager.order.report.WorksheetReportActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class OrderThisMonthFragment extends Fragment {
    /**
     * Filled from the activity in initView; TableData turns a null value into "".
     */
    private String code;
    private View view;
    @BindView(R.id.lv_property)
    ListView lv_property;
    private View header;

    public OrderThisMonthFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_implement, container, false);
        // Binding must come before initView, since the request callback writes to lv_property.
        ButterKnife.bind(this,view);
        initView();

        return view;

    }

    private void initView() {
        code = ((WorksheetReportActivity) getActivity()).getCode();
        // The header is inflated without a parent and only added to the list on a successful
        // reply.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.item_headerview_order_implement, null);
        initData();
    }

    private void initData() {
        TableData();
    }

    private void TableData() {

        // A null code becomes "", and the request is still sent. Unlike OrderImplementFragment, an
        // empty code does not stop the call.
        if (code == null) {
            code = "";
        }
        OkHttpUtils.post().url("http://www.app-server.example:8088/soms/api/getMonthWorkorderByContract").addParams("contractCode", code).build().execute(new GenericsCallback<OrderImplement_Data>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Skips the toast when the reply arrives after the fragment has left its activity.
                if (getActivity() != null) {
                    ToastUtils.showToast(getActivity(), "系统异常");
                }
            }

            @Override
            public void onResponse(OrderImplement_Data response, int id) {
                // Any status other than "0" leaves the list untouched and shows nothing.
                if (response.getStatus().equals("0")) {
                        List<OrderImplement_Data.DataBean> data = response.getData();
                        // The header is added before the adapter so it heads the rows.
                        lv_property.addHeaderView(header);
                        lv_property.setAdapter(new OrderImplementAdapter(data));
                    }
            }
        });
    }
}

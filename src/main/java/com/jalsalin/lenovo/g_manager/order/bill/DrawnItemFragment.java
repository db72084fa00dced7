/*
 * Lists the invoices linked to one contract as a tab inside BillActivity. onCreateView inflates
 * the layout, binds lv_property and calls initView. initView inflates a header row, and then
 * initData and TableData add that header and request the invoices for the contract code held by
 * the host activity, with invoiceType "1". When the reply arrives with status "0", its list is
 * shown through a DrawnItemAdapter.
 */
package com.jalsalin.lenovo.g_manager.order.bill;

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
import com.jalsalin.lenovo.g_manager.adapter.DrawnItemAdapter;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.DrawnItem_Data;
import com.jalsalin.lenovo.g_manager.order.BillActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class DrawnItemFragment extends Fragment {


    @BindView(R.id.lv_property)
    ListView lv_property;

    /**
     * The column header row; it is added to the list before any adapter is set.
     */
    private View header;
    private View view;
    /**
     * The contract code read from BillActivity and sent as the "code" parameter.
     */
    private String Pcode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_drawnitem, container, false);
        // Binding has to happen before initView, because TableData uses lv_property right away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        // Inflated with a null parent, so the header's root layout attributes get no parent to
        // apply to; the ListView gives the header its layout when it is added.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.item_headerview_down_item, null);
        initData();
    }

    private void initData() {
        TableData();
    }


    private void TableData() {
        // The header is added before setAdapter runs in the callback. Older ListView versions
        // accept headers only before an adapter is set.
        lv_property.addHeaderView(header);
        // The cast requires the host activity to be a BillActivity; any other host throws
        // ClassCastException here.
        Pcode = ((BillActivity) getActivity()).getPcode();
        OkHttpUtils
                .post()
                .url("http://www.invoices.example:8088/soms/api/getInvoiceByContract")
                .addParams("code", Pcode)
                .addParams("invoiceType", "1")
                .build()
                .execute(new GenericsCallback<DrawnItem_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 请求失败
                        if (getActivity() != null) {
                            ToastUtils.showToast(getActivity(), "系统异常");
                        }
                    }

                    @Override
                    public void onResponse(final DrawnItem_Data response, int id) {
                        // 请求成功
                        if (response.getStatus().equals("0")) {
                            List<DrawnItem_Data.DataBean> data = response.getData();
                            // Every reply with status "0" builds a new adapter for the returned
                            // list, replacing any adapter that was set before; other statuses
                            // leave the list showing only the header.
                            lv_property.setAdapter(new DrawnItemAdapter(data));
                        }
                    }
                });


    }

}

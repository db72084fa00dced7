/*
 * Shows the invoices of one contract in a list. On view creation it binds the views, adds a table
 * header and posts the contract code, taken from the hosting BillActivity, with invoice type "0"
 * to the invoice endpoint. A reply with status "0" fills the list through an OutPutAdapter. A
 * failed request shows a toast if the fragment is still attached.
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
import com.jalsalin.lenovo.g_manager.adapter.OutPutAdapter;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.DrawnItem_Data;
import com.jalsalin.lenovo.g_manager.order.BillActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 备注：进项发票
 */

public class InputTicketFragment extends Fragment {

    @BindView(R.id.lv_property)
    ListView lv_property;

    private View header;
    private View view;
    private String Pcode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_drawnitem, container, false);
        // Binding must run before initView, because TableData uses lv_property straight away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Inflated without a parent, so it is attached only when it is added to the list as a
        // header.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.item_headerview_down_item, null);//表头
        initData();
    }

    private void initData() {
        TableData();
    }

    private void TableData() {
        // The header goes in before the adapter, which is set later in the async reply. On older
        // platform versions a header added after setAdapter is rejected.
        lv_property.addHeaderView(header);//添加表头
        // The cast requires the host to be a BillActivity; any other host throws
        // ClassCastException here.
        Pcode = ((BillActivity) getActivity()).getPcode();//获取合同编号
        OkHttpUtils
                .post()
                .url("http://api.example:8088/soms/api/getInvoiceByContract")
                .addParams("code", Pcode)
                .addParams("invoiceType", "0")
                .build()
                .execute(new GenericsCallback<DrawnItem_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The reply can arrive after the fragment is detached, when getActivity()
                        // returns null; the toast is skipped then.
                        if (getActivity() != null) {
                            ToastUtils.showToast(getActivity(), "系统异常");
                        }
                    }

                    @Override
                    public void onResponse(DrawnItem_Data response, int id) {
                        String status = response.getStatus();
                        // Any other status leaves the list showing only its header.
                        if (status.equals("0")) {
                            List<DrawnItem_Data.DataBean> data = response.getData();
                            lv_property.setAdapter(new OutPutAdapter(data));
                        }
                    }
                });
    }
}

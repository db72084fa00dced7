/*
 * Loads one branch's details when the fragment is created and fills seven labels with them.
 * afterCreate posts the branch code from the hosting PtrolDetailsActivity to the showBranchMessage
 * endpoint. The reply is parsed into BranchMessage_Data. When its status is "0", each field gets
 * its label prefix and is written through setText.
 */
package com.jalsalin.lenovo.g_clerk.ui.order;

import android.os.Bundle;
import android.widget.TextView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseFragment;
import com.jalsalin.lenovo.g_clerk.model.BranchMessage_Data;
import com.jalsalin.lenovo.g_clerk.model.contst.Contst;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 任务单详情的“门店信息”页：任务所在的门店
 */
public class StoreInformationFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_information;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        OkHttpUtils
                .post()
                .url(Contst.showBranchMessage)
                .addParams("branchCode", ((PtrolDetailsActivity) getActivity()).getBranchCode())
                .build()
                .execute(new GenericsCallback<BranchMessage_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BranchMessage_Data response, int id) {
                        // The reply can arrive after the fragment's view is gone, so getView() is
                        // checked before any label is written. Any status other than "0" leaves
                        // the labels as they are.
                        if (response.getStatus().equals("0") && getView() != null) {
                            BranchMessage_Data.DataBean store = response.getData();
                            setText(R.id.text_store_code, "门店编号：" + store.getCode());
                            setText(R.id.text_store_name, "门店名称：" + store.getName());
                            setText(R.id.text_contract, "所属项目：" + store.getContractName());
                            setText(R.id.text_city, "所在城市：" + store.getCityName());
                            setText(R.id.text_address, "门店地址：" + store.getAddress());
                            setText(R.id.text_contact, "联系人：" + store.getContactName());
                            setText(R.id.text_phone, "联系电话：" + store.getPhone());
                        }
                    }
                });
    }

    /**
     * Needs the fragment's view and a TextView under the given id. It is called only from
     * onResponse, after the getView() check.
     */
    private void setText(int id, String text) {
        ((TextView) getView().findViewById(id)).setText(text);
    }
}

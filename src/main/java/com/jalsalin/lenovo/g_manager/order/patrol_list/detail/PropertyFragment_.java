/*
 * Fetches the assets of the task's branch and lists them, one row per asset. afterCreate posts the
 * branch code of the host activity to the branch-message endpoint. A successful reply is turned
 * into name/model maps that a SimpleAdapter binds to the item layout. A failed request is ignored,
 * and the list stays empty.
 */
package com.jalsalin.lenovo.g_manager.order.patrol_list.detail;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseFragment;
import com.jalsalin.lenovo.g_clerk.model.BranchMessage_Data;
import com.jalsalin.lenovo.g_clerk.model.contst.Contst;
import com.jalsalin.lenovo.g_clerk.ui.order.PtrolDetailsActivity;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 任务单详情的“资产”页：任务所在门店的资产
 */
public class PropertyFragment_ extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_property;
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
                        // The reply can arrive after the fragment's view is gone. Checking
                        // getView() avoids looking up the list in a view that no longer exists.
                        if (response.getStatus().equals("0") && getView() != null) {
                            List<Map<String, String>> rows = new ArrayList<>();
                            for (BranchMessage_Data.DataBean.AssetsBean asset : response.getData().getAssets()) {
                                Map<String, String> row = new HashMap<>();
                                // For example, an asset named "Printer" with quantity 2 is shown
                                // as "Printer × 2".
                                row.put("name", asset.getName() + " × " + asset.getQuantity());
                                row.put("model", "型号：" + asset.getModel() + "    序列号：" + asset.getSerialNumber());
                                rows.add(row);
                            }
                            ListView list = (ListView) getView().findViewById(R.id.list_property);
                            // The keys and view ids are paired by position, so "name" fills
                            // text_name and "model" fills text_model.
                            list.setAdapter(new SimpleAdapter(getActivity(), rows, R.layout.item_property,
                                    new String[]{"name", "model"}, new int[]{R.id.text_name, R.id.text_model}));
                        }
                    }
                });
    }
}

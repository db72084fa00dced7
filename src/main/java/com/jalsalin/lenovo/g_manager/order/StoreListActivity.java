/*
 * Lists the stores of one city under a contract. initView reads the contract code and city id from
 * the Intent and inflates a header row. loadData posts both values, then attaches that header and
 * an adapter for the returned stores. Rows here have no click handling.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.adapter.StoreListAdapter;
import com.jalsalin.lenovo.g_manager.g_base.BaseActivity_;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.StoreList_Data;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class StoreListActivity extends BaseActivity_ {
    @BindView(R.id.storeList)
    ListView storeList;
    /**
     * This header is inflated once in initView and reused when the response arrives.
     */
    private View header;
    private String code = "";
    private String cityId = "";
    @Override
    protected int getLayout() {
        return R.layout.activity_store_list;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        cityId = intent.getStringExtra("cityId");
        // Inflating with a null parent makes the ListView supply layout params when the header is
        // added.
        header = LayoutInflater.from(this).inflate(R.layout.item_headerview_store,null);
        initActionBar(R.id.my_actionbar);
    }

    @Override
    protected void loadData() {
        // Sends both "contractCode" and "cityId"; either is null if the matching extra was
        // missing.
        OkHttpUtils.post().url("http://server.example:8088/soms/api/ji/selectBranchMessage").addParams("contractCode",code).addParams("cityId",cityId).build().execute(new GenericsCallback<StoreList_Data>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(StoreListActivity.this, "系统异常");
            }

            @Override
            public void onResponse(StoreList_Data response, int id) {
                // Only status "0" shows data; errors and other statuses leave the list empty.
                if(response.getStatus().equals("0")){
                    List<StoreList_Data.DataBean> data = response.getData();
                    // The header is added before setAdapter, because ListView before API 19
                    // rejects headers added after an adapter is set.
                    storeList.addHeaderView(header);
                    // The header takes position 0, so data item i appears at list position i + 1.
                    storeList.setAdapter(new StoreListAdapter(data));
                }
            }
        });

    }



    @Override
    protected void initActionBar(int actionbarID) {
        super.initActionBar(actionbarID);
        // This sets up the same action bar as the other list screens, with a different title.
        actionBar.isShowBottemLine(false)
                .setBarCenter("门店", 0, null)
                .setBarLeft("", R.drawable.fanhuib, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}

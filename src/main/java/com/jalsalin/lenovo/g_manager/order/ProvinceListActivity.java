/*
 * Lists the provinces under one contract. The contract code arrives as an Intent extra and is
 * posted to the server. The parsed rows fill a ListView, and tapping a row opens CityListActivity
 * with the same code plus that province's id and name. The code field carries the value from
 * initView into the request and on into the click handler.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.adapter.ProvinceListAdapter;
import com.jalsalin.lenovo.g_manager.g_base.BaseActivity_;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.ProvinceList_Data;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class ProvinceListActivity extends BaseActivity_ {
    @BindView(R.id.provinceList)
    ListView provinceList;
    /**
     * Starts as an empty string, but initView overwrites it with the extra, which is null if the
     * caller sent no "code".
     */
    private String code = "";
    @Override
    protected int getLayout() {
        return R.layout.activity_province_list;
    }

    @Override
    protected void initView() {
        code = getIntent().getStringExtra("code");
        initActionBar(R.id.my_actionbar);
    }

    @Override
    protected void loadData() {
        // Posts the contract code as form parameter "contractCode" and parses the JSON reply into
        // ProvinceList_Data through the generic callback.
        OkHttpUtils.post().url("http://server.example:8088/soms/api/ji/selectProvinceName").addParams("contractCode",code).build().execute(new GenericsCallback<ProvinceList_Data>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network or parse failures only show a toast, so the list stays empty.
                ToastUtils.showToast(ProvinceListActivity.this, "系统异常");
            }

            @Override
            public void onResponse(final ProvinceList_Data response, int id) {
                // Only status "0" fills the list; any other status is dropped without a message.
                if(response.getStatus().equals("0")){
                    // This is final because the anonymous click listener below reads it by
                    // position.
                    final List<ProvinceList_Data.DataBean> data = response.getData();
                    // A null or empty list sets no adapter and no listener, so the screen stays
                    // blank.
                    if(data!=null && data.size()!=0){
                        //填充数据
                        provinceList.setAdapter(new ProvinceListAdapter(data));
                        //点击事件
                        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(ProvinceListActivity.this, CityListActivity.class);
                                intent.putExtra("code",code);
                                // Prepending "" turns the id and name into Strings, so both extras
                                // are stored as String values; a null value becomes the text
                                // "null".
                                intent.putExtra("provinceId",""+data.get(position).getProvinceId());
                                intent.putExtra("provinceName",""+data.get(position).getName());
                                startActivity(intent);
                            }
                        });

                    }
                }
            }
        });
    }


    @Override
    protected void initActionBar(int actionbarID) {
        super.initActionBar(actionbarID);
        // The left icon with an empty label closes this screen, returning to whichever activity
        // started it.
        actionBar.isShowBottemLine(false)
                .setBarCenter("省/直辖市", 0, null)
                .setBarLeft("", R.drawable.fanhuib, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}

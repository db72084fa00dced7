/*
 * City list for one province and contract. initView reads "code", "provinceId" and "provinceName"
 * from the intent. loadData posts code and provinceId to the selectCityName endpoint and parses
 * the reply into CityList_Data. On status "0" with a non-empty list it fills the ListView. A row
 * tap opens StoreListActivity with the same code and that city's id.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.adapter.CityListAdapter;
import com.jalsalin.lenovo.g_manager.g_base.BaseActivity_;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.CityList_Data;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 *   城市列表
 */
public class CityListActivity extends BaseActivity_ {
    /**
     * Starts as "" but is replaced in initView by the intent extra, which is null if the extra is
     * absent.
     */
    private String code = "";
    @BindView(R.id.cityList)
    ListView cityList;
    private String provinceId;
    private String provinceName;

    @Override
    protected int getLayout() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        provinceId = intent.getStringExtra("provinceId");
        provinceName = intent.getStringExtra("provinceName");
        initActionBar(R.id.my_actionbar);

    }

    @Override
    protected void loadData() {

       // A null provinceId becomes "" before the request is built.
       if (provinceId==null){
              provinceId="";
         }

        // The contract code and province id are sent as POST form parameters.
        OkHttpUtils
                .post()
                .url("http://api.example:8088/soms/api/ji/selectCityName")
                .addParams("contractCode", code)
                .addParams("provinceId", provinceId)
                .build()
                .execute(new GenericsCallback<CityList_Data>(new JsonGenericsSerializator()) {

                    // Holds the parsed cities; the row-click listener reads it later by position,
                    // so it is kept as a field of the callback.
                    private List<CityList_Data.DataBean> list;

                    // Network or parse failures are ignored; the list stays blank.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CityList_Data response, int id) {
                        // Only status "0" fills the list; any other status leaves the screen
                        // empty.
                        if (response.getStatus().equals("0")){


                              list= response.getData();

                            // A null or empty data list returns early, so no adapter or click
                            // listener is set.
                            if (list == null){
                                return;
                            }else if (list.size() == 0) {
                                return;
                            }

                            CityListAdapter adapter=new CityListAdapter(list);
                            cityList.setAdapter(adapter);
                            cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(CityListActivity.this, StoreListActivity.class);
                                    intent.putExtra("code",code);
                                    // The city id is joined with "" so it is always sent as a
                                    // String extra. For example, city id 12 is sent as "12".
                                    intent.putExtra("cityId",list.get(position).getCityId()+"");

                                    startActivity(intent);

                                }
                            });

              }

                }
                });
    }



    /**
     * Same back-button bar as the other screens, titled "城市".
     */
    @Override
    protected void initActionBar(int actionbarID) {
        super.initActionBar(actionbarID);
        actionBar.isShowBottemLine(false)
                .setBarCenter("城市", 0, null)
                .setBarLeft("", R.drawable.fanhuib, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}

/*
 * Shows the stores of one contract as markers on a map. initView binds the map view and sets up
 * the bar. loadData posts the contract code to the branch-atlas address and, on a "0" status,
 * redraws the markers from the returned list. The response callback writes to mapView, so that
 * field must already be bound when the reply arrives.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.model.contst.Contst;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.g_base.BaseActivity_;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.mapmeet.MarkerBean;
import com.jalsalin.lenovo.g_manager.model.MapMeet_Data;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 门店分布：合同的门店标在地图上
 */
public class MapMeetActivity extends BaseActivity_ {
    private MapView mapView;

    @Override
    protected int getLayout() {
        return R.layout.activity_map_meet;
    }

    @Override
    protected void initView() {
        mapView = (MapView) findViewById(R.id.map_view);
        initActionBar(R.id.my_actionbar);
    }

    @Override
    protected void loadData() {
        // The contract code is read from the starting Intent's "code" extra.
        OkHttpUtils.post().url(Contst.getBranchAtlas).addParams("contractCode", getIntent().getStringExtra("code")).build()
                .execute(new GenericsCallback<MapMeet_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only shows a toast, and any markers already on the map
                        // stay.
                        ToastUtils.showToast(MapMeetActivity.this, "系统异常");
                    }

                    @Override
                    public void onResponse(MapMeet_Data response, int id) {
                        // Any other status is dropped without a message, leaving the map as it
                        // was.
                        if (response.getStatus().equals("0")) {
                            // The map is cleared first so that a repeated load replaces the
                            // markers instead of adding a second copy of each.
                            mapView.clearMarkers();
                            for (MarkerBean marker : response.getData()) {
                                mapView.addMarker(new LatLng(marker.lat, marker.lng), marker.title);
                            }
                        }
                    }
                });
    }

    @Override
    protected void initActionBar(int actionbarID) {
        super.initActionBar(actionbarID);
        actionBar.isShowBottemLine(false)
                .setBarCenter("门店分布", 0, null)
                .setBarLeft("", R.drawable.fanhuib, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}

/*
 * Lists the executing work orders of the contract taken from the hosting WorkOrderActivity, with
 * filters in a right-hand drawer. On creation it requests the list once, fills a fixed status grid
 * and fetches creation-time choices for the spinner. Filter state is spread across fields. The
 * spinner sets sTime, grid taps edit the two selected lists, and ZTIDs is rebuilt from those lists
 * only when the confirm button is pressed. Keyword and city are read from their text boxes at
 * every request. Search, confirm and reset all go through OnClick, and results arrive
 * asynchronously through the HTTP callbacks.
 */
package com.jalsalin.lenovo.g_manager.order.workorder;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.adapter.MySpinnerStringAdapter;
import com.jalsalin.lenovo.g_clerk.utils.MyUtils;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.adapter.OrderDListAdapter;
import com.jalsalin.lenovo.g_manager.adapter.TextAdapterZt;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.Data_S;
import com.jalsalin.lenovo.g_manager.model.OrderImplement_Data;
import com.jalsalin.lenovo.g_manager.model.SelectScreening_Data_;
import com.jalsalin.lenovo.g_manager.order.WorkOrderActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ImplementFragment extends Fragment {

    @BindView(R.id.lv_property)
    ListView lv_property;
    @BindView(R.id.id_drawerlayout)
    DrawerLayout id_drawerlayout;
    @BindView(R.id.rightLayout)
    RelativeLayout rightLayout;
    @BindView(R.id.grid_dq)
    GridView grid_dq;
    @BindView(R.id.grid_zt)
    GridView grid_zt;
    @BindView(R.id.Spinner01)
    Spinner Spinner01;
    @BindView(R.id.edit_keyWords)
    EditText edit_keyWords;
    @BindView(R.id.edit_cityName)
    EditText edit_cityName;
    private TextAdapterZt textAdapterZt;
    private MySpinnerStringAdapter mySpinnerStringAdapter;
    private View view, header;


    List<String> selectedStatusNames = new ArrayList<>();
    List<String> selectedStatusIDs = new ArrayList<>();
    private String sTime = "";
    /**
     * Despite its name, this holds the trimmed text typed in the city box, which is sent as
     * cityId.
     */
    private String CityIDs = "";
    /**
     * This is only rebuilt on confirm and cleared on reset, so grid taps alone never change a
     * request.
     */
    private String ZTIDs = "";
    private String code = "";
    private String keyWords = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_implement, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The cast throws if the fragment is hosted by any activity other than WorkOrderActivity.
        code = ((WorkOrderActivity) getActivity()).getCode();
        header = LayoutInflater.from(getActivity()).inflate(R.layout.item_headerview_implement, null);
        textAdapterZt = new TextAdapterZt();
        mySpinnerStringAdapter = new MySpinnerStringAdapter();
        // The header is added before any adapter is set, which older ListView versions require.
        // Each later adapter replacement keeps it at the top.
        lv_property.addHeaderView(header);
        initData();
    }

    private void initData() {
        // This first request runs with sTime and ZTIDs still empty, so only the text boxes'
        // initial contents can filter it.
        TableData();
        GridZtData();
        SpinnerTimeData();
    }

    /**
     * Fills the creation-time spinner from the server's condition list.
     */
    private void SpinnerTimeData() {
        OkHttpUtils.post().url("http://www.soms.example:8088/soms/api/getWorkorderConditionByContract")
                .addParams("contractCode", code)
                .build().execute(new GenericsCallback<SelectScreening_Data_>(new JsonGenericsSerializator()) {

            // A failed request leaves the spinner with no entries and shows nothing.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(SelectScreening_Data_ response, int id) {
                if (response.getStatus().equals("0")) {
                    SelectScreening_Data_.DataBean data = response.getData();
                    List<String> createDatetimes = data.getCreateDatetime();
                    // The entries are copied into a final list so that the selection listener can
                    // map a position back to its time string.
                    final List<String> times = new ArrayList<>();
                    times.clear();
                    for (int i = 0; i < createDatetimes.size(); i++) {
                        times.add(createDatetimes.get(i));
                    }
                    mySpinnerStringAdapter.setList(times);
                    Spinner01.setAdapter(mySpinnerStringAdapter);
                    Spinner01.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Choosing a time only records it. The list is not reloaded until
                            // search or confirm calls TableData.
                            sTime = times.get(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }
            }
        });
    }

    /**
     * Fills grid_zt with eight fixed statuses whose ids run from "0" to "7".
     */
    private void GridZtData() {
        final List<Data_S> statuses = new ArrayList<>();
        statuses.clear();
        statuses.add(new Data_S("待接单", "0"));
        statuses.add(new Data_S("待预约", "1"));
        statuses.add(new Data_S("待到场", "2"));
        statuses.add(new Data_S("待解决", "3"));
        statuses.add(new Data_S("待关闭", "4"));
        statuses.add(new Data_S("待评价", "5"));
        statuses.add(new Data_S("待结单", "6"));
        statuses.add(new Data_S("完成", "7"));
        // Only the labels go to the adapter, so a grid position equals the index into statuses.
        List<String> statusNames = new ArrayList<>();
        for (int i = 0; i < statuses.size(); i++) {
            statusNames.add(statuses.get(i).getStatus());
        }
        textAdapterZt.setList(statusNames);
        grid_zt.setAdapter(textAdapterZt);
        // Starts with no status selected. selectedStatusNames holds labels and selectedStatusIDs
        // the matching ids, always changed together.
        selectedStatusNames.clear();
        selectedStatusIDs.clear();

        grid_zt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The look of the tapped cell is toggled directly on its view, so the adapter
                // itself does not track which cells are selected.
                TextView cell = (TextView) view.findViewById(R.id.text);
                String statusName = statuses.get(position).getStatus();
                // Selection is tested by label, which works because the eight labels are distinct.
                if (selectedStatusNames.contains(statusName)) {
                    selectedStatusNames.remove(statusName);
                    // Because the id is a String, this calls remove(Object) and drops that value,
                    // not an index. For example, tapping position 2 twice adds "2" and then
                    // removes it.
                    selectedStatusIDs.remove(statuses.get(position).getId());
                    cell.setBackgroundResource(R.drawable.flog_02);
                    cell.setTextColor(getResources().getColor(R.color.g_scanColor));
                } else {
                    selectedStatusNames.add(statusName);
                    selectedStatusIDs.add(statuses.get(position).getId());
                    cell.setBackgroundResource(R.drawable.flag_01);
                    cell.setTextColor(Color.WHITE);
                }

            }
        });
    }

    private void TableData() {
        // When the spinner holds this fixed entry, it is treated as no time filter and sent as
        // empty.
        if (sTime.equals("请选择时间")) {
            sTime = "";
        }
        // The keywords and city are read fresh from the text boxes on every call, so a search uses
        // whatever is typed at that moment.
        keyWords = edit_keyWords.getText().toString().trim();
        CityIDs = edit_cityName.getText().toString().trim();
        OkHttpUtils.post().url("http://www.soms.example:8088/soms/api/getExecutingWorkorderByContract")
                .addParams("contractCode", code)
                .addParams("cityId", CityIDs)
                .addParams("status", ZTIDs)
                .addParams("keyWords", keyWords)
                .addParams("createDatetime", sTime)
                .build().execute(new GenericsCallback<OrderImplement_Data>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // By the time the callback arrives the fragment may be detached, making
                // getActivity null, so the toast is skipped in that case.
                if (getActivity() != null) {
                    ToastUtils.showToast(getActivity(), "系统异常");
                }
            }

            @Override
            public void onResponse(OrderImplement_Data response, int id) {
                // Only status "0" replaces the list. Each success installs a new adapter over the
                // returned data.
                if (response.getStatus().equals("0")) {
                    List<OrderImplement_Data.DataBean> data = response.getData();
                    lv_property.setAdapter(new OrderDListAdapter(data));
                }
            }
        });

    }
    @OnClick({R.id.text_change, R.id.text_keyWords,R.id.text_ok, R.id.text_reset})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.text_keyWords://搜索
                // Search uses the last confirmed ZTIDs, not grid taps made since then.
                TableData();

                break;
            case R.id.text_change://筛选
                id_drawerlayout.openDrawer(rightLayout);
                break;
            // Reset clears both selection lists and the text filters together, but leaves sTime
            // and the spinner as they are and does not reload the list.
            case R.id.text_reset:
                selectedStatusIDs.clear();
                selectedStatusNames.clear();
                textAdapterZt.notifyDataSetChanged();
                edit_keyWords.setText("");
                edit_cityName.setText("");
                CityIDs = "";
                ZTIDs = "";

                break;
            case R.id.text_ok:
                // The selected ids are joined into ZTIDs before the reload, so confirm is the only
                // point where grid choices reach the request.
                ZTIDs = new MyUtils().listToStrings(selectedStatusIDs);
                Log.e("====", sTime);
                Log.e("====", ZTIDs);
                Log.e("====", CityIDs);
                TableData();
                id_drawerlayout.closeDrawer(Gravity.RIGHT);
                break;

        }
    }
}

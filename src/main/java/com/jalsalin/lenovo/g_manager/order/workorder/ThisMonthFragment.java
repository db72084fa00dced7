/*
 * Shows the work orders for the contract code taken from the hosting WorkOrderActivity. They load
 * by POST into a ListView with a header row and are filtered from a side drawer. On creation three
 * loads start: the order list with no filters yet, a fixed grid of eight status choices, and a
 * spinner of creation times fetched from the server. Filter state lives in fields: the spinner
 * sets sTime, grid taps fill the selected-status lists, and the keyword and city text are read
 * from the edit fields each time the list reloads. Clicks on the search, OK, reset and drawer
 * buttons go through OnClick, which rebuilds ZTIDs and reloads as needed.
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

public class ThisMonthFragment extends Fragment {

    @BindView(R.id.lv_property)
    ListView lv_property;
    @BindView(R.id.id_drawerlayout)
    DrawerLayout id_drawerlayout;
    @BindView(R.id.rightLayout)
    RelativeLayout rightLayout;

    @BindView(R.id.grid_zt)
    GridView grid_zt;
    /**
     * Grid adapter fed the status names in the same order as the statuses list, so one grid
     * position indexes both.
     */
    private TextAdapterZt textAdapterZt;

    /**
     * Statuses picked in the drawer, kept as parallel lists of display names and codes; only the
     * codes reach the server, after OK joins them into ZTIDs.
     */
    List<String> selectedStatusNames = new ArrayList<>();
    List<String> selectedStatusIDs = new ArrayList<>();
    @BindView(R.id.Spinner01)
    Spinner Spinner01;
    /**
     * Creation-time filter set by spinner selection and sent as createDatetime; while empty, the
     * parameter goes out empty.
     */
    private String sTime = "";

    @BindView(R.id.edit_keyWords)
    EditText edit_keyWords;
    @BindView(R.id.edit_cityName)
    EditText edit_cityName;

    /**
     * Filter values sent with each list request; ZTIDs changes only on OK or reset, while
     * TableData re-reads CityIDs and keyWords from the edit fields.
     */
    private String CityIDs = "", ZTIDs = "", code = "", keyWords = "";

    private MySpinnerStringAdapter mySpinnerStringAdapter;

    /**
     * header is added once above the list rows and stays when TableData replaces the adapter.
     */
    private View view, header;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_implement, container, false);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Reads the contract code first because every request in initData sends it; the cast requires
     * the host activity to be a WorkOrderActivity, otherwise it throws ClassCastException.
     */
    private void initView() {
        //合同编号
        code = ((WorkOrderActivity) getActivity()).getCode();
        header = LayoutInflater.from(getActivity()).inflate(R.layout.item_headerview_implement, null);
        textAdapterZt = new TextAdapterZt();
        mySpinnerStringAdapter = new MySpinnerStringAdapter();
        // The header is added before any adapter is set, which ListView on older Android versions
        // requires.
        lv_property.addHeaderView(header);
        initData();
    }

    /**
     * Both requests run asynchronously, so their responses can arrive in either order; the first
     * list load goes out with every filter empty.
     */
    private void initData() {
        //表格数据
        TableData();
        //状态数据
        GridZtData();
        //时间数据
        SpinnerTimeData();
    }

    /**
     * Fetches the creation times available for this contract and fills the spinner; nothing
     * changes if the request fails or the status is not "0".
     */
    private void SpinnerTimeData() {
        OkHttpUtils
                .post()
                .url("http://soms.example:8088/soms/api/getWorkorderConditionByContract")
                .addParams("contractCode", code)
                .build()
                .execute(new GenericsCallback<SelectScreening_Data_>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(final SelectScreening_Data_ response, int id) {
                        if (response.getStatus().equals("0")) {
                            SelectScreening_Data_.DataBean data = response.getData();
                            List<String> createDatetimes = data.getCreateDatetime();
                            // A final copy is kept so the selection listener maps a spinner
                            // position back to the same list the adapter shows; for example,
                            // selecting position 1 sets sTime to the second returned time.
                            final List<String> times = new ArrayList<>();
                            times.clear();
                            for (int i = 0; i < createDatetimes.size(); i++) {
                                times.add(createDatetimes.get(i));
                            }
                            mySpinnerStringAdapter.setList(times);
                            Spinner01.setAdapter(mySpinnerStringAdapter);
                            Spinner01.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    sTime = times.get(position);
                                }

                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        }
                    }
                });

    }

    /**
     * Builds the status choices locally, with codes "0" to "7", and clears any earlier selection
     * before wiring the toggle handler.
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
        final List<String> statusNames = new ArrayList<>();
        for (int i = 0; i < statuses.size(); i++) {
            statusNames.add(statuses.get(i).getStatus());
        }
        textAdapterZt.setList(statusNames);
        grid_zt.setAdapter(textAdapterZt);
        selectedStatusNames.clear();
        selectedStatusIDs.clear();
        // A tap toggles that status: selectedStatusNames and selectedStatusIDs (codes) gain or
        // lose it together, so both lists stay in step, in tap order.
        grid_zt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Styling is applied directly to the tapped cell's text view, not through the
                // adapter.
                TextView cell = (TextView) view.findViewById(R.id.text);
                String statusName = statuses.get(position).getStatus();
                // Membership is checked by name; each remove takes out the first matching entry
                // from its list.
                if (selectedStatusNames.contains(statusName)) {
                    selectedStatusNames.remove(statusName);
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

    /**
     * Reloads the list with the current filters and the contract code; a successful response
     * replaces the whole adapter.
     */
    private void TableData() {
        // When sTime holds this literal, an empty value is stored and sent instead.
        if (sTime.equals("请选择时间")) {
            sTime = "";
        }
        keyWords = edit_keyWords.getText().toString().trim();
        CityIDs = edit_cityName.getText().toString().trim();
        OkHttpUtils
                .post()
                .url("http://soms.example:8088/soms/api/getAllWorkorderByContract")
                .addParams("contractCode", code)     //合同号
                .addParams("cityId", CityIDs)
                .addParams("status", ZTIDs)
                .addParams("keyWords", keyWords)
                .addParams("createDatetime", sTime)
                .build()
                .execute(new GenericsCallback<OrderImplement_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback can run after the fragment has left its activity, so the
                        // toast is shown only while one is attached.
                        if (getActivity() != null) {
                            ToastUtils.showToast(getActivity(), "系统异常");
                        }
                    }

                    @Override
                    public void onResponse(OrderImplement_Data response, int id) {
                        // Only status "0" updates the list; any other status leaves the current
                        // rows in place.
                        if (response.getStatus().equals("0")) {
                            List<OrderImplement_Data.DataBean> data = response.getData();
                            lv_property.setAdapter(new OrderDListAdapter(data));
                        }
                    }
                });
    }

    @OnClick({R.id.text_change, R.id.text_ok, R.id.text_reset,
            R.id.text_keyWords})
    public void OnClick(View view) {
        // The clicked view's id picks the action: search, open drawer, reset or apply filters.
        switch (view.getId()) {
            case R.id.text_keyWords:
                TableData();
                break;
            case R.id.text_change:
                id_drawerlayout.openDrawer(rightLayout);
                break;
            // Clears the status selection and text filters without reloading; sTime is kept, and
            // the list changes only on the next search or OK.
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
                // Joins the selected codes into the status parameter before the reload so
                // TableData sends them.
                ZTIDs = new MyUtils().listToStrings(selectedStatusIDs);
                Log.e("====", CityIDs);
                Log.e("====", sTime);
                Log.e("====", ZTIDs);
                TableData();
                id_drawerlayout.closeDrawer(Gravity.RIGHT);
                break;
        }
    }

}

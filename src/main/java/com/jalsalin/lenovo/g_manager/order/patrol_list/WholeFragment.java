/*
 * Shows the patrol orders for one plan and contract, with a right-hand drawer of filters. The plan
 * id and contract code come from the host PatrolListActivity. Creating the view loads the
 * unfiltered list, asks the server for inspection-time options for the spinner, and fills a fixed
 * status grid. Spinner picks, grid taps and the drawer buttons update filter fields on the
 * fragment. POST_SCREEN then sends all of those fields to the search endpoint and replaces the
 * list rows with the result.
 */
package com.jalsalin.lenovo.g_manager.order.patrol_list;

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
import com.jalsalin.lenovo.g_manager.adapter.PatrolListAdapter;
import com.jalsalin.lenovo.g_manager.adapter.TextAdapterZt;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.PatrolList_Data;
import com.jalsalin.lenovo.g_manager.model.SelectScreening_Data;
import com.jalsalin.lenovo.g_manager.order.PatrolListActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * des:巡检计划
 */


public class WholeFragment extends Fragment {
    /**
     * These views are assigned by WholeFragment_ViewBinding when ButterKnife.bind runs, so they
     * are null before onCreateView binds them.
     */
    @BindView(R.id.lv_property)
    ListView lv_property;
    @BindView(R.id.id_drawerlayout)
    DrawerLayout id_drawerlayout;
    @BindView(R.id.rightLayout)
    RelativeLayout rightLayout;
    @BindView(R.id.grid_zt)
    GridView grid_zt;
    @BindView(R.id.Spinner01)
    Spinner Spinner01;
    @BindView(R.id.edit_keyWords)
    EditText edit_keyWords;
    @BindView(R.id.edit_cityName)
    EditText edit_cityName;
    private View view;
    /**
     * Inflated once in initView and added to the list by each successful TableData response.
     */
    private View header;
    private TextAdapterZt ztAdapter;
    //状态多选
    List<String> selectedStatusNames = new ArrayList<>();
    /**
     * Holds the codes "1" to "7", each being a grid position plus one, in tap order; text_ok joins
     * them into ZTIDs.
     */
    List<String> selectedStatusIDs = new ArrayList<>();

    /**
     * An empty string means the filter is sent blank. sTime is set by the spinner, CityIDs and
     * keyWords are read from the text fields in POST_SCREEN, and ZTIDs is set by text_ok.
     */
    private String sTime = "";
    private String CityIDs = "";
    private String ZTIDs = "";
    private String keyWords = "";

    private MySpinnerStringAdapter mySpinnerStringAdapter;
    private PatrolListAdapter patrolListAdapter;
    /**
     * Sent as planId and contractCode on every request, after initView reads them from the host
     * activity.
     */
    private String planId = "";
    private String code1 = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_implement, container, false);
        // Binding must come before initView, because GridZtData sets an adapter and listener on
        // grid_zt, which would otherwise still be null.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The cast requires the host to be PatrolListActivity; any other activity makes it throw
        // ClassCastException.
        planId = ((PatrolListActivity) getActivity()).getPlanId();
        code1 = ((PatrolListActivity) getActivity()).getCode1();
        header = LayoutInflater.from(getActivity()).inflate(R.layout.item_headerview_implement_p, null);
        ztAdapter = new TextAdapterZt();
        mySpinnerStringAdapter = new MySpinnerStringAdapter();
        patrolListAdapter = new PatrolListAdapter();
        initData();
    }

    //初始化数据
    private void initData() {
        // TableData and SpinnerTimeData only start requests and return at once. GridZtData fills the
        // status grid right away.
        TableData();
        SpinnerTimeData();
        GridZtData();
    }
    //天数选择
    private void SpinnerTimeData() {
        OkHttpUtils
                .post()
                .url("http://soms.example:8088/soms/api/jw/selectScreening")
                .addParams("planId", planId)
                .addParams("contractCode", code1)
                .build()
                .execute(new GenericsCallback<SelectScreening_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(SelectScreening_Data response, int id) {
                        // Only status "0" is handled; any other status leaves the spinner without
                        // options, and sTime stays "".
                        if (response.getStatus().equals("0")) {
                            SelectScreening_Data.DataBean data = response.getData();
                            final List<String> inspectTimeSet1 = data.getInspectTimeList();
                            final List<String> inspectTimeSet = new ArrayList<>();
                            if (inspectTimeSet1!=null){
                                for (int i = 0; i < inspectTimeSet1.size(); i++) {
                                    // The "" + concatenation keeps each option's text as is, but
                                    // turns a null entry into "null".
                                    inspectTimeSet.add("" + inspectTimeSet1.get(i));
                                }
                                mySpinnerStringAdapter.setList(inspectTimeSet);
                                Spinner01.setAdapter(mySpinnerStringAdapter);
                                // The listener exists only once options have arrived, so sTime
                                // stays "" until the user picks from a loaded spinner.
                                Spinner01.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // sTime holds the label text itself, not an index, and
                                        // that text is what POST_SCREEN sends as inspectTime.
                                        sTime = inspectTimeSet.get(position);
                                    }
                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                    }
                                });
                            }
                        }
                    }
                });

    }

    //巡检状态
    private void GridZtData() {
        final List<String> statusNames = new ArrayList<>();
        statusNames.clear();
        statusNames.add("未开始");
        statusNames.add("已派单");
        statusNames.add("已接单");
        statusNames.add("已上门");
        statusNames.add("已完成");
        statusNames.add("已关单");
        statusNames.add("已结算");
        // The order of adds fixes the status codes: the first label is sent as "1", the seventh as
        // "7".
        ztAdapter.setList(statusNames);
        grid_zt.setAdapter(ztAdapter);
        // selectedStatusNames and selectedStatusIDs are kept in step: an entry is added to or
        // removed from both together.
        selectedStatusNames.clear();
        selectedStatusIDs.clear();
        grid_zt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped cell is recoloured directly rather than through the adapter, which is
                // why text_reset calls notifyDataSetChanged to redraw every cell.
                TextView cell = (TextView) view.findViewById(R.id.text);
                String statusName = statusNames.get(position);
                if (selectedStatusNames.contains(statusName)) {
                    selectedStatusNames.remove(statusName);
                    // remove(Object) deletes by value, not by index; tapping position 2 twice
                    // first adds "3" and then removes "3".
                    selectedStatusIDs.remove(String.valueOf(position + 1));
                    cell.setBackgroundResource(R.drawable.flog_02);
                    cell.setTextColor(getResources().getColor(R.color.g_scanColor));
                } else {
                    selectedStatusNames.add(statusName);
                    selectedStatusIDs.add(String.valueOf(position + 1));
                    cell.setBackgroundResource(R.drawable.flag_01);
                    cell.setTextColor(Color.WHITE);
                }
            }
        });
    }

    //列表数据
    private void TableData() {
        OkHttpUtils
                .post()
                .url("http://soms.example:8088/soms/api/jw/selectAllOrder")
                .addParams("planId", planId)
                .addParams("contractCode", code1)
                .build()
                .execute(new GenericsCallback<PatrolList_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() != null) {
                            ToastUtils.showToast(getActivity(), "系统异常");
                        }
                    }

                    @Override
                    public void onResponse(PatrolList_Data response, int id) {
                        if (response.getStatus().equals("0")) {
                            List<PatrolList_Data.DataBean> data = response.getData();
                            // The rows of a search that answered first are kept. setAdapter after
                            // addHeaderView keeps the header showing.
                            if (lv_property.getAdapter() == null) {
                                patrolListAdapter.setDatas(data);
                            }
                            lv_property.addHeaderView(header);
                            lv_property.setAdapter(patrolListAdapter);
                        }
                    }
                });
    }

    /**
     * Handles the four buttons that WholeFragment_ViewBinding wires with debounced listeners.
     */
    @OnClick({R.id.text_change, R.id.text_ok, R.id.text_reset, R.id.text_keyWords})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.text_keyWords:
                // Searches with the current ZTIDs, which reflects the last text_ok or text_reset;
                // grid taps made since then are not included.
                POST_SCREEN();
                break;
            case R.id.text_change:
                id_drawerlayout.openDrawer(rightLayout);
                break;
            // Clearing the lists drops the selected codes, so the next text_ok sends an empty
            // inspectStatus. The city and the time are cleared too.
            case R.id.text_reset:
                selectedStatusIDs.clear();
                selectedStatusNames.clear();
                ztAdapter.notifyDataSetChanged();
                edit_cityName.setText("");
                Spinner01.setSelection(0);
                // sTime is blanked explicitly, since moving the spinner back to position 0 only
                // changes what it shows.
                sTime = "";
                CityIDs = "";
                ZTIDs = "";
                break;
            case R.id.text_ok:
                // ZTIDs is rebuilt from selectedStatusIDs here only, before POST_SCREEN sends it.
                ZTIDs = new MyUtils().listToStrings(selectedStatusIDs);
                Log.e("====", CityIDs);
                Log.e("====", sTime);
                Log.e("====", ZTIDs);
                POST_SCREEN();
                // Closes the drawer that text_change opened on rightLayout.
                id_drawerlayout.closeDrawer(Gravity.RIGHT);
                break;
        }
    }

    private void POST_SCREEN() {
        // When the spinner still shows its fixed prompt string, no time filter is sent.
        if (sTime.equals("请选择时间")) {
            sTime = "";
        }
        // keyWords and CityIDs are read again on every call, so text edits apply even to a keyword
        // search that does not go through text_ok.
        keyWords = edit_keyWords.getText().toString().trim();
        // CityIDs comes from the text field on every call.
        CityIDs = edit_cityName.getText().toString().trim();
        OkHttpUtils
                .post()
                .url("http://soms.example:8088/soms/api/jw/selectSomeOrder")
                .addParams("planId", planId)
                .addParams("contractCode", code1)
                .addParams("cityId", CityIDs)
                .addParams("inspectStatus", ZTIDs)
                .addParams("name", keyWords)
                .addParams("inspectTime", sTime)
                .build()
                .execute(new GenericsCallback<PatrolList_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The activity check skips the toast once the fragment has been detached
                        // before the request fails.
                        if (getActivity() != null) {
                            ToastUtils.showToast(getActivity(), "系统异常");
                        }
                    }

                    @Override
                    public void onResponse(PatrolList_Data response, int id) {
                        if (response.getStatus().equals("0")) {
                            List<PatrolList_Data.DataBean> data = response.getData();
                            // The new result replaces the list contents. On a non-"0" status, the
                            // old rows stay.
                            patrolListAdapter.setDatas(data);
                            // Re-setting the adapter, rather than only notifying it, also
                            // re-applies it after TableData's setAdapter call.
                            lv_property.setAdapter(patrolListAdapter);

                        }
                    }
                });

    }
}

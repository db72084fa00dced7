/*
 * Shows the work orders currently being carried out for one plan and contract, and lets the user
 * narrow them from a side drawer. On view creation it reads the plan id and contract code from the
 * hosting PatrolListActivity. It then starts three independent steps: the full order list request,
 * the request for the selectable inspection times, and the fixed status grid. Picks from the
 * spinner, the status grid and the two text fields are held in fields. The keyword button or the
 * drawer's OK button sends them all to a filter endpoint, whose reply replaces the rows of the
 * shared PatrolListAdapter. The two list requests run concurrently and may answer in either order.
 */
package com.jalsalin.lenovo.g_manager.order.patrol_list;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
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
import com.jalsalin.lenovo.g_manager.adapter.TextAdapterDq;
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
 * 备注：正在执行的fragment
 */

public class ExecutingFragment extends Fragment {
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

    private View header;
    private View view;
    private TextAdapterDq textAdapterDq;
    private TextAdapterZt textAdapterZt;
    private MySpinnerStringAdapter mySpinnerStringAdapter;
    private PatrolListAdapter patrolListAdapter;
    /**
     * Names and ids of the status cells picked in the grid, kept in step: a pick adds to both
     * lists, and a second tap on the same cell removes from both.
     */
    List<String> selectedStatusNames = new ArrayList<>();
    List<String> selectedStatusIDs = new ArrayList<>();
    /**
     * Filter values sent by POST_SCREEN, each as an empty string when nothing is chosen. keyWords
     * and CityIDs are refilled from the text fields on every search, while ZTIDs changes only on
     * OK or reset.
     */
    private String sTime = "";
    private String CityIDs = "";
    private String ZTIDs = "";
    private String keyWords = "";
    /**
     * Copied from the host activity in initView and sent with every request.
     */
    private String planId = "";
    private String code1 = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_implement, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Both ids are read before any request is built, because all three requests send them. The
        // host must be a PatrolListActivity.
        planId = ((PatrolListActivity) getActivity()).getPlanId();
        code1 = ((PatrolListActivity) getActivity()).getCode1();
        header = LayoutInflater.from(getActivity()).inflate(R.layout.item_headerview_implement_p, null);//表头
        textAdapterDq = new TextAdapterDq();
        textAdapterZt = new TextAdapterZt();
        mySpinnerStringAdapter = new MySpinnerStringAdapter();
        patrolListAdapter = new PatrolListAdapter();
        initData();
    }

    private void initData() {
        // The three calls do not depend on each other, and each request answers on its own.
        TableData();//表格数据
        SpinnerTimeData();//巡更时间
        GridZtData();//执行状态
    }

    //巡更时间
    private void SpinnerTimeData() {
        OkHttpUtils
                .post()
                .url("http://api.example:8088/soms/api/jw/selectWorkOrderScreening")
                .addParams("planId", planId)
                .addParams("contractCode", code1)
                .build()
                .execute(new GenericsCallback<SelectScreening_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(SelectScreening_Data response, int id) {
                        String status = response.getStatus();
                        if (status.equals("0")) {
                            SelectScreening_Data.DataBean data = response.getData();
                            final List<String> inspectTimeSet1 = data.getInspectTimeList();
                            if (inspectTimeSet1 != null) {
                                // The copy is shared by the adapter and the selection listener, so
                                // the position passed to onItemSelected indexes the same entries
                                // the spinner shows.
                                final List<String> inspectTimeSet = new ArrayList<>();
                                for (int i = 0; i < inspectTimeSet1.size(); i++) {
                                    // Concatenating with "" turns a null entry into the text
                                    // "null" instead of storing null.
                                    inspectTimeSet.add("" + inspectTimeSet1.get(i));
                                }
                                mySpinnerStringAdapter.setList(inspectTimeSet);
                                Spinner01.setAdapter(mySpinnerStringAdapter);
                                Spinner01.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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

    //执行状态
    private void GridZtData() {
        // Final so the click listener can read it; a cell's position indexes both its name and its
        // id.
        final List<String> statusNames = new ArrayList<>();
        statusNames.clear();
        statusNames.add("已派单");
        statusNames.add("已接单");
        statusNames.add("已上门");
        statusNames.add("已完成");
        textAdapterZt.setList(statusNames);
        grid_zt.setAdapter(textAdapterZt);
        // The picks are cleared each time the grid is built, so no stale selection survives a
        // rebuild.
        selectedStatusNames.clear();
        selectedStatusIDs.clear();
        grid_zt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped cell is restyled directly, not through the adapter.
                TextView cell = (TextView) view.findViewById(R.id.text);
                String statusName = statusNames.get(position);
                // A name already picked is removed together with its id; otherwise both are added.
                // The id is the position plus two, so the first cell gives "2" and the fourth
                // gives "5".
                if (selectedStatusNames.contains(statusName)) {
                    selectedStatusNames.remove(statusName);
                    // Passing a String makes this List.remove(Object), so it removes the matching
                    // id rather than an element at an index.
                    selectedStatusIDs.remove(String.valueOf(position + 2));
                    cell.setBackgroundResource(R.drawable.flog_02);
                    cell.setTextColor(getResources().getColor(R.color.g_scanColor));
                } else {
                    selectedStatusNames.add(statusName);
                    selectedStatusIDs.add(String.valueOf(position + 2));
                    cell.setBackgroundResource(R.drawable.flag_01);
                    cell.setTextColor(Color.WHITE);
                }
            }
        });
    }

    //表格数据
    private void TableData() {
        // Loads the unfiltered list of running orders for the plan and contract.
        OkHttpUtils
                .post()
                .url("http://api.example:8088/soms/api/jw/selectWorkingOrder")
                .addParams("planId", planId)
                .addParams("contractCode", code1)
                .build()
                .execute(new GenericsCallback<PatrolList_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Skips the toast when the fragment has been detached by the time the
                        // request fails.
                        if (getActivity() != null) {
                            ToastUtils.showToast(getActivity(), "系统异常");
                        }
                    }

                    @Override
                    public void onResponse(PatrolList_Data response, int id) {
                        String status = response.getStatus();
                        if (status.equals("0")) {
                            List<PatrolList_Data.DataBean> data = response.getData();
                            // The header is added only on a status "0" response. POST_SCREEN
                            // reuses this adapter and does not add it again; the rows of a search
                            // that answered first are kept.
                            if (lv_property.getAdapter() == null) {
                                patrolListAdapter.setDatas(data);
                            }
                            lv_property.addHeaderView(header);//添加表头
                            lv_property.setAdapter(patrolListAdapter);
                        }
                    }
                });
    }


    /**
     * One handler for the four buttons; each button's click reaches it through the view binding.
     */
    @OnClick({R.id.text_keyWords, R.id.text_change, R.id.text_reset, R.id.text_ok})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.text_keyWords:
                POST_SCREEN();
                break;
            case R.id.text_change:
                // Opens the filter drawer on the right.
                id_drawerlayout.openDrawer(rightLayout);
                break;
            // Reset clears the status picks, the city and the time. The keyword field is left as
            // it is.
            case R.id.text_reset:
                selectedStatusIDs.clear();
                selectedStatusNames.clear();
                textAdapterDq.notifyDataSetChanged();
                textAdapterZt.notifyDataSetChanged();
                edit_cityName.setText("");
                Spinner01.setSelection(0);
                sTime = "";
                CityIDs = "";
                ZTIDs = "";
                break;
            // selectedStatusIDs is turned into ZTIDs only here, so status picks take effect only on
            // OK.
            case R.id.text_ok:
                // For picks of the first and third cells the list is ["2", "4"].
                // MyUtils.listToStrings turns it into the single string sent as inspectStatus.
                ZTIDs = new MyUtils().listToStrings(selectedStatusIDs);
                POST_SCREEN();
                // Gravity.RIGHT closes the drawer anchored on that side, which is the rightLayout
                // opened by the change button.
                id_drawerlayout.closeDrawer(Gravity.RIGHT);
                break;
            default:
                break;
        }
    }

    private void POST_SCREEN() {
        // A chosen entry equal to the prompt text is sent as an empty time.
        if (sTime.equals("请选择时间")) {
            sTime = "";
        }
        // Keyword and city are read from the text fields at search time, so typing alone changes
        // nothing until a search is sent. The city field's text is sent as the cityId.
        keyWords = edit_keyWords.getText().toString().trim();
        CityIDs = edit_cityName.getText().toString().trim();
        // Sends all filters together; any filter left unset goes as an empty string.
        OkHttpUtils
                .post()
                .url("http://api.example:8088/soms/api/jw/selectLittleOrder")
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
                        if (getActivity() != null) {
                            ToastUtils.showToast(getActivity(), "系统异常");
                        }
                    }

                    @Override
                    public void onResponse(PatrolList_Data response, int id) {
                        String status = response.getStatus();
                        if (status.equals("0")) {
                            List<PatrolList_Data.DataBean> data = response.getData();
                            // Replaces the rows of the shared adapter, and setting it on the list
                            // again makes the list redraw with the new rows.
                            patrolListAdapter.setDatas(data);
                            lv_property.setAdapter(patrolListAdapter);
                        }
                    }
                });

    }
}

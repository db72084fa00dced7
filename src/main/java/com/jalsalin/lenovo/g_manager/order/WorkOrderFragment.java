/*
 * Shows a manager's home screen: a fixed menu of five report and detail entries, a right-side
 * drawer listing the user's contracts, and counters for the selected contract. loadData builds the
 * menu and then calls project_list, which posts the stored uid and fills the profile header and
 * the drawer. Picking a contract, the first one automatically, stores its code and calls
 * PostOrderData, which fills the counters. The code field is the shared state: every menu row and
 * every clickable line passes it as the "code" extra to the activity it opens.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.business.common.LoginActivity;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.adapter.MyOrderListAdapter;
import com.jalsalin.lenovo.g_manager.adapter.ProjectCheckAdapter;
import com.jalsalin.lenovo.g_manager.g_base.BaseFragment;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.Order_Data;
import com.jalsalin.lenovo.g_manager.model.ProjectList_Data;
import com.jalsalin.lenovo.g_manager.model.WorkOrder_Data;
import com.jalsalin.lenovo.g_manager.order.report.WorksheetReportActivity;
import com.jalsalin.lenovo.g_manager.order.report.patrol.RoutingInspectionActivity_;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.jalsalin.lenovo.widget.ListViewForScrollView;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WorkOrderFragment extends BaseFragment {

    @BindView(R.id.list_order)
    ListViewForScrollView listOrder;
    @BindView(R.id.id_drawerlayout)
    DrawerLayout id_drawerlayout;
    @BindView(R.id.rightLayout)
    LinearLayout rightLayout;
    @BindView(R.id.list_table_right)
    ListView list_table_right;
    @BindView(R.id.text_titleName)
    TextView text_titleName;
    @BindView(R.id.text_store)
    TextView text_store;
    @BindView(R.id.text_province)
    TextView text_province;
    @BindView(R.id.count_remote)
    TextView count_remote;
    @BindView(R.id.percent_complete_remote)
    TextView complete_remote;
    @BindView(R.id.text_count_come)
    TextView text_count_come;
    @BindView(R.id.count_complete)
    TextView count_complete;
    @BindView(R.id.percent_complete_come)
    TextView complete_come;
    @BindView(R.id.text_city)
    TextView text_city;
    @BindView(R.id.request)
    TextView request;
    @BindView(R.id.text_table_right)
    TextView text_table_right;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_role)
    TextView text_role;
    @BindView(R.id.text_image)
    CircleImageView text_image;
    /**
     * User id read from shared preferences in loadData; it is an empty string when none is stored,
     * and it is sent as-is as the userId parameter.
     */
    private String uid;
    /**
     * Menu rows in display order; the click handler switches on row position, so the order of the
     * add calls must match its case numbers.
     */
    private List<WorkOrder_Data> List_Data = new ArrayList<>();
    /**
     * Contract names shown in the drawer, index-aligned with the contract list from the last
     * response, so one drawer position picks both a name and a contract code.
     */
    private List<String> right_List_Data = new ArrayList<>();
    /**
     * Code of the selected contract; it is null until a contract list with at least one entry
     * arrives, so any screen opened before that receives a null "code" extra.
     */
    private String code;

    @Override
    protected void initView() {
        listOrder.setFocusable(false);

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_workorder;
    }

    @Override
    protected void loadData() {
        // The dialog started here is closed in project_list's callbacks and again in
        // PostOrderData's response.
        startProgress("正在加载");
        uid = (String) SharePreferencesUtils.get(getActivity(), "uid", "");
        List_Data.add(new WorkOrder_Data(R.drawable.sytb9, "工单报表", "查看工单报表"));
        List_Data.add(new WorkOrder_Data(R.drawable.sytb6, "任务报表", "查看任务报表"));
        List_Data.add(new WorkOrder_Data(R.drawable.sytb4, "工单详情", "查看工单详情"));
        List_Data.add(new WorkOrder_Data(R.drawable.sytb5, "任务详情", "查看任务详情"));
        List_Data.add(new WorkOrder_Data(R.drawable.sytb7, "账单明细", "查看详情"));
        listOrder.setAdapter(new MyOrderListAdapter(List_Data));
        listOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Positions follow the add order above: 0 opens WorksheetReportActivity, 1
                // RoutingInspectionActivity_, 2 WorkOrderActivity, 3 RoutingInspectionActivity and
                // 4 BillActivity, each with the current code.
                switch (position) {
                    case 0://工单报表
                        intent.setClass(getActivity(), WorksheetReportActivity.class);
                        intent.putExtra("code", code);
                        startActivity(intent);
                        break;
                    case 1://任务报表
                        intent.setClass(getActivity(), RoutingInspectionActivity_.class);
                        intent.putExtra("code", code);
                        startActivity(intent);
                        break;
                    case 2://工单详情
                        intent.setClass(getActivity(), WorkOrderActivity.class);
                        intent.putExtra("code", code);
                        startActivity(intent);

                        break;
                    case 3://任务详情
                        intent.setClass(getActivity(), RoutingInspectionActivity.class);
                        intent.putExtra("code", code);
                        startActivity(intent);
                        break;
                    case 4://账单
                        intent.setClass(getActivity(), BillActivity.class);
                        intent.putExtra("code", code);
                        startActivity(intent);
                        break;
                }
            }
        });
        // Runs after the menu is wired, so menu taps work at once but carry whatever code holds at
        // the moment of the tap.
        project_list();
    }

    /**
     * Posts uid to the contract endpoint. On status "0" it fills the profile header, rebuilds the
     * drawer and selects the first contract. On status "1" it shows a dialog that sends the user
     * to LoginActivity. Any other status only closes the progress dialog.
     */
    private void project_list() {
        OkHttpUtils
                .post()
                .url("http://api.example:8088/soms/api/ji/getContractByUser")
                .addParams("userId", uid)
                .build()
                .execute(new GenericsCallback<ProjectList_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Returns early when the fragment is no longer attached, because the toast
                        // needs an activity context.
                        if (getActivity() == null) {
                            return;
                        }
                        stopProgress();
                        ToastUtils.showToast(getActivity(), "系统异常");
                    }

                    @Override
                    public void onResponse(ProjectList_Data response, int id) {
                        // The home may have been left before the answer came.
                        if (getActivity() == null) {
                            return;
                        }
                        stopProgress();
                        if (response.getStatus().equals("0")) {
                            // A missing code or name leaves just the label prefix instead of
                            // printing "null" after it.
                            if (response.getData().getCode() == null) {
                                text_name.setText("用户名：");
                            } else {
                                text_name.setText("用户名：" + response.getData().getCode());
                            }

                            if (response.getData().getName() == null) {
                                text_role.setText("职 位：");
                            } else {
                                text_role.setText("职 位：" + response.getData().getName());
                            }
                            // Prefixing an empty string turns a null image URL into the text
                            // "null" before it is handed to Glide.
                            Glide.with(getActivity()).load("" + response.getData().getImageUrl()).into(text_image);
                            final List<ProjectList_Data.DataBean.ContractListBean> data = response.getData().getContractList();
                            // Cleared first so that a repeated response does not append a second
                            // copy of the names.
                            right_List_Data.clear();
                            for (int i = 0; i < data.size(); i++) {
                                right_List_Data.add(data.get(i).getContractName());
                            }
                            // With no contracts, nothing else changes: the title, code, drawer
                            // adapter and counters keep their earlier values.
                            if (right_List_Data == null || right_List_Data.size() == 0 || right_List_Data.isEmpty()) {
                            } else {
                                text_titleName.setText(right_List_Data.get(0));
                                // The first contract becomes the selection: its code is stored in
                                // the field and in preferences under "contractCode", and its
                                // counters are requested.
                                code = data.get(0).getContractCode();
                                PostOrderData(data.get(0).getContractCode());
                                SharePreferencesUtils.put(getActivity(), "contractCode", code);
                                final ProjectCheckAdapter adapter = new ProjectCheckAdapter(right_List_Data);
                                list_table_right.setAdapter(adapter);
                                // Highlights row 0 to match the automatic choice made above.
                                adapter.setSelectedPosition(0);
                                list_table_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        adapter.setSelectedPosition(position);
                                        code = data.get(position).getContractCode();
                                        text_titleName.setText(right_List_Data.get(position));
                                        PostOrderData(data.get(position).getContractCode());
                                        SharePreferencesUtils.put(getActivity(), "contractCode", code);
                                        id_drawerlayout.closeDrawer(Gravity.RIGHT);
                                    }
                                });
                            }
                        } else if (response.getStatus().equals("1")) {
                            // The dialog has only a confirm button, which opens LoginActivity and
                            // finishes the host activity.
                            new AlertDialog.Builder(getActivity())
                                    .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                                            startActivity(intent);
                                            getActivity().finish();
                                        }
                                    })
                                    .setTitle("您的账号未关联任何项目，请联系管理员进行配置")
                                    .show();
                        }
                    }
                });
    }

    /**
     * Posts a contract code to the dashboard endpoint and writes the counts and two completion
     * percentages into the header views. The parameter shadows the field, so the request uses the
     * code it is given.
     */
    private void PostOrderData(String code) {
        OkHttpUtils
                .post()
                .url("http://api.example:8088/soms/api/getContractDashboard")
                .addParams("code", code)
                .build()
                .execute(new GenericsCallback<Order_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        ToastUtils.showToast(getActivity(), "系统异常");
                    }

                    @Override
                    public void onResponse(Order_Data response, int id) {
                        stopProgress();
                        if (response.getStatus().equals("0")) {
                            Order_Data.DataBean data = response.getData();
                            // Appending an empty string turns each count into text; an int passed
                            // straight to setText would be read as a string resource id.
                            text_store.setText(data.getCount_branch() + "");//店数量
                            text_province.setText(data.getCount_province() + "");
                            text_city.setText(data.getCount_city() + "");
                            request.setText(data.getCount_request() + "");
                            count_remote.setText(data.getCount_remote() + "");//远程结束数量
                            String percent_complete_remote = data.getPercent_complete_remote();

                            // Formatting rules: "0" shows as "0%". A value whose last character is
                            // 0 is parsed and truncated, so "50.0" gives 50% and "100" gives 100%.
                            // Any other value prints the parsed double, so "33.3" gives 33.3% and
                            // "25" gives 25.0%.
                            if ("0".equals(percent_complete_remote)) {
                                complete_remote.setText(percent_complete_remote + "%");
                            } else {
                                String substring = percent_complete_remote.substring(percent_complete_remote.length() - 1, percent_complete_remote.length());
                                if ("0".equals(substring)) {
                                    double v = Double.parseDouble(percent_complete_remote);
                                    int i = (int) v;
                                    complete_remote.setText(i + "%");
                                } else {
                                    complete_remote.setText(Double.parseDouble(percent_complete_remote) + "%");
                                }
                            }

                            text_count_come.setText(data.getCount_come() + "");  //现场结束
                            count_complete.setText(data.getCount_complete() + "");
                            String percent_complete_come = data.getPercent_complete_come();
                            // Same formatting as the remote percentage above, applied to the
                            // on-site value.
                            if ("0".equals(percent_complete_come)) {
                                complete_come.setText(percent_complete_come + "%");
                            } else {
                                String substring = percent_complete_come.substring(percent_complete_come.length() - 1, percent_complete_come.length());
                                if ("0".equals(substring)) {
                                    double v = Double.parseDouble(percent_complete_come);
                                    int i = (int) v;
                                    complete_come.setText(i + "%");
                                } else {
                                    complete_come.setText(Double.parseDouble(percent_complete_come) + "%");
                                }
                            }

                        }

                    }
                });
    }

    /**
     * Handles the four views wired for clicks: the drawer title opens the contract drawer, and the
     * other three open the map, province and city screens with the selected code.
     */
    @OnClick({R.id.text_table_right, R.id.line_to_meet, R.id.line_to_province, R.id.line_to_city})
    public void OnClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.text_table_right:
                id_drawerlayout.openDrawer(rightLayout);
                break;
            case R.id.line_to_meet:
                intent.setClass(getActivity(), MapMeetActivity.class);
                intent.putExtra("code", code);
                startActivity(intent);
                break;
            case R.id.line_to_province://省
                intent.setClass(getActivity(), ProvinceListActivity.class);
                intent.putExtra("code", code);
                startActivity(intent);
                break;
            case R.id.line_to_city://市
                intent.setClass(getActivity(), CityListActivity.class);
                intent.putExtra("code", code);
                startActivity(intent);
                break;
        }

    }

}

/*
 * Shows the summary of one inspection order and its task list, and lets the user save a remark or
 * change the order status. afterCreate reads the order code and user id from PtrolDetailsActivity
 * and the type from shared preferences, then POST_Data loads the order. Each load rewrites the
 * views and, for type "4", picks the visible controls from the current order status. A successful
 * status change (SETS_TATUS), or result code 88 from PatrolTaskActivity, calls POST_Data again, so
 * the controls follow the latest status. A successful remark save (POST_W) finishes the host
 * activity.
 */
package com.jalsalin.lenovo.g_clerk.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseFragment;
import com.jalsalin.lenovo.activity.g_.PatrolTaskActivity;
import com.jalsalin.lenovo.g_clerk.adapter.PtrolInforAdapter;
import com.jalsalin.lenovo.g_clerk.model.PostSuccess_Data;
import com.jalsalin.lenovo.g_clerk.model.PtrolInfrmation_Data;
import com.jalsalin.lenovo.g_clerk.utils.MyUtils;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.view.BGAProgressBar;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.jalsalin.lenovo.widget.ListViewForScrollView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class PtrolInformationFragment extends BaseFragment {
    @BindView(R.id.text_submit)             TextView text_submit;
    @BindView(R.id.text_setstatus)          TextView text_setstatus;
    @BindView(R.id.text_status)             TextView text_status ;
    @BindView(R.id.text_brand)             TextView text_brand;
    @BindView(R.id.edit_issueDetailed)     EditText edit_issueDetailed; //问题详情
    @BindView(R.id.text_thePlan)           TextView text_thePlan;
    @BindView(R.id.list_ptrol)            ListViewForScrollView list_ptrol;//任务列表
    @BindView(R.id.pb_main_demo1)          BGAProgressBar pb_main_demo1;
    @BindView(R.id.text_endTime) TextView text_endTime;

    /**
     * Order id taken from the host activity and sent as "id" in every request here.
     */
    private String code = "";
    private String inspectStatus = "";
    private String uid = "";
    /**
     * Trimmed editor text, captured when the remark is submitted.
     */
    private String remark = "";
    /**
     * Status from the latest load. The list item listener reads this field at click time, so it
     * reflects the most recent reload.
     */
    private String orderStatus =  "";
    /**
     * Type from shared preferences, "5" when nothing is stored. "5" makes the remark read-only,
     * and "4" turns on the status-dependent controls.
     */
    String type ="" ;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ptrol_information;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // These casts require PtrolDetailsActivity as the host.
        code = ((PtrolDetailsActivity)getActivity()).getCode();
        type =   (String) SharePreferencesUtils.get(getActivity(), "type", "5");
        uid =    ((PtrolDetailsActivity)getActivity()).getUid();
        // Both POST_Data callbacks call stopProgress, so the indicator ends on success and on
        // failure.
        startProgress("加载中");
        POST_Data();
        // With type "5" the submit button is hidden, and removing the key listener stops keyboard
        // input, so the remark can only be read.
        if (type.equals("5")){
            text_submit.setVisibility(View.GONE);
            edit_issueDetailed.setKeyListener(null);
        }

        // Registered for every type; for type "5" the button is hidden above, and for type "4"
        // POST_Data hides or shows it per status.
        text_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                POST_W();
            }
        });

    }

    /**
     * Sends the order id, user id and trimmed remark. On status "0" it shows a toast and finishes
     * the host activity; other statuses are ignored without a message.
     */
    private void POST_W() {
        remark = edit_issueDetailed.getText().toString().trim();
        OkHttpUtils
                .post()
                .url("http://www.soms-server.example:8088/soms/api/jw/updateOrderRemark")
                .addParams("id", code)
                .addParams("uid", uid)
                .addParams("remark", remark)
                .build()
           .execute(new GenericsCallback<PostSuccess_Data>(new JsonGenericsSerializator()) {
               @Override
               public void onError(Call call, Exception e, int id) {
                   // Skips the toast when the fragment is no longer attached, since the reply may
                   // arrive after the activity has gone.
                   if (getActivity() != null) {
                       ToastUtils.showToast(getActivity(),"服务器异常");
                   }
               }
               @Override
               public void onResponse(PostSuccess_Data response, int id) {
                   if (response.getStatus().equals("0")) {
                       ToastUtils.showToast(getActivity(),"提交备注成功");
                       getActivity().finish();
                   }
               }
           });
    }

    /**
     * Loads the order header, progress and task list, and only a status of "0" updates anything.
     * It runs on first load, after a successful status change and on result code 88.
     */
    private void POST_Data() {
        OkHttpUtils
                .post()
                .url("http://www.soms-server.example:8088/soms/api/jw/selectInspectOrder")
                .addParams("id", code)
                .build()
                .execute(new GenericsCallback<PtrolInfrmation_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopProgress();
                    }

                    @Override
                    public void onResponse(PtrolInfrmation_Data response, int id) {
                        stopProgress();
                        if (response.getStatus().equals("0")) {
                           PtrolInfrmation_Data.DataBean.OrderAndBranchDTOBean orderAndBranchDTO = response.getData().getOrderAndBranchDTO();
                           text_brand.setText("任务门店："+orderAndBranchDTO.getName());
                            // A null end time shows the label with no value.
                            if (orderAndBranchDTO.getInspectEndTime() == null){
                                text_endTime.setText("最晚结束时间：");
                            }else {
                                text_endTime.setText("最晚结束时间："+orderAndBranchDTO.getInspectEndTime() );
                            }

                           text_thePlan.setText("所属计划："+orderAndBranchDTO.getTitle());
                            // Kept in a field so the item listener and later branches see the
                            // status of this load.
                            orderStatus = orderAndBranchDTO.getInspectStatus();
                            text_status .setText(""+new MyUtils().getInspectStatus(orderStatus));
                            // A null remark clears the editor rather than keeping earlier text.
                            if (orderAndBranchDTO.getRemark() == null){
                                edit_issueDetailed.setText(""+"");
                            }else {
                                edit_issueDetailed.setText(""+orderAndBranchDTO.getRemark());
                            }
                            String percent = orderAndBranchDTO.getPercent();
                            // Drops the last character of the percent text before parsing, e.g.
                            // "75%" becomes "75" and sets the bar to 75.
                            String substring = percent.substring(0, percent.length() - 1);
                            int progress = Integer.valueOf(substring);//百分数
                            pb_main_demo1.setProgress(progress);//进度
                           List<PtrolInfrmation_Data.DataBean.PlanTaskAndStatusDTOBean> planTaskAndStatusDTO = response.getData().getPlanTaskAndStatusDTO();
                           // A new adapter is built on every load, so a reload replaces the list
                           // contents.
                           list_ptrol.setAdapter(new PtrolInforAdapter(planTaskAndStatusDTO));
                            // Only type "4" gets status-dependent controls. For other types the
                            // views keep the visibility set in afterCreate, and no item listener
                            // is attached.
                            if (type.equals("4")){
                                // For status "2", the remark editor and submit are hidden and the
                                // status button posts "3".
                                if (orderStatus.equals("2")){
                                        edit_issueDetailed.setVisibility(View.GONE);
                                        text_submit.setVisibility(View.GONE);
                                        text_setstatus.setVisibility(View.VISIBLE);
                                        text_setstatus.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                SETS_TATUS("3");
                                            }
                                        });
                                }else if (orderStatus.equals("3")){
                                        edit_issueDetailed.setVisibility(View.GONE);
                                        text_submit.setVisibility(View.GONE);
                                        text_setstatus.setText("上门");
                                        text_setstatus.setVisibility(View.VISIBLE);
                                        text_setstatus.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showDialog();
                                            }
                                        });

                                }else {
                                    edit_issueDetailed.setVisibility(View.VISIBLE);
                                    text_setstatus.setVisibility(View.GONE);
                                    text_submit.setVisibility(View.VISIBLE);
                                    list_ptrol.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Values come from the list captured for this load, at
                                            // the tapped position; appending an empty string turns
                                            // non-string fields into text.
                                            String type1 = planTaskAndStatusDTO.get(position).getType();
                                            String planTaskId = planTaskAndStatusDTO.get(position).getPlanTaskId()+"";
                                            String inspectCode = planTaskAndStatusDTO.get(position).getInspectCode()+"";
                                            String title = planTaskAndStatusDTO.get(position).getTitle()+"";
                                            String optionStatus =planTaskAndStatusDTO.get(position).getOptionStatus();
                                            // Statuses "6" and "7" block opening the task screen
                                            // and show a toast instead.
                                            if (orderStatus.equals("6")||orderStatus.equals("7")){
                                                ToastUtils.showToast(getActivity(),"单子已关闭，不能继续操作");
                                            }else {
                                                Intent intent = new Intent(getActivity(), PatrolTaskActivity.class);
                                                intent.putExtra("type1",type1);
                                                intent.putExtra("inspectCode",inspectCode);
                                                intent.putExtra("title",title);
                                                intent.putExtra("optionStatus",optionStatus);
                                                intent.putExtra("planTaskId",planTaskId);
                                                // Started for a result so onActivityResult can
                                                // reload when the task screen returns 88; the
                                                // request code 1 is not checked there.
                                                startActivityForResult(intent,1);
                                            }
                                        }
                                    });
                                }
                            }
                        }

                    }
                });
    }

    /**
     * Only the positive button changes anything, by posting status "4"; the negative button just
     * lets the dialog close.
     */
    private void showDialog() {
        new AlertDialog.Builder(getActivity()).setPositiveButton("已到场", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SETS_TATUS("4");
            }
        }).setNegativeButton("尚未到场", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setTitle("到场").show();
    }

    /**
     * Posts the new status for this order and user. On reply status "0" it shows a toast and calls
     * POST_Data, so the buttons are rebuilt for the new status.
     */
    private void SETS_TATUS(final String inspectStatus) {
        OkHttpUtils
                .post()
                .url("http://www.soms-server.example:8088/soms/api/ji/changeInspectStatus")
                .addParams("id", code)
                .addParams("uid", uid)
                .addParams("inspectStatus", inspectStatus)
                .build()
            .execute(new GenericsCallback<PostSuccess_Data>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (getActivity() != null) {
                        ToastUtils.showToast(getActivity(),"服务器异常");
                    }
                }
                @Override
                public void onResponse(PostSuccess_Data response, int id) {
                    if (response.getStatus().equals("0")) {
                        ToastUtils.showToast(getActivity(),"修改状态成功！");
                        POST_Data();
                    }
                }
            });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 88 triggers a reload, whatever the request code.
        if (resultCode == 88) {
            POST_Data();
        }
    }

}

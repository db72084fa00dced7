/*
 * Work-order detail screen. initView reads the "workorderId" extra. loadData posts it as
 * "workorderCode" and parses the reply into RoutingDetails_Data. On status "0" it fills the text
 * fields, rating and optional signature image. It also attaches call handlers to both phone fields
 * and builds a filtered list of operation steps for lv_programme. shownTimeList is the one list
 * the adapter is given, rebuilt on every successful response.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.adapter.RoutingDetailsListAdapter;
import com.jalsalin.lenovo.g_manager.g_base.BaseActivity_;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.RoutingDetails_Data;
import com.jalsalin.lenovo.widget.ListViewForScrollView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 *   工单详情
 */
public class OrderDetailsActivity extends BaseActivity_ {
    @BindView(R.id.lv_programme)
    ListViewForScrollView lv_programme;
    @BindView(R.id.branch_name)
    TextView branch_name;
    @BindView(R.id.text_status)
    TextView text_status;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.text_address)
    TextView text_address;
    @BindView(R.id.text_repairName)
    TextView text_repairName;
    @BindView(R.id.text_values)
    TextView text_values;
    @BindView(R.id.text_resume)
    TextView text_resume;
    @BindView(R.id.siteEngineerName)
    TextView siteEngineerName;
    @BindView(R.id.workorderCode)
    TextView workorderCode;
    @BindView(R.id.text_repairPhone)
    TextView text_repairPhone;
    @BindView(R.id.text_phone2)
    TextView text_phone2;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.image_sign)
    ImageView image_sign;
    @BindView(R.id.ll_sign)
    LinearLayout ll_sign;


    /**
     * Filled from the "workorderId" intent extra; both the request and the work-order code field
     * use it.
     */
    private String workorderId = "";
    private int listFlag = 0;
    /**
     * Raw operation steps from the last response; only entries that pass the flag filter are
     * copied into shownTimeList.
     */
    private List<RoutingDetails_Data.DataBean.OperateListBean> timeList;
    /**
     * Created once and cleared on each response, so a repeated load replaces the steps instead of
     * adding to them.
     */
    private List<RoutingDetails_Data.DataBean.OperateListBean> shownTimeList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_routing_details;
    }

    @Override
    protected void initView() {

        initActionBar(R.id.my_actionbar);
        workorderId = getIntent().getStringExtra("workorderId");

        // The list is not focusable.
        lv_programme.setFocusable(false);
    }

    @Override
    protected void loadData() {

        // The intent's workorderId is sent under the server parameter name workorderCode.
        OkHttpUtils
                .post()
                .url("http://api.example:8088/soms/api/fl/showOrderDetailForManger")
                .addParams("workorderCode", workorderId)
                .build()
                .execute(new GenericsCallback<RoutingDetails_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any network or parse error only shows a toast; the fields keep their
                        // layout defaults.
                        ToastUtils.showToast(OrderDetailsActivity.this, "系统异常");
                    }

                    @Override
                    public void onResponse(RoutingDetails_Data response, int id) {
                        // Nothing on the screen changes unless status is "0".
                        if (response.getStatus().equals("0")) {

                            RoutingDetails_Data.DataBean data = response.getData();

                            // Joining with "" turns a null value into the text "null" in these
                            // fields.
                            workorderCode.setText(workorderId + "");

                            branch_name.setText(data.getBranchName() + "");

                            text_status.setText(data.getStatus() + "");

                            text_time.setText(data.getCreateDatetime() + "");

                            text_address.setText(data.getAddress() + "");

                            text_repairName.setText(data.getRepairUserName() + "");

                            text_values.setText(data.getIssueType() + "");

                            text_resume.setText(data.getIssueResume() + "");

                            // Unlike the fields above, a null engineer name is swapped for "" so
                            // the field shows blank.
                            String siteEngineerName1 = data.getSiteEngineerName();
                            if (siteEngineerName1 == null) {
                                siteEngineerName1 = "";
                            }
                            siteEngineerName.setText(siteEngineerName1 + "");

                           // The int score is used as the star count, for example 4 fills four
                           // stars.
                           int feedback=data.getFeedbackScore();
                            ratingbar.setRating(feedback);

                            String qmImg = data.getQmImg();

                            // The signature block is made visible only for a non-null, non-empty
                            // image URL; otherwise it keeps the visibility set in the layout.
                            if (qmImg != null && !qmImg.equals("")){

                                ll_sign.setVisibility(View.VISIBLE);
                                Glide.with(OrderDetailsActivity.this).load(qmImg + "").into(image_sign);
                            }


                            // Null is mapped to "" so the click check below can call equals
                            // safely; final lets the anonymous listener capture it.
                            final String repairPhone = data.getRepairPersonContactInformation() == null ? "" : data.getRepairPersonContactInformation();

                            text_repairPhone.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!repairPhone.equals("")) {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + repairPhone));
                                        // The call starts only if CALL_PHONE is already granted;
                                        // otherwise the tap does nothing, and no permission
                                        // request is made here.
                                        if (ActivityCompat.checkSelfPermission(OrderDetailsActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                            startActivity(intent);
                                        }
                                    } else {
                                        ToastUtils.showToast(OrderDetailsActivity.this, "电话号码为空");
                                    }
                                }
                            });

                            // Same null-to-empty rule as the repair phone, used by the second call
                            // handler.
                            final String engineerPhone = data.getEngineerPhone() == null ? "" : data.getEngineerPhone();

                            text_phone2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (!engineerPhone.equals("")) {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + engineerPhone));
                                        if (ActivityCompat.checkSelfPermission(OrderDetailsActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                            startActivity(intent);
                                        }
                                    } else {
                                        ToastUtils.showToast(OrderDetailsActivity.this, "电话号码为空");
                                    }
                                }
                            });

                            timeList = data.getOperateList();
                            shownTimeList.clear();
                            // A null operate list leaves shownTimeList empty, so the adapter shows
                            // no rows.
                            if (timeList != null) {

                                // A step is shown when the step after it has flag 1; the last step
                                // is shown when its own flag is 1.
                                for (int i = 0; i < timeList.size(); i++) {

                                    // For flags [1,0,1,1], step 0 is dropped because step 1 has
                                    // flag 0. Steps 1 and 2 are kept because the next flag is 1,
                                    // and step 3 is kept by its own flag, so three steps show.
                                    if (i < timeList.size() - 1) {
                                        int listflag = timeList.get(i + 1).getFlag();

                                        if (listflag == 1) {
                                            shownTimeList.add(timeList.get(i));
                                        }
                                    } else {

                                        // The last step has no successor, so its own flag decides.
                                        int lastFlag = timeList.get(i).getFlag();
                                        if (lastFlag == 1) {
                                            shownTimeList.add(timeList.get(i));
                                        }
                                    }

                                }
                            }


                            // A new adapter is set even when the filtered list is empty, which
                            // clears rows from an earlier load.
                            RoutingDetailsListAdapter routingDetailsListAdapter = new RoutingDetailsListAdapter(shownTimeList);
                            lv_programme.setAdapter(routingDetailsListAdapter);

                        }


                    }
                });

    }


    /**
     * Hides the bar's bottom line, titles it "工单任务详情" and makes the left icon finish the activity.
     */
    @Override
    protected void initActionBar(int actionbarID) {
        super.initActionBar(actionbarID);
        actionBar.isShowBottemLine(false)
                .setBarCenter("工单任务详情", 0, null)
                .setBarLeft("", R.drawable.fanhuib, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}

/*
 * Shows one work order's electronic form. It reads a work-order code from the launching intent,
 * posts it to the server, and fills labelled text views from the parsed ElectronicData.
 * afterCreate sets up the toolbar and hides the signing controls before the first request, so the
 * response alone decides what is shown. If the form has no signature image, the user gets a button
 * that opens SetSignActivity. When that activity returns result code 88, the request is repeated
 * and the signed view replaces the button.
 */
package com.jalsalin.lenovo.activity.g_;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseActivity;
import com.jalsalin.lenovo.activity.g_.model.ElectronicData;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.order.ImgDetialsActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ElectronicActivity extends BaseActivity {
    @BindView(R.id.contractName)
    TextView contractName;
    @BindView(R.id.text_branch)
    TextView text_branch;
    @BindView(R.id.text_address)
    TextView text_address;
    @BindView(R.id.text_repair)
    TextView text_repair;
    @BindView(R.id.text_repairPhone)
    TextView text_repairPhone;
    @BindView(R.id.text_values)
    TextView text_values;
    @BindView(R.id.issueResume)
    TextView issueResume;
    @BindView(R.id.text_solution)
    TextView text_solution;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.text_Sign)
    TextView text_Sign;
    @BindView(R.id.e_toSign)
    TextView e_toSign;
    @BindView(R.id.img_solution)
    ImageView img_solution;
    @BindView(R.id.img_sin)
    ImageView img_sin;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    private TabLayout mTabLayout;
    private Toolbar toolbar;
    /**
     * Read from the intent on every initData call and reused by the sign button, so the launching
     * intent must carry it under the key workorderCode.
     */
    private String workorderCode;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("电子工单");
        toolbar.setTitleTextColor(Color.WHITE);
        // setSupportActionBar must come before getSupportActionBar, or the latter would have no
        // toolbar to return.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both signing views start hidden; onResponse reveals one path or the other depending on
        // whether a signature image exists.
        e_toSign.setVisibility(View.GONE);
        img_sin.setVisibility(View.GONE);
        initData();


    }

    /**
     * The request runs asynchronously through OkHttpUtils, and its callbacks update the views. A
     * failed request only shows a toast and leaves the previous contents untouched.
     */
    private void initData() {
        workorderCode = getIntent().getStringExtra("workorderCode");
        OkHttpUtils
                .post()
                .url("http://www.app-server.example:8088/soms/api/getElecFormByWorkorder")
                .addParams("workorderId", workorderCode)
                .build()
                .execute(new GenericsCallback<ElectronicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(ElectronicActivity.this, "服务器异常");
                    }

                    @Override
                    public void onResponse(ElectronicData response, int id) {
                        // Only status "0" fills the form; any other status is ignored with no
                        // message to the user.
                        if (response.getStatus().equals("0")) {
                            final ElectronicData.DataBean data = response.getData();
                            contractName.setText("项目：" + data.getContractName());
                            text_branch.setText("门店：" + data.getBranchName());
                            text_address.setText("地址：" + data.getAddress());
                            text_repair.setText("报修人：" + data.getRepairUserName());
                            text_repairPhone.setText("报修人电话：" + data.getRepairPersonContactInformation());
                            text_values.setText("问题分类：" + data.getValue());
                            issueResume.setText("问题描述：" + data.getIssueResume());
                            // Concatenating a null would print the text null, so a missing
                            // solution would read as the label followed by null. These three
                            // fields fall back to the bare label instead.
                            if (data.getSolution() == null) {
                                text_solution.setText("解决方案：");
                            } else {
                                text_solution.setText("解决方案：" + data.getSolution());
                            }
                            if (data.getName() == null) {
                                text_name.setText("服务工程师：");
                            } else {
                                text_name.setText("服务工程师：" + data.getName());
                            }
                            if (data.getPhone() == null) {
                                text_phone.setText("联系方式：");
                            } else {
                                text_phone.setText("联系方式：" + data.getPhone());
                            }
                            // An empty or absent signature means the order is unsigned. The
                            // signature block is hidden, and the sign button launches
                            // SetSignActivity with request code 1, whose result comes back through
                            // onActivityResult.
                            if (data.getImgSign() == null || data.getImgSign().equals("")) {
                                relativeLayout.setVisibility(View.GONE);
                                text_Sign.setVisibility(View.GONE);
                                e_toSign.setVisibility(View.VISIBLE);
                                e_toSign.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ElectronicActivity.this, SetSignActivity.class);
                                        intent.putExtra("workorderCode", workorderCode);
                                        startActivityForResult(intent, 1);
                                    }
                                });
                            } else if (!isDestroyed()) { // 页面关闭后不再加载图片
                                // The solution image is only considered once a signature exists.
                                // Tapping it opens ImgDetialsActivity with the image URL, and the
                                // "" + prefix makes the extra a String.
                                if (data.getImgSolve() == null || data.getImgSolve().equals("")) {
                                    img_solution.setVisibility(View.GONE);
                                } else {
                                    img_solution.setVisibility(View.VISIBLE);
                                    Glide.with(ElectronicActivity.this).load(data.getImgSolve()).into(img_solution);
                                    img_solution.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(ElectronicActivity.this, ImgDetialsActivity.class);
                                            intent.putExtra("imgurl", "" + data.getImgSolve());
                                            startActivity(intent);
                                        }
                                    });
                                }
                                text_Sign.setVisibility(View.VISIBLE);
                                img_sin.setVisibility(View.VISIBLE);
                                Glide.with(ElectronicActivity.this).load(data.getImgSign()).into(img_sin);
                                img_sin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ElectronicActivity.this, ImgDetialsActivity.class);
                                        intent.putExtra("imgurl", "" + data.getImgSign());
                                        startActivity(intent);
                                    }
                                });
                                // The rating is set only on the signed path, so an unsigned order
                                // leaves the bar with whatever rating it already had.
                                ratingbar.setRating(data.getFeedbackScore());
                            }
                        }

                    }
                });
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_electronic;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 88 triggers a reload; the request code is not checked. The button is
        // hidden and the block shown at once, before the new response arrives. If the server still
        // reports no signature, onResponse hides the block again.
        if (resultCode == 88) {
            initData();
            e_toSign.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }
}

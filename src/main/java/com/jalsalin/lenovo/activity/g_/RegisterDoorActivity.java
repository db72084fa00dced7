/*
 * Registers a store keeper in two steps. The user types a contract code and a name and picks a
 * city through GetAddr; the phone and password arrive as intent extras. A text_go click validates
 * the contract, and a successful validation with at least one branch locks those inputs and fills
 * Spinner01 with the returned branches. A text_post click then posts all the collected fields and
 * opens LoginActivity when the status is "0". The fields name, code, cityid and shopId are shared
 * by the click handler, both request callbacks and the spinner listener, so validation has to run
 * before the final post.
 */
package com.jalsalin.lenovo.activity.g_;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseActivity;
import com.jalsalin.lenovo.activity.business.common.LoginActivity;
import com.jalsalin.lenovo.activity.g_.model.RegisterDoor_Data;
import com.jalsalin.lenovo.g_clerk.adapter.MySpinnerAdapter;
import com.jalsalin.lenovo.g_clerk.city.GetAddr;
import com.jalsalin.lenovo.g_clerk.model.PostSuccess_Data;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.utils.Utilities;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * @internal:门店老板注册
 */

public class RegisterDoorActivity extends BaseActivity {

    @BindView(R.id.et_register_name)
    AppCompatEditText et_register_name;
    @BindView(R.id.et_register_Code)
    AppCompatEditText et_register_Code;
    /**
     * Row holding the branch spinner; it is hidden after a failed or empty validation and shown
     * only when branches come back.
     */
    @BindView(R.id.ll_branch)
    LinearLayout ll_branch;
    @BindView(R.id.Spinner01)
    Spinner Spinner01;
    @BindView(R.id.text_citys)
    TextView text_citys;

    private Toolbar toolbar;
    /**
     * Filled from the inputs on each text_go click; PostVerification reuses them as they were at
     * the last validation.
     */
    private String name, code;
    private String phone, password;
    /**
     * Zero means no city chosen yet; only the GetAddr callback replaces it, and the text_go check
     * blocks validation while it is zero.
     */
    private int cityid = 0;

    /**
     * Branch code taken from the spinner selection; it stays null until the spinner reports a
     * selection after a successful validation.
     */
    private String shopId;

    private MySpinnerAdapter mySpinnerAdapter;

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_register_door;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // These credentials are only forwarded in the registration post; a missing extra leaves
        // them null.
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        password = intent.getStringExtra("password");
        // Created once and refilled by setList on each successful validation.
        mySpinnerAdapter = new MySpinnerAdapter();

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("门店店员注册");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * One handler serves the three clickable views, and the view id picks the action.
     */
    @OnClick({R.id.text_go, R.id.text_post, R.id.text_citys})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.text_go:
                name = et_register_name.getText().toString().trim();
                code = et_register_Code.getText().toString().trim();

                // Checks run in the order code, city, name, and the first failure shows a toast
                // and returns, so each tap gives one message. Example: an empty code with cityid 0
                // shows only the project-number prompt.
                if ("".equals(code)) {
                    Utilities.showToast("请输入项目编号", RegisterDoorActivity.this);
                    return;
                }
                if (cityid == 0) {
                    Utilities.showToast("请选择城市", RegisterDoorActivity.this);
                    return;
                }
                if ("".equals(name)) {
                    Utilities.showToast("请输入名字", RegisterDoorActivity.this);
                    return;
                }
                Verification();
                break;
            case R.id.text_post:
                // Sends the registration without checking the inputs again; it depends on the
                // fields set by an earlier text_go tap and its validation.
                PostVerification();
                break;
            case R.id.text_citys:

                // A new GetAddr on each tap writes the chosen place into text_citys and reports
                // its numeric id through GetId, and the last pick wins.
                GetAddr getAddr = new GetAddr();
                getAddr.getaddress(RegisterDoorActivity.this, text_citys);
                getAddr.setGetId(new GetAddr.GetId() {
                    @Override
                    public void id(int cityId) {
                        cityid = cityId;
                    }
                });


                break;
        }
    }

    /**
     * Posts phone, password, contract code, branch code, city id and name as form parameters and
     * parses the reply as PostSuccess_Data.
     */
    private void PostVerification() {
        startProgress("注册中...");
        OkHttpUtils.post()
                .url("https://api.example:8443/soms/api/ji/storeKeeperRigister")
                .addParams("phone", phone)
                .addParams("pwd", password)
                .addParams("contractId", code)
                .addParams("branchId", shopId)
                .addParams("cityId", String.valueOf(cityid))
                .addParams("name", name)
                .build()
                .execute(new GenericsCallback<PostSuccess_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Progress is stopped on both the error and the response path, so the
                        // dialog closes however the request ends.
                        stopProgress();
                        Utilities.showToast("系统异常",RegisterDoorActivity.this);
                    }

                    @Override
                    public void onResponse(PostSuccess_Data response, int id) {
                        stopProgress();
                        // Any status other than "0" counts as failure and shows the server
                        // message; appending "" turns a null message into the text "null" instead
                        // of throwing.
                        if (!response.getStatus().equals("0")) {
                            Utilities.showToast(response.getMessage() + "",RegisterDoorActivity.this);
                        } else {
                            Toast.makeText(RegisterDoorActivity.this, R.string.register_text, Toast.LENGTH_LONG).show();
                            // Opens the login screen after success; this activity is not finished
                            // here, so it stays on the back stack.
                            Intent intent = new Intent(RegisterDoorActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Checks the contract code against the chosen city; on success the reply carries the branches
     * the registration must choose from.
     */
    private void Verification() {
        startProgress("验证中...");
        OkHttpUtils.post()
                .url("http://api.example:8088/soms/api/ji/validateContract")
                .addParams("contractId", code)
                .addParams("cityId", String.valueOf(cityid))
                .build()
                .execute(new GenericsCallback<RegisterDoor_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopProgress();
                        Utilities.showToast("系统异常",RegisterDoorActivity.this);
                    }

                    @Override
                    public void onResponse(RegisterDoor_Data response, int id) {
                        stopProgress();
                        if (!response.getStatus().equals("0")) {
                            Utilities.showToast(response.getMessage() + "",RegisterDoorActivity.this);
                            ll_branch.setVisibility(View.GONE);
                        } else {
                            final List<RegisterDoor_Data.DataBean> data = response.getData();
                            // An empty branch list also hides the row and leaves the inputs
                            // editable, so the user can try another code or city.
                            if (data.size() == 0) {
                                ll_branch.setVisibility(View.GONE);
                            } else {
                                Utilities.showToast("验证成功，以上信息不可编辑",RegisterDoorActivity.this);
                                // Locking code, city and name keeps the values that were validated
                                // equal to the ones PostVerification later sends.
                                et_register_Code.setEnabled(false);
                                text_citys.setEnabled(false);
                                et_register_name.setEnabled(false);
                                ll_branch.setVisibility(View.VISIBLE);

                                // The list is given to the adapter before the adapter is attached,
                                // so the spinner shows the new branches; a repeat validation
                                // replaces the list.
                                mySpinnerAdapter.setList(data);
                                Spinner01.setAdapter(mySpinnerAdapter);
                                // 为Spinner控件添加选择事件
                                Spinner01.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                        // position indexes the same list the adapter was given, so
                                        // shopId is the code of the visible entry.
                                        shopId = data.get(position).getCode();
                                    }

                                    public void onNothingSelected(AdapterView<?> parent) {
                                    }
                                });

                            }
                        }

                    }
                });

    }


}

/*
 * Registers an engineer from a typed name and a city chosen through GetAddr, adding the phone and
 * password received as intent extras. A text_go click checks the city and the name, and then
 * startUploadRegisterInfo posts the fields and opens LoginActivity when the server status is "0".
 * cityid is written by the GetAddr callback and read by both the click check and the post, so a
 * city must be picked before text_go can succeed.
 */
package com.jalsalin.lenovo.activity.g_;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseActivity;
import com.jalsalin.lenovo.activity.business.common.LoginActivity;
import com.jalsalin.lenovo.g_clerk.city.GetAddr;
import com.jalsalin.lenovo.g_clerk.model.PostSuccess_Data;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.utils.Utilities;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * @internal:工程师注册
 */
public class RegisterManActivity extends BaseActivity {

    @BindView(R.id.et_register_name)
    AppCompatEditText et_register_name;
    @BindView(R.id.text_citys)
    TextView text_citys;

    private Toolbar toolbar;
    private String name;
    private String phone, password;
    /**
     * Zero means no city chosen; only the GetAddr callback changes it.
     */
    private int cityid = 0;

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_register_man;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // A missing extra leaves phone or password null, and they are sent as they arrived.
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        password = intent.getStringExtra("password");
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("工程师注册");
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
     * One handler for both clickable views; the view id picks the action.
     */
    @OnClick({R.id.text_go, R.id.text_citys})
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.text_go:
                name = et_register_name.getText().toString().trim();
                // The city is checked before the name, so with neither set only the city prompt
                // appears.
                if (cityid == 0) {
                    Utilities.showToast("请选择城市",RegisterManActivity.this);
                    return;
                }
                if ("".equals(name)) {
                    Utilities.showToast("请输入名字",RegisterManActivity.this);
                    return;
                }
                startUploadRegisterInfo();
                break;
            case R.id.text_citys:

                // Each tap creates a fresh GetAddr whose callback overwrites cityid, so the last
                // city picked is the one sent.
                GetAddr getAddr = new GetAddr();
                getAddr.getaddress(RegisterManActivity.this, text_citys);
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
     * Posts phone, password, name and city id as form fields and parses the reply as
     * PostSuccess_Data.
     */
    private void startUploadRegisterInfo() {

        startProgress("注册中...");

        OkHttpUtils.post()
                .url("https://api.example:8443/soms/api/ji/engineerRegister")
                .addParams("phone", phone)
                .addParams("pwd", password)
                .addParams("name", name)
                .addParams("cityId",String.valueOf(cityid))
                .build()
                .execute(new GenericsCallback<PostSuccess_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Progress is stopped on both the error and the response path, so the
                        // dialog closes however the request ends.
                        stopProgress();
                        Utilities.showToast("系统异常",RegisterManActivity.this);
                    }

                    @Override
                    public void onResponse(PostSuccess_Data response, int id) {
                        stopProgress();
                        // Only status "0" counts as success; any other status shows the server
                        // message in a long toast, with a null message appearing as "null".
                        if (response.getStatus().equals("0")) {
                            Toast.makeText(RegisterManActivity.this, R.string.register_text, Toast.LENGTH_LONG).show();
                            // The login screen is started without finishing this activity, so it
                            // stays on the back stack.
                            Intent intent = new Intent(RegisterManActivity.this,LoginActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(RegisterManActivity.this, response.getMessage() + "", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

}

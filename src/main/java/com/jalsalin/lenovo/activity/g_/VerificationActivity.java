/*
 * Runs the first registration step: the user requests an SMS code for a phone number, then submits
 * the phone, code and password for checking. getSmsCode sends a command-3 request on an OkHttp
 * call and hands the result to uiHandler as a message. The handler shows the server text and, on
 * success, stores the sessionId. PostNext later posts that sessionId with the phone and code, so
 * the code must be requested first for sessionId to be set. On a successful check, the phone and
 * password are passed on to TypeActivity.
 */
package com.jalsalin.lenovo.activity.g_;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseActivity;
import com.jalsalin.lenovo.activity.g_.utils.TextUtil;
import com.jalsalin.lenovo.config.SystemConfig;
import com.jalsalin.lenovo.debug.Logger;
import com.jalsalin.lenovo.entity.RequestExceptBean;
import com.jalsalin.lenovo.entity.Requester;
import com.jalsalin.lenovo.entity.ResponseExceptBean;
import com.jalsalin.lenovo.entity.common.Common;
import com.jalsalin.lenovo.g_clerk.model.PostSuccess_Data;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.http.webservice.UIHandler;
import com.jalsalin.lenovo.utils.Utilities;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;

public class VerificationActivity extends BaseActivity{

    @BindView(R.id.edit_phoneNumber) EditText edit_phoneNumber;
    @BindView(R.id.edit_RegisterCode) EditText edit_RegisterCode;
    @BindView(R.id.edit_password) EditText edit_password;

    /**
     * Counts down 60 seconds in one-second ticks to lock the code button after each request.
     */
    private TimeCount time = new TimeCount(60000, 1000);
    private Button getCodeButton;

    private String phone;
    private String Yzm;
    private String password;
    /**
     * Set only by a successful code response (message 3 with st 0). It stays null until then and
     * is posted as it is by PostNext.
     */
    private String sessionId;

    private Toolbar toolbar;
    /**
     * Receives results from getSmsCode's callback as JSON text: what 1 is a network failure, 2 an
     * HTTP error and 3 the server body. Messages 1 and 2 carry serialized exception beans, which
     * are parsed here as Common so that msg can be shown the same way for all three.
     */
    private UIHandler uiHandler = new UIHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String json = (String) msg.obj;
            Logger.e(json);

            // A null payload skips both the toast and stopProgress.
            if (json != null) {
                Common bean = gson.fromJson(json, Common.class);
                switch (msg.what) {
                    case 1:
                        Utilities.showToast(bean.msg, VerificationActivity.this);
                        break;
                    case 2:
                        Utilities.showToast(bean.msg, VerificationActivity.this);
                        break;
                    case 3:
                        Utilities.showToast(bean.msg,VerificationActivity.this);
                        // Only a zero st is treated as success and yields a sessionId; a non-zero
                        // st just shows its message.
                        if (bean.st == 0){
                            sessionId = bean.body.sessionId;
                        }
                        break;
                }
                // 停止动画
                stopProgress();
            }
        }
    };

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_verification;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        getCodeButton = (Button) findViewById(R.id.btn_register_hqyzm);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("注册1/2");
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

    @OnClick({R.id.btn_register_hqyzm, R.id.text_byebye})
    protected void onClick(View view){
        switch (view.getId()){
            case R.id.btn_register_hqyzm:
                phone = edit_phoneNumber.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    Utilities.showToast("手机号不能为空", this);
                } else if (!Utilities.isMobileNO(phone)) {
                    Utilities.showToast("手机号格式不对", this);
                } else {
                    // The countdown starts before the request is sent, so the button is locked for
                    // the full 60 seconds whether or not the SMS request succeeds.
                    time.start();
                    getSmsCode(phone);
                }
                break;

            case R.id.text_byebye:
                phone = edit_phoneNumber.getText().toString().trim();
                Yzm = edit_RegisterCode.getText().toString().trim();
                password = edit_password.getText().toString().trim();


                // The checks run in order and stop at the first failure: phone format, then empty
                // code, then empty password. PostNext is called only when all of them pass. The
                // password is checked here but is not sent to the server.
                if (!TextUtil.checkPhoneNumber(phone)) {
                    ToastUtils.showToast(getApplicationContext(), "请输入正确的手机号");
                }else if(Yzm.equals("") && TextUtils.isEmpty(Yzm)){
                    ToastUtils.showToast(getApplicationContext(), "验证码不能为空");
                }else if(password.equals("") && TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(getApplicationContext(), "密码不能为空");
                }else{
                    PostNext();
                }

                break;
        }
    }

    /**
     * Checks the phone and SMS code against the sessionId from the earlier code request. On status
     * "0" it opens TypeActivity with the phone and password as extras; otherwise it shows the
     * server's message. A failure of the call itself shows a generic toast.
     */
    private void PostNext() {
        OkHttpUtils
                .post()
                .url("https://www.server.example:8443/soms/api/ji/validatePhone")
                .addParams("phone",phone)
                .addParams("sessionId",sessionId)
                .addParams("smsCode",Yzm)
                .build()
                .execute(new GenericsCallback<PostSuccess_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utilities.showToast("系统异常",VerificationActivity.this);
                    }

                    @Override
                    public void onResponse(PostSuccess_Data response, int id) {
                       if (response.getStatus().equals("0")){
                           Intent intent = new Intent(VerificationActivity.this, TypeActivity.class);
                           intent.putExtra("phone",phone+"");
                           intent.putExtra("password",password+"");
                           startActivity(intent);
                       }else {
                           Utilities.showToast(response.getMessage()+"",VerificationActivity.this);
                       }
                    }
                });
    }

    /**
     * 获取短信验证码
     */
    private void getSmsCode(String phone) {
        // 准备数据
        Requester requester = new Requester();
        // Command 3 with type "0" and the phone number makes up the JSON body sent to
        // SystemConfig.IP.
        requester.cmd = 3;
        requester.body.put("type", "0");
        requester.body.put("phone", phone);

        String jsonData = gson.toJson(requester);
        Request request = httpEngine.createRequest(SystemConfig.IP, jsonData);
        com.squareup.okhttp.Call call = httpEngine.createRequestCall(request);
        // OkHttp runs these callbacks off the main thread, so neither of them touches views; each
        // builds a Message and hands it to uiHandler.
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Message msg = uiHandler.obtainMessage();
                RequestExceptBean bean = new RequestExceptBean();
                // A network failure is reported with st 0 under what 1, so the handler shows the
                // message without reading a sessionId.
                bean.st = 0;
                bean.msg = "网络异常";
                msg.what = 1;
                msg.obj = gson.toJson(bean);
                uiHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                Message msg = uiHandler.obtainMessage();

                // Only a 2xx reply is passed through as raw JSON under what 3. Anything else
                // becomes an exception bean holding the HTTP code and reason under what 2.
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    msg.what = 3;
                    msg.obj = json;

                } else {
                    ResponseExceptBean bean = new ResponseExceptBean();
                    bean.st = response.code();
                    bean.msg = response.message();
                    msg.what = 2;
                    msg.obj = gson.toJson(bean);
                }
                uiHandler.sendMessage(msg);
            }
        });

    }

    // 倒数计时
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() { // 计时完毕时触发
            // Restores the label and makes the button clickable again once the 60 seconds run out.
            getCodeButton.setText("获取验证码");
            getCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) { // 计时过程显示
            getCodeButton.setClickable(false);
            // Shows whole seconds left, rounded down, so 59,400 ms remaining shows as 59. Each
            // tick also keeps the button unclickable, so it cannot restart the timer mid-count.
            getCodeButton.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}

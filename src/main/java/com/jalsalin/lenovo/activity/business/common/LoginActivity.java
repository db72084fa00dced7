/*
 * Login screen: the button checks that both fields are non-empty, login sends a cmd 1 request
 * through httpEngine, and uiHandler parses the reply as Common. On success homeOf picks the home
 * screen from the account type, uid and type are stored in shared preferences for other screens to
 * read, and the login screen finishes.
 */
package com.jalsalin.lenovo.activity.business.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.MainActivity;
import com.jalsalin.lenovo.activity.base.BaseActivity;
import com.jalsalin.lenovo.activity.g_.ProtocolActivity;
import com.jalsalin.lenovo.entity.Requester;
import com.jalsalin.lenovo.entity.common.Common;
import com.jalsalin.lenovo.g_clerk.ClerkActivity;
import com.jalsalin.lenovo.g_manager.main.ManagerActivity;
import com.jalsalin.lenovo.http.webservice.UIHandler;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.jalsalin.lenovo.utils.Utilities;


/**
 * 登录：手机号、密码；成功后保存 uid、type，进入该角色的首页
 */
public class LoginActivity extends BaseActivity {

    private EditText editPhone;
    private EditText editPassword;

    private UIHandler uiHandler = new UIHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            stopProgress();
            Common bean = gson.fromJson((String) msg.obj, Common.class);
            // Any message whose what is not 3, or whose st is not 0, ends here with bean.msg shown
            // as the toast.
            if (msg.what != 3 || bean.st != 0) {
                Utilities.showToast(bean.msg, LoginActivity.this);
                return;
            }
            Class<?> home = homeOf(bean.body.type);
            // An unknown type stops here before anything is saved, so no uid or type from an
            // unsupported account stays in preferences.
            if (home == null) {
                Utilities.showToast("暂不支持该账号类型", LoginActivity.this);
                return;
            }
            SharePreferencesUtils.put(LoginActivity.this, "uid", bean.body.uid);
            SharePreferencesUtils.put(LoginActivity.this, "type", bean.body.type);
            startActivity(new Intent(LoginActivity.this, home));
            // finish removes the login screen, so Back from the home screen does not return to it.
            finish();
        }
    };

    /** 各角色的首页 */
    private static Class<?> homeOf(String type) {
        // Maps the type string to a home activity, or null when the type is unsupported.
        // String.valueOf turns a null type into the text null, which falls to default. For
        // example, 7 gives ManagerActivity just as 6 does.
        switch (String.valueOf(type)) {
            case "4":
                return MainActivity.class;
            case "5":
                return ClerkActivity.class;
            case "6":
            case "7":
                return ManagerActivity.class;
            default:
                return null;
        }
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_login;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        editPhone = (EditText) findViewById(R.id.edit_phone);
        editPassword = (EditText) findViewById(R.id.edit_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = editPhone.getText().toString().trim();
                String password = editPassword.getText().toString().trim();
                // The input is trimmed, so fields holding only spaces also count as empty and no
                // request is sent.
                if (phone.isEmpty() || password.isEmpty()) {
                    Utilities.showToast("请输入手机号和密码", LoginActivity.this);
                    return;
                }
                login(phone, password);
            }
        });
        findViewById(R.id.text_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ProtocolActivity.class));
            }
        });
    }

    private void login(String phone, String password) {
        startProgress("登录中");
        Requester requester = new Requester();
        requester.cmd = 1;
        requester.body.put("phone", phone);
        requester.body.put("password", password);
        httpEngine.send(requester, uiHandler);
    }
}

/*
 * Shows the registration agreement and lets the user go on only after ticking its checkbox. The
 * checkbox listener enables or disables Next, and Next opens VerificationActivity.
 */
package com.jalsalin.lenovo.activity.g_;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseActivity;

/**
 * 注册协议
 * */
public class ProtocolActivity extends BaseActivity implements View.OnClickListener{
    private Button btn_Next;
    private AppCompatCheckBox cbPrivacy1;
    private Toolbar toolbar;
    @Override
    protected int getLayoutIds() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btn_Next = (Button)findViewById(R.id.btn_Next);
        cbPrivacy1 = (AppCompatCheckBox)findViewById(R.id.cb_privacy1);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("注册协议");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's back arrow closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_Next.setOnClickListener(this);
        // Next's enabled state follows the checkbox on every change, so unticking disables it
        // again; its state before the first change comes from the layout.
        cbPrivacy1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    btn_Next.setEnabled(true);
                }else{
                    btn_Next.setEnabled(false);
                }
            }
        });
    }

    /**
     * Only btn_Next is registered with this listener. The screen is not finished when
     * VerificationActivity opens, so going back returns here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_Next:
                Intent intent =new Intent(this,VerificationActivity.class);
                startActivity(intent);
                break;
        }
    }
}

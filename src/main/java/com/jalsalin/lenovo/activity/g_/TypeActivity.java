/*
 * Second registration step: the user picks an identity, and the matching registration form opens.
 * The toolbar back arrow only finishes this screen, which returns to the previous step. Both
 * choices copy the phone and password extras into the next screen, so whatever starts this
 * activity must put them under exactly those keys.
 */
package com.jalsalin.lenovo.activity.g_;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseActivity;

/**
 * 注册2/2：选择身份（工程师 / 门店店员），手机号和密码带到下一步
 */
public class TypeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_type;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("选择身份");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Back navigation closes this screen rather than going up a level, so the earlier screen
        // and its typed fields stay on the stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.text_engineer).setOnClickListener(this);
        findViewById(R.id.text_clerk).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two text views registered above reach this handler, so any id other than
        // text_engineer opens RegisterDoorActivity.
        Intent intent = new Intent(this, v.getId() == R.id.text_engineer ? RegisterManActivity.class : RegisterDoorActivity.class);
        // getStringExtra returns null when the extra is absent, and that null is passed on
        // unchanged.
        intent.putExtra("phone", getIntent().getStringExtra("phone"));
        intent.putExtra("password", getIntent().getStringExtra("password"));
        startActivity(intent);
    }
}

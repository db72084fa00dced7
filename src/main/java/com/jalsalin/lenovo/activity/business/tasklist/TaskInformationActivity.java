package com.jalsalin.lenovo.activity.business.tasklist;

import android.support.v7.app.AppCompatActivity;

/**
 * 项目信息（店员的 issue 填写）
 */
public class TaskInformationActivity extends AppCompatActivity {
}

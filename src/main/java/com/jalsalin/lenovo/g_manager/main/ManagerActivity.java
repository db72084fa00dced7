package com.jalsalin.lenovo.g_manager.main;

import android.support.v7.app.AppCompatActivity;

/**
 * 管理者首页
 */
public class ManagerActivity extends AppCompatActivity {
}

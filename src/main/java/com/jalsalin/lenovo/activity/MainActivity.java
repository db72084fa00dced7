package com.jalsalin.lenovo.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 工程师首页
 */
public class MainActivity extends AppCompatActivity {
}

package com.jalsalin.lenovo.g_clerk;

import android.support.v7.app.AppCompatActivity;

/**
 * 店员首页
 */
public class ClerkActivity extends AppCompatActivity {
}

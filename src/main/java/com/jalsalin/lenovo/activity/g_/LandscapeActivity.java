/*
 * Signature capture screen: Clear wipes the LinePathView, and Save writes the drawing to
 * SetSignActivity.signPath and returns result code 101. Nothing is written until the user has
 * drawn on the pad.
 */
package com.jalsalin.lenovo.activity.g_;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseActivity;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;

import java.io.IOException;

/**
 * 横屏签名：签好后存到 SetSignActivity.signPath，返回 101
 */
public class LandscapeActivity extends BaseActivity {

    LinePathView pathView;
    Button mClear;
    Button mSave;
    LinearLayout ll;

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_landscape;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pathView.clear();
            }
        });
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without at least one drag on the pad, nothing is saved and the screen stays
                // open.
                if (!pathView.getTouched()) {
                    ToastUtils.showToast(LandscapeActivity.this, "请先签名");
                    return;
                }
                try {
                    pathView.save(SetSignActivity.signPath);
                    // 101 is set only after save returns, so it signals that the file was written.
                    // A failed write keeps the screen open with a toast and sets no result.
                    setResult(101);
                    finish();
                } catch (IOException e) {
                    ToastUtils.showToast(LandscapeActivity.this, "签名保存失败");
                }
            }
        });
    }
}

/*
 * Collects a satisfaction rating and a handwritten signature for a work order and submits both.
 * The rating listener stores the star count in feedbackScore, and e_toSign opens LandscapeActivity
 * for a result. A result code of 101 uploads the image at signPath, stores the returned file id in
 * imgID and shows the image in img2. e_submit posts the work order code, score and file id only
 * when both score and id are set, then finishes with result 88. Rating and signature can come in
 * either order, but the upload has to finish before submitting.
 */
package com.jalsalin.lenovo.activity.g_;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.base.BaseActivity;
import com.jalsalin.lenovo.g_clerk.model.Pic_Data;
import com.jalsalin.lenovo.g_clerk.model.PostSuccess_Data;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

/**
 * @internal:设置签名
 */

public class SetSignActivity extends BaseActivity {

    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.e_toSign)
    TextView e_toSign;
    @BindView(R.id.e_submit)
    TextView e_submit;
    @BindView(R.id.img2)
    ImageView img2;
    private TabLayout mTabLayout;
    private Toolbar toolbar;

    /**
     * Empty until an upload succeeds; POST_SUBMIT treats the empty string as "no signature yet".
     */
    private String imgID = "";
    private String workorderCode="";
    /**
     * Empty until the rating bar reports a change.
     */
    private String feedbackScore="";
    private String UID;
    /**
     * Fixed path on external storage; POST_PIC uploads whatever file sits here.
     */
    public static String signPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ls.png";//设置图片保存的地址

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_set_sign;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // User id saved under "uid", sent with the upload; it is an empty string if nothing was
        // saved.
        UID = (String)  SharePreferencesUtils.get(this,"uid","");
        Intent intent = getIntent();
        workorderCode = intent.getStringExtra("workorderCode");

        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("设置签名");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initData();
    }

    private void initData() {
        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            //rating为评价的星级
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                // The cast drops the fraction, so 3.5 stars becomes "3"; a rating of 0 gives "0",
                // which is non-empty and passes the submit check.
                int score = (int)rating  ;
                feedbackScore = ""+score;

                ToastUtils.showToast(SetSignActivity.this,"您评价了"+rating+"星");
            }
        });

        e_toSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is not checked on return; only the result code decides what
                // happens.
                startActivityForResult(new Intent(SetSignActivity.this,LandscapeActivity.class),1);
            }
        });

        e_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                POST_SUBMIT();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 101 starts the upload; any other result leaves imgID as it was.
        if (resultCode==101){
            POST_PIC();
        }
    }

    private void POST_SUBMIT() {
        // The score is checked before the signature, so with neither set only the rating prompt
        // appears.
        if (feedbackScore.equals("")){
            ToastUtils.showToast(SetSignActivity.this,"请选择满意度");
        }else if (imgID.equals("")){

            ToastUtils.showToast(SetSignActivity.this,"去签名吧");
        }else {

            OkHttpUtils.post()
                    .url("http://api.example:8088/soms/api/setWorkorderSign")
                    .addParams("workorderId",workorderCode)
                    .addParams("feedbackScore",feedbackScore)
                    .addParams("qiniuId",imgID)
                    .build()
                    .execute(new GenericsCallback<PostSuccess_Data>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showToast(SetSignActivity.this,"服务器异常");
                        }

                        @Override
                        public void onResponse(PostSuccess_Data response, int id) {
                            if (response.getStatus().equals("0")){
                                ToastUtils.showToast(SetSignActivity.this,"提交数据成功");
                                // Result 88 tells the calling screen that the submission was
                                // stored before this one closes.
                                setResult(88);
                                finish();
                            }
                        }
                    });
        }
    }

    private void POST_PIC() {

        // signPath is built from the storage directory and a fixed file name, so this test passes
        // whenever the path was built.
        if (!signPath.equals("")) {
            OkHttpUtils.post()
                    .url("http://api.example:8088/soms/api/uploadFile")
                    .addParams("userId", UID)
                    .addFile("file", signPath, new File(signPath))
                    .build()
                    .execute(new GenericsCallback<Pic_Data>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showToast(SetSignActivity.this,"上传签名失败了");
                        }

                        @Override
                        public void onResponse(Pic_Data response, int id) {
                            if (response.getStatus().equals("0")) {
                                // The file id is stored as a string, and a successful upload alone
                                // is enough for the signature check in POST_SUBMIT to pass.
                                imgID = "" + response.getData().getFileId();
                                // The reply can arrive after the activity is destroyed; the image
                                // load into img2 is skipped then, while imgID is still set.
                                if (!isDestroyed()) {
                                    Glide.with(SetSignActivity.this)
                                            .load(response.getData().getFileUrl())
                                            .into(img2);
                                }

                            }else {
                                ToastUtils.showToast(SetSignActivity.this,"上传签名失败了");
                            }

                        }
                    });
        }
    }
}

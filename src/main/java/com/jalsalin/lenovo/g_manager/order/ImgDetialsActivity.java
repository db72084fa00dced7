/*
 * Full-screen image viewer: it loads the "imgurl" intent extra into a PhotoView with Glide,
 * cutting off any query part first; the close text finishes the activity.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.bumptech.glide.Glide;
import com.jalsalin.lenovo.R;

/**
 *   图片详情放大
 */
public class ImgDetialsActivity extends AppCompatActivity {

    private String imgurl;
    private PhotoView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_detials);
        initView();
    }

    private void initView() {

        Intent intent=getIntent();
        imgurl	= intent.getStringExtra("imgurl");
        findViewById(R.id.text_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // "?" is a regex metacharacter, so it is escaped. Splitting "a.jpg?x=1" gives "a.jpg" as
        // split[0]; a URL without "?" is kept whole.
        String[] split =imgurl.split("\\?");


        image = (PhotoView) findViewById(R.id.image);
        Glide.with(this).load(""+ split[0]).into(image);

    }


}

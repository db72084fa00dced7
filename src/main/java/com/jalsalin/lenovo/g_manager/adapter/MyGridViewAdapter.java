/*
 * Grid adapter that loads each image URL with Glide into a full-width ImageView. Tapping an image
 * opens ImgDetialsActivity with that URL under the extra "imgurl".
 */
package com.jalsalin.lenovo.g_manager.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalsalin.lenovo.g_manager.order.ImgDetialsActivity;

import java.util.List;

/**
 * 工单详情里一步的图片，点一张看大图
 */
public class MyGridViewAdapter extends BaseAdapter {

    private List<String> imgList;

    public MyGridViewAdapter(List<String> imgList) {
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object getItem(int position) {
        return imgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled view is used directly as the ImageView, since this adapter only ever
        // returns ImageViews.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(parent.getContext());
            // Converts 120 dp to pixels; at a density of 2.0 this gives 240 px, truncated to an
            // int.
            int height = (int) (120 * parent.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            image.setScaleType(ImageView.ScaleType.FIT_START);
        }
        final String url = imgList.get(position);
        // Loading into a reused view makes Glide replace the earlier request for that view.
        Glide.with(parent.getContext()).load(url).into(image);
        // The listener is replaced on every call, so a recycled view opens its current URL and not
        // the one it showed before.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ImgDetialsActivity.class);
                intent.putExtra("imgurl", url);
                v.getContext().startActivity(intent);
            }
        });
        return image;
    }
}

/*
 * Photo grid adapter. Each entry is a local file path loaded with Glide and shown with a delete
 * button, or the "000000" marker, which shows the tianjia image with the button hidden. Deleting
 * is delegated: the Delete callback gets the clicked view and position. The caller must remove the
 * entry, keep the marker and refresh the grid.
 */
package com.jalsalin.lenovo.g_clerk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalsalin.lenovo.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 选图网格：每格一张本地图片（可删除），"000000" 为添加格
 */
public class GridAdapter extends BaseAdapter {
    /**
     * Holds file paths plus the "000000" marker. The caller owns the list, and setListUrls does
     * not refresh the grid.
     */
    private ArrayList<String> listUrls;
    private Delete delete;

    public void setListUrls(ArrayList<String> listUrls) {
        this.listUrls = listUrls;
    }

    public void setDelete(Delete delete) {
        this.delete = delete;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
        return listUrls == null ? 0 : listUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return listUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_photo, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.image);
        ImageView imgDelete = (ImageView) convertView.findViewById(R.id.img_delete);
        String url = listUrls.get(position);
        if (url.equals("000000")) {
            // A recycled cell may still have a Glide load pending into this ImageView. Clearing it
            // stops that load from later replacing the add icon.
            Glide.clear(image);
            image.setImageResource(R.drawable.tianjia);
            // The hidden delete button may still hold an old listener, but with GONE it cannot be
            // tapped.
            imgDelete.setVisibility(View.GONE);
        } else {
            Glide.with(parent.getContext()).load(new File(url)).into(image);
            imgDelete.setVisibility(View.VISIBLE);
            // The listener is replaced on every bind, so it captures this call's position even
            // when the cell is recycled from another index.
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no Delete set, tapping the button does nothing.
                    if (delete != null) {
                        delete.onclick(v, position);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Receives the delete button and the entry index. The adapter itself removes nothing.
     */
    public interface Delete {
        void onclick(View v, int p);
    }
}

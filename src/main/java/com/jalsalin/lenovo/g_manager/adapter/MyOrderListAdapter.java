/*
 * List adapter that inflates item_order_menu rows and fills each with the icon resource, title and
 * subtitle of a WorkOrder_Data entry. Row views are recycled, and each item's id is its position.
 */
package com.jalsalin.lenovo.g_manager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.model.WorkOrder_Data;

import java.util.List;

/**
 * 首页菜单：图标、标题、说明
 */
public class MyOrderListAdapter extends BaseAdapter {
    private List<WorkOrder_Data> datas;

    public MyOrderListAdapter(List<WorkOrder_Data> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_menu, parent, false);
        }
        // All three views are set on every call, so a recycled row never keeps another entry's
        // icon or text. getDrawable must return a valid drawable resource id.
        WorkOrder_Data data = datas.get(position);
        ((ImageView) convertView.findViewById(R.id.image_menu)).setImageResource(data.getDrawable());
        ((TextView) convertView.findViewById(R.id.text_menu_title)).setText(data.getTitle());
        ((TextView) convertView.findViewById(R.id.text_menu_subtitle)).setText(data.getSubtitle());
        return convertView;
    }
}

/*
 * Adapter that shows each province's name in an item_area_name row, the same layout
 * CityListAdapter uses. Row views are recycled, and each item's id is its position.
 */
package com.jalsalin.lenovo.g_manager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.model.ProvinceList_Data;

import java.util.List;

/**
 * 省列表：每行一个省名
 */
public class ProvinceListAdapter extends BaseAdapter {
    private List<ProvinceList_Data.DataBean> datas;

    /**
     * Keeps the caller's list. It must not be null, and the caller should call
     * notifyDataSetChanged after changing it.
     */
    public ProvinceListAdapter(List<ProvinceList_Data.DataBean> datas) {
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
            // A row is inflated only when there is no recycled one; the name is rewritten on every
            // call.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_name, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text_area)).setText(datas.get(position).getName());
        return convertView;
    }
}

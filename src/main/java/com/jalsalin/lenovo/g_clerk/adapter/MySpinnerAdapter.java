/*
 * Spinner adapter over branches from RegisterDoor_Data, showing each branch name. BaseAdapter's
 * getDropDownView defaults to getView, so the closed spinner and the dropdown use the same
 * dropdown-item row. setList does not refresh the spinner.
 */
package com.jalsalin.lenovo.g_clerk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.jalsalin.lenovo.activity.g_.model.RegisterDoor_Data;

import java.util.List;

/**
 * 注册时选择门店：显示门店名称
 */
public class MySpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private List<RegisterDoor_Data.DataBean> list;

    public void setList(List<RegisterDoor_Data.DataBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty spinner.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast below relies on this platform layout's root being a TextView. A recycled
            // convertView comes from the same layout.
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getName());
        return convertView;
    }
}

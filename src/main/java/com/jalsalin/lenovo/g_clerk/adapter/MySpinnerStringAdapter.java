/*
 * Spinner adapter over plain strings, one platform dropdown row per entry. The list starts empty
 * so that counting works before setList, and setList does not refresh the view.
 */
package com.jalsalin.lenovo.g_clerk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉框：一组文字
 */
public class MySpinnerStringAdapter extends BaseAdapter {

    /**
     * Starting non-null lets getCount return 0 before any list is given.
     */
    private List<String> list = new ArrayList<>();

    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
        // A new row is inflated on every call and convertView is not reused, so each row is built
        // from scratch.
        TextView view = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        view.setText(list.get(position));
        return view;
    }
}

/*
 * Grid adapter that shows each string in an item_text view; TextAdapterDq uses it unchanged.
 */
package com.jalsalin.lenovo.g_manager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalin.lenovo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选里的状态格子，刷新后都回到未选中的样子
 */
public class TextAdapterZt extends BaseAdapter {

    /**
     * Starts empty, so nothing shows before setList. setList only swaps the reference and does not
     * refresh the view.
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
        // convertView is ignored and a new row is inflated on every call, so no look carries over
        // from one draw to the next.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        ((TextView) view.findViewById(R.id.text)).setText(list.get(position));
        return view;
    }
}

/*
 * List adapter that shows each string in the text_value view of item_knowledge. It uses the same
 * row layout as KnowledgeAdapter but highlights no row.
 */
package com.jalsalin.lenovo.g_manager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalin.lenovo.R;

import java.util.List;

/**
 * 知识题目列表
 */
public class MyTextAdapter_k extends BaseAdapter {
    private List<String> datas;

    /**
     * Holds the given list directly. The list must not be null, because getCount reads its size.
     */
    public MyTextAdapter_k(List<String> datas) {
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text_value)).setText(datas.get(position));
        return convertView;
    }
}

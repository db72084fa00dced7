/*
 * List adapter for contract names. It puts the xuanz_ drawable to the left of the row at
 * selectedPosition, and xuanz to the left of every other row.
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
 * 合同选择列表，选中的合同前面打勾
 */
public class ProjectCheckAdapter extends BaseAdapter {
    private List<String> datas;
    /**
     * Starts at 0, so the first contract is marked until another is chosen.
     */
    private int selectedPosition;

    public ProjectCheckAdapter(List<String> datas) {
        this.datas = datas;
    }

    /**
     * Unlike KnowledgeAdapter, this refreshes the list itself, so one call moves the mark.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_check, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.text_project);
        text.setText(datas.get(position));
        // Set on every call, so a recycled row loses an old mark. Passing 0 for the other three
        // sides leaves them without a drawable.
        text.setCompoundDrawablesWithIntrinsicBounds(position == selectedPosition ? R.drawable.xuanz_ : R.drawable.xuanz, 0, 0, 0);
        return convertView;
    }
}

/*
 * List adapter for category strings. It draws the row at selectedPosition with a white background
 * and blue text, and every other row on g_bg with black text.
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
 * 知识分类列表，选中的一行白底蓝字
 */
public class KnowledgeAdapter extends BaseAdapter {
    private List<String> datas;
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition;

    public KnowledgeAdapter(List<String> datas) {
        this.datas = datas;
    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged for the visible rows to
     * redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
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
        TextView text = (TextView) convertView.findViewById(R.id.text_value);
        text.setText(datas.get(position));
        // Both colours are set on every call, because a recycled row may still carry the highlight
        // from its earlier position.
        boolean selected = position == selectedPosition;
        text.setBackgroundResource(selected ? R.color.main_white : R.color.g_bg);
        text.setTextColor(parent.getResources().getColor(selected ? R.color.g_blue : R.color.black));
        return convertView;
    }
}

/*
 * Outer list adapter: each row shows an item's number and title, then a nested
 * ListViewForScrollView filled by a fresh PatrolLisItemAdapter over that item's data. Call
 * setPatrolLis first, then notifyDataSetChanged.
 */
package com.jalsalin.lenovo.g_manager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.model.ItPatrolisDetails_Data;
import com.jalsalin.lenovo.widget.ListViewForScrollView;

import java.util.List;

/**
 * 巡检任务已作答的任务项：每项一个标题，下面是它的作答（PatrolLisItemAdapter）
 */
public class PatrolLisAdapter extends BaseAdapter {
    private List<ItPatrolisDetails_Data.DataBeanX.Object2Bean> patrolLis;

    public void setPatrolLis(List<ItPatrolisDetails_Data.DataBeanX.Object2Bean> patrolLis) {
        this.patrolLis = patrolLis;
    }

    @Override
    public int getCount() {
        // Before setPatrolLis is called, or after it is given null, the list shows no rows.
        return patrolLis == null ? 0 : patrolLis.size();
    }

    @Override
    public Object getItem(int position) {
        return patrolLis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patrol_lis, parent, false);
        }
        ItPatrolisDetails_Data.DataBeanX.Object2Bean item = patrolLis.get(position);
        ((TextView) convertView.findViewById(R.id.text_title)).setText(position + 1 + "、" + item.getTitle());
        // A new inner adapter is made on every call, so a recycled row never shows another item's
        // answers.
        PatrolLisItemAdapter itemAdapter = new PatrolLisItemAdapter();
        itemAdapter.setPatrolLis(item.getData());
        ((ListViewForScrollView) convertView.findViewById(R.id.list_item)).setAdapter(itemAdapter);
        return convertView;
    }
}

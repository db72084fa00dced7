/*
 * Single-choice option list for a patrol task item. At most one row shows the xuanz_ tick: the row
 * whose index equals selectedPosition. Every other row shows xuanz. setOptions does not refresh
 * the list, so a caller must follow it with setSelectedPosition or notifyDataSetChanged.
 */
package com.jalsalin.lenovo.activity.g_.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.g_.model.PatrolTask_Data;

import java.util.List;

/**
 * 单选任务项的选项，只有选中的一项打勾
 */
public class PatrolTaskAdapter extends BaseAdapter {
    private List<PatrolTask_Data.DataBean.ObjectBean> options;
    /**
     * -1 matches no row index, so nothing is ticked until a position is set.
     */
    private int selectedPosition = -1;

    public void setOptions(List<PatrolTask_Data.DataBean.ObjectBean> options) {
        this.options = options;
    }

    /**
     * 选中第 position 项（-1 为都不选）
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redraws every visible row, so the previous tick is cleared. For example, moving from 0
        // to 2 gives row 0 xuanz and row 2 xuanz_.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem and getView are not reached before options are
        // set.
        return options == null ? 0 : options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row keeps its old text and icon, which is why both are set again below on
            // every call.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patrol_task, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text_option)).setText(options.get(position).getOptionValue());
        ((ImageView) convertView.findViewById(R.id.image))
                .setBackgroundResource(position == selectedPosition ? R.drawable.xuanz_ : R.drawable.xuanz);
        return convertView;
    }
}

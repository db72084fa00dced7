/*
 * Multi-choice option list for a patrol task item. Unlike the single-choice adapter, it keeps no
 * selection of its own. Each row's tick comes from its option's isChoose, so a toggle must change
 * that value or the row icon. setOptions does not refresh the list by itself.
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
 * 多选任务项的选项：已选的打勾（xuanz_），点击时由界面切换 R.id.image 的勾
 */
public class PatrolTasksAdapter extends BaseAdapter {
    private List<PatrolTask_Data.DataBean.ObjectBean> options;

    public void setOptions(List<PatrolTask_Data.DataBean.ObjectBean> options) {
        this.options = options;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patrol_task, parent, false);
        }
        // Text and icon are both reset on every call because convertView may carry another
        // option's state.
        PatrolTask_Data.DataBean.ObjectBean option = options.get(position);
        ((TextView) convertView.findViewById(R.id.text_option)).setText(option.getOptionValue());
        ((ImageView) convertView.findViewById(R.id.image))
                .setBackgroundResource("1".equals(option.getIsChoose()) ? R.drawable.xuanz_ : R.drawable.xuanz);
        // "1".equals(...) treats a null or any other isChoose value as unchecked without a null
        // check.
        return convertView;
    }
}

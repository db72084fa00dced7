/*
 * Feeds a Spinner one row per issue type from Repair_Data, showing each entry's value text.
 * setConfig must supply the list before any rows appear, and getView recycles row views through a
 * ViewHolder kept in the view's tag.
 */
package com.jalsalin.lenovo.g_clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.model.Repair_Data;

import java.util.List;

public class RepairSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    List<Repair_Data.DataBean.IssueTypeBean> config;
    private Context context;

    public RepairSpinnerAdapter() {
    }

    /**
     * Only stores the reference; the spinner picks up a new list the next time it asks for its
     * count, such as after notifyDataSetChanged.
     */
    public void setConfig(List<Repair_Data.DataBean.IssueTypeBean> config) {
        this.config = config;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the spinner shows no rows until setConfig is called.
        return config == null ? 0 : config.size();
    }

    @Override
    public Object getItem(int position) {
        return config.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        context = parent.getContext();
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner02, parent, false);
            vh.textView1 = (TextView) convertView.findViewById(R.id.text_spinner);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        Repair_Data.DataBean.IssueTypeBean configBean = config.get(position);
        vh.textView1.setText(configBean.getValue());
        return convertView;
    }

    class ViewHolder {
        private TextView textView1;

    }

}

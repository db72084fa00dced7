/*
 * Binds a list of patrol records to ListView rows and recycles each row's views through a
 * ViewHolder kept in the row's tag. setDatas must be called before the adapter is shown, because
 * getCount and getView read the list without a null check. Each row shows the record id, its name,
 * a status text that MyUtils derives from the inspection status, and the engineer's name, on
 * alternating backgrounds. Tapping the serial cell opens the details screen for that record.
 */
package com.jalsalin.lenovo.g_manager.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.utils.MyUtils;
import com.jalsalin.lenovo.g_manager.model.PatrolList_Data;
import com.jalsalin.lenovo.g_manager.order.patrol_list.detail.PatrolLisDetailsActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class PatrolListAdapter extends BaseAdapter {
    private List<PatrolList_Data.DataBean> datas;
    private Context ctx;

    /**
     * Stores the list reference the adapter reads from.
     */
    public void setDatas(List<PatrolList_Data.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids are not stable across changes to the list.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The context is refreshed from the parent on every bind, and the click listener reads
        // this field when tapped, so it uses the context of the most recently bound parent.
        ctx = viewGroup.getContext();
        ViewHolder vh = null;
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(ctx).inflate(R.layout.item_inplement_patrol_list, viewGroup, false);
            vh.tv_classify = (TextView) view.findViewById(R.id.tv_classify);
            vh.tv_brand = (TextView) view.findViewById(R.id.tv_brand);
            vh.tv_model = (TextView) view.findViewById(R.id.tv_model);
            vh.tv_account = (TextView) view.findViewById(R.id.tv_account);
            vh.tv_serial = (TextView) view.findViewById(R.id.tv_serial);
            vh.line_p = (AutoLinearLayout) view.findViewById(R.id.line_p);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // Positions 0, 2, 4 get main_white and 1, 3, 5 get shadow11; both branches set a colour
        // because a recycled row keeps its old background.
        if (position % 2 == 0) {
            vh.line_p.setBackgroundResource(R.color.main_white);
        } else {
            vh.line_p.setBackgroundResource(R.color.shadow11);
        }
        final PatrolList_Data.DataBean dataBean = datas.get(position);
        vh.tv_classify.setText(""+dataBean.getId());
        vh.tv_brand.setText(dataBean.getName());
        MyUtils myUtils = new MyUtils();
        // The numeric status is turned into a string before MyUtils maps it to the shown text.
        vh.tv_model.setText(myUtils.getInspectStatus(""+dataBean.getInspectStatus()));
        vh.tv_account.setText(dataBean.getInspectEngineerName());
        // The listener captures this row's position and record, and sends the id as a string under
        // "pid".
        vh.tv_serial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ctx, PatrolLisDetailsActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("pid", ""+dataBean.getId());
                ctx.startActivity(intent);
            }
        });
        return view;
    }

    class ViewHolder {
        TextView tv_classify, tv_brand, tv_model, tv_account,tv_serial;
        AutoLinearLayout line_p;
    }
}

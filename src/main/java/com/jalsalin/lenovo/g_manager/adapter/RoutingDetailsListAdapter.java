/*
 * Renders a timeline of operation entries for one routing record, one row per entry, with a
 * marker, time, operation, content text and an optional nested list of images. A null list gives
 * zero rows, so the adapter can be built before data arrives. getItem and getItemId return fixed
 * placeholders, so callers must read entries from the list itself. Rows are recycled through a
 * ViewHolder kept in the view tag, and the marker, texts and image list are set on every bind.
 */
package com.jalsalin.lenovo.g_manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.model.RoutingDetails_Data;
import com.jalsalin.lenovo.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class RoutingDetailsListAdapter extends BaseAdapter {
    private Context context;
    private List<RoutingDetails_Data.DataBean.OperateListBean> detailsList_datas;

    /**
     * The list reference is kept as given, and the constructor takes no context.
     */
    public RoutingDetailsListAdapter(List<RoutingDetails_Data.DataBean.OperateListBean> detailsList_datas) {
        this.detailsList_datas = detailsList_datas;
    }

    @Override
    public int getCount() {
        return detailsList_datas != null ? detailsList_datas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The context comes from the parent, because the constructor receives only the data.
        context = viewGroup.getContext();
        ViewHolder vh = null;
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_routing_details, viewGroup, false);
            vh.text_dian = (TextView) view.findViewById(R.id.text_dian);
            vh.text_line = (TextView) view.findViewById(R.id.text_line);
            vh.text_time = (TextView) view.findViewById(R.id.text_time);
            vh.text_status = (TextView) view.findViewById(R.id.text_status);
            vh.text_content = (TextView) view.findViewById(R.id.text_content);
            vh.my_grid = (ListViewForScrollView) view.findViewById(R.id.my_grid);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        RoutingDetails_Data.DataBean.OperateListBean routingDetailsList_data = detailsList_datas.get(position);

        // Only the first entry can get the shijz marker, and only when its flag is not 1. A first
        // entry with flag 1, and every later entry, gets shijz1. Each branch sets a marker because
        // recycled rows keep the previous one.
        if (position == 0) {
            vh.text_dian.setBackgroundResource(R.drawable.shijz);
            if (routingDetailsList_data.getFlag() == 1) {
                vh.text_dian.setBackgroundResource(R.drawable.shijz1);
            }
        } else {
            vh.text_dian.setBackgroundResource(R.drawable.shijz1);
        }
        vh.text_time.setText(routingDetailsList_data.getOperateTime());
        vh.text_status.setText(routingDetailsList_data.getOperate());
        vh.text_content.setText(routingDetailsList_data.getContent());
        // img is a comma-separated string and must not be null, because equals is called on it. An
        // empty string hides the image list.
        String img = routingDetailsList_data.getImg();
        if (!img.equals("")) {
            vh.my_grid.setVisibility(View.VISIBLE);
            // For example, "a.jpg,b.jpg" splits into two entries. The nested list then gets a
            // fresh MyGridViewAdapter over them on every bind.
            String[] split = img.split(",");
            List<String> imgList = new ArrayList<>();
            imgList.clear();
            for (int i = 0; i < split.length; i++) {
                imgList.add(split[i]);
            }
            vh.my_grid.setAdapter(new MyGridViewAdapter(imgList));
        } else {
            vh.my_grid.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder {
        private TextView text_dian, text_line, text_time, text_status, text_content;
        private ListViewForScrollView my_grid;
    }
}

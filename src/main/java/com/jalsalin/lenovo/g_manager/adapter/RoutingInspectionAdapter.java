/*
 * Shows routing inspection tasks, one row each. Each row has a progress bar filled from the task's
 * completion text, a status image, and the store count, title, description and start-to-end time
 * under fixed labels. A null list yields zero rows. getItem and getItemId return placeholders, so
 * selections must be resolved against the list directly. Views are recycled through a ViewHolder
 * stored in the row tag.
 */
package com.jalsalin.lenovo.g_manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.model.RoutingInspection_Data;
import com.jalsalin.lenovo.g_manager.view.BGAProgressBar;

import java.util.List;

public class RoutingInspectionAdapter extends BaseAdapter {
    private Context context;
    private List<RoutingInspection_Data.DataBean> list;

    public RoutingInspectionAdapter(List<RoutingInspection_Data.DataBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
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
        // The context is taken from the parent on each bind, because the constructor receives only
        // the list.
        context = viewGroup.getContext();
        ViewHolder vh = null;
        if (view == null) {

            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_routing_inspection, viewGroup, false);
            vh.mDemo1Pb = (BGAProgressBar) view.findViewById(R.id.pb_main_demo1);
            vh.branchQuantity = (TextView) view.findViewById(R.id.branchQuantity);
            vh.order_name = (TextView) view.findViewById(R.id.order_name);
            vh.text_des = (TextView) view.findViewById(R.id.text_des);
            vh.text_time = (TextView) view.findViewById(R.id.text_time);
            vh.image_doing = (ImageView) view.findViewById(R.id.image_doing);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        RoutingInspection_Data.DataBean dataBean = list.get(position);
        // completion is expected as digits plus one trailing character, which is cut off before
        // parsing: "75%" becomes "75" and then progress 75. An empty string, or a remainder that
        // is not an integer, makes substring or Integer.valueOf throw.
        String completion = dataBean.getCompletion();
        String substring = completion.substring(0,completion.length()-1);
        int progress = Integer.valueOf(substring);
        vh.mDemo1Pb.setProgress(progress);
        // Only exactly 100 selects xjz1; any other value gets jxz. Both branches set an image so a
        // recycled row does not keep the previous one.
        if (progress==100){
            vh.image_doing.setBackgroundResource(R.drawable.xjz1);
        }else{
            vh.image_doing.setBackgroundResource(R.drawable.jxz);
        }

        vh.branchQuantity.setText("门店数量 " + dataBean.getBranchQuantity());
        vh.order_name.setText("任务名称：" + dataBean.getTitle());
        vh.text_des.setText("任务描述：" + dataBean.getDescription());
        // The start and end times are joined by a fixed separator character.
        vh.text_time.setText("起止时间：" + dataBean.getStartTime() + "至" + dataBean.getEndTime());
        return view;
    }

    class ViewHolder {
        private BGAProgressBar mDemo1Pb;
        private ImageView image_doing;
        private TextView branchQuantity, order_name, text_des, text_time;
    }
}

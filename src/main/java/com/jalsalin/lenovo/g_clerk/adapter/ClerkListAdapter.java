/*
 * Binds a list of order records to list rows, reusing inflated rows through a ViewHolder kept in
 * each row's tag. setData supplies the records together with the current longitude and latitude,
 * which getView uses to show each order's straight-line distance. getView reads the list without a
 * null check, so setData must run before the list is drawn with rows. Tapping a row's image opens
 * TaskInformationActivity for that order, and the action button reports its row position to the
 * OnButtonClickListener registered through setOnButtonClickListener. The order's status code sets
 * the button's text, tag and visibility, and the status label's text and color.
 */
package com.jalsalin.lenovo.g_clerk.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.business.tasklist.TaskInformationActivity;
import com.jalsalin.lenovo.g_clerk.model.OrderList_Data;

import java.util.List;

public class ClerkListAdapter extends BaseAdapter {
    private List<OrderList_Data.DataBean> data;
    private Context context;
    /**
     * Current position in degrees. Both stay 0 until setData supplies them, and a 0 in either one
     * makes getView show the location-failure text instead of a distance.
     */
    private double longitude;
    private double latitude;
    private OnButtonClickListener onButtonClickListener;

    /**
     * Only stores the list reference and position. The list view redraws with them only after
     * notifyDataSetChanged is called, which this method does not do.
     */
    public void setData(List<OrderList_Data.DataBean> data, double longitude, double latitude) {
        this.data = data;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    //创建自定义接口，Button的点击监听
    public interface OnButtonClickListener {
        //处理自定义Button的点击事件
        void onButtonItemClick(View v, int position);
    }

    //用于实现Button的点击监听
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        // getView attaches a button listener only when this field is non-null, so rows bound
        // before this call get no listener.
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    public int getCount() {
        // Before setData is called the count is zero, so the list shows no rows instead of
        // failing.
        int count = 0;
        if (data != null) {
            count = data.size();
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; getView reads each record straight from data by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // The context is refreshed from the parent on every bind. The image click listener uses
        // this field later to start the detail activity.
        context = parent.getContext();
        // A new row is inflated and its child views are looked up once; recycled rows get them
        // back from the tag. Every view below must be set on each bind, or a recycled row would
        // still show the previous order's value.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_clerk_list, parent, false);
            vh.iv_task_logo = convertView.findViewById(R.id.iv_task_logo);
            vh.iv_task_urgency = convertView.findViewById(R.id.iv_task_urgency);
            vh.tv_task_no = convertView.findViewById(R.id.tv_task_no);
            vh.tv_task_date = convertView.findViewById(R.id.tv_task_date);
            vh.tv_task_class = convertView.findViewById(R.id.tv_task_class);
            vh.tv_task_description = convertView.findViewById(R.id.tv_task_description);
            vh.tv_task_remark = convertView.findViewById(R.id.tv_task_remark);
            vh.tv_task_wait_evaluate = convertView.findViewById(R.id.tv_task_wait_evaluate);
            vh.tv_task_distance = convertView.findViewById(R.id.tv_task_distance);
            vh.tv_task_visit_time = convertView.findViewById(R.id.tv_task_visit_time);
            vh.bt_task_receive = convertView.findViewById(R.id.bt_task_receive);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final OrderList_Data.DataBean dataBean = data.get(position);
        // Concatenating with an empty string turns each value into text, so a null getter result
        // shows as the word null instead of throwing.
        vh.tv_task_no.setText("" + dataBean.getCode());
        vh.tv_task_date.setText("" + dataBean.getCreateDatetime());
        vh.tv_task_class.setText("" + dataBean.getValue());
        vh.tv_task_description.setText("" + dataBean.getIssueResume());
        // A null or empty remark shows the placeholder text instead of a blank field.
        if (dataBean.getRemarks() == null || dataBean.getRemarks().equals("")) {
            vh.tv_task_remark.setText("暂无");
        } else {
            vh.tv_task_remark.setText("" + dataBean.getRemarks());
        }

        // 0.000001 marks an order without a location
        if (dataBean.getLatitude() == 0.000001 || dataBean.getLongitude() == 0.000001) {
            vh.tv_task_distance.setText("无位置信息");
        } else {
            // The current position counts as unavailable when either coordinate is exactly 0.
            if (longitude != 0 && latitude != 0) {
                LatLng curLoc = new LatLng(latitude, longitude);
                LatLng desLoc = new LatLng(dataBean.getLatitude(), dataBean.getLongitude());

                // The distance between the order and the current position is in meters. For
                // example, 750.9 shows as 750m. 2500.7 shows as 2km, because the cast to int
                // happens before the division, so 2500 / 1000 is integer division and drops the
                // remainder.
                double dis = DistanceUtil.getDistance(desLoc, curLoc);
                if (dis < 100) {
                    vh.tv_task_distance.setText("<100m");
                } else {
                    if (dis < 1000) {
                        vh.tv_task_distance.setText((int) dis + "m");
                    } else {
                        vh.tv_task_distance.setText((int) dis / 1000 + "km");
                    }
                }

            } else {
                vh.tv_task_distance.setText("获取当前位置信息失败");
            }

        }

        // When there is no visit time the text is cleared, so a recycled row does not keep the
        // previous order's time.
        if (dataBean.getSlaHomeDatetime() == null || dataBean.getSlaHomeDatetime().equals("")) {
            vh.tv_task_visit_time.setText("");
        } else {
            vh.tv_task_visit_time.setText(dataBean.getSlaHomeDatetime() + "上门");
        }

        // Only a priority of exactly "1" shows the urgency icon; null or any other value hides it.
        if (dataBean.getPriority() == null || !dataBean.getPriority().equals("1")) {
            vh.iv_task_urgency.setVisibility(View.GONE);
        } else {
            vh.iv_task_urgency.setVisibility(View.VISIBLE);
        }


        // getQiniuFileId must not be null here. Clearing Glide before setting the default drawable
        // cancels any load still pending on a recycled view, so an earlier row's image cannot
        // arrive later and replace the default.
        if (!dataBean.getQiniuFileId().equals("")) {
            Glide.with(context).load(dataBean.getQiniuFileId()).into(vh.iv_task_logo);
        } else {
            Glide.clear(vh.iv_task_logo);
            vh.iv_task_logo.setImageResource(R.drawable.ic_task_logo);
        }

        // A new listener is set on each bind, so the listener on a recycled image uses the record
        // shown now.
        vh.iv_task_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TaskInformationActivity.class);
                intent.putExtra("workorder_code", dataBean.getContractCode());
                intent.putExtra("avator_img", dataBean.getQiniuFileId() + "");
                context.startActivity(intent);
            }
        });

        // Resets the label color on every bind; some of the statuses below then switch it to
        // green.
        vh.tv_task_wait_evaluate.setTextColor(Color.RED);
        // getStatus must not be null. Statuses 0 to 3 show the action button and hide the label; 4
        // to 6 hide the button, clear its tag and show the label. The button's tag holds a status
        // string that the click callback can read from the view it receives. Any other status
        // changes neither view, so a recycled row keeps its old button and label apart from the
        // red reset.
        if (dataBean.getStatus().equals("0")) {
            vh.bt_task_receive.setVisibility(View.VISIBLE);
            vh.bt_task_receive.setTag("待接单");
            vh.bt_task_receive.setText("接单");
            vh.tv_task_wait_evaluate.setVisibility(View.GONE);

        } else if (dataBean.getStatus().equals("1")) {
            vh.bt_task_receive.setVisibility(View.VISIBLE);
            vh.bt_task_receive.setTag("待预约");
            vh.bt_task_receive.setText("预约");
            vh.tv_task_wait_evaluate.setVisibility(View.GONE);

        } else if (dataBean.getStatus().equals("2")) {
            vh.bt_task_receive.setVisibility(View.VISIBLE);
            vh.bt_task_receive.setTag("待上门");
            vh.bt_task_receive.setText("上门");
            vh.tv_task_wait_evaluate.setVisibility(View.GONE);

        } else if (dataBean.getStatus().equals("3")) {
            vh.bt_task_receive.setVisibility(View.VISIBLE);
            vh.bt_task_receive.setTag("待解决");
            vh.bt_task_receive.setText("解决");
            vh.tv_task_wait_evaluate.setVisibility(View.GONE);

        } else if (dataBean.getStatus().equals("4")) {
            vh.tv_task_wait_evaluate.setVisibility(View.VISIBLE);
            vh.tv_task_wait_evaluate.setText(R.string.task_wait_close);
            vh.tv_task_wait_evaluate.setTextColor(Color.GREEN);
            vh.bt_task_receive.setVisibility(View.GONE);
            vh.bt_task_receive.setTag("");

        } else if (dataBean.getStatus().equals("5")) {
            vh.tv_task_wait_evaluate.setVisibility(View.VISIBLE);
            vh.tv_task_wait_evaluate.setText("等待结单");
            vh.tv_task_wait_evaluate.setTextColor(Color.RED);
            // The green call comes last, so this label ends up green.
            vh.tv_task_wait_evaluate.setTextColor(Color.GREEN);
            vh.bt_task_receive.setVisibility(View.GONE);
            vh.bt_task_receive.setTag("");

        } else if (dataBean.getStatus().equals("6")) {
            vh.tv_task_wait_evaluate.setVisibility(View.VISIBLE);
            vh.tv_task_wait_evaluate.setText("完成");
            vh.tv_task_wait_evaluate.setTextColor(Color.GREEN);
            vh.bt_task_receive.setVisibility(View.GONE);
            vh.bt_task_receive.setTag("");

        }

        //为Button绑定监听器  这个监听有条目的监听来回调
        if (onButtonClickListener != null) {
            // position is captured on each bind, so a recycled button reports the row it shows
            // now.
            vh.bt_task_receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onButtonClickListener.onButtonItemClick(view, position);
                }
            });
        }

        return convertView;

    }

    /**
     * Holds the row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        private ImageView iv_task_logo, iv_task_urgency;
        private TextView tv_task_no, tv_task_date, tv_task_class, tv_task_description,
                tv_task_remark, tv_task_wait_evaluate, tv_task_distance, tv_task_visit_time;
        private Button bt_task_receive;

    }
}

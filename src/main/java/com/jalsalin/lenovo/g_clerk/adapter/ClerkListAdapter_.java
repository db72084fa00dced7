/*
 * Binds a list of order records to list rows, reusing inflated rows through a ViewHolder kept in
 * each row's tag. No position is supplied, so the distance view is always hidden. setData only
 * stores the record list, and getView reads that list without a null check. Tapping a row's image
 * opens TaskInformationActivity for that order, and the action button passes its row position to
 * the listener set through setOnButtonClickListener. The order's status code sets the button's
 * text, tag and visibility, and the status label's text and color.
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

import com.bumptech.glide.Glide;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.business.tasklist.TaskInformationActivity;
import com.jalsalin.lenovo.g_clerk.model.OrderList_Data;

import java.util.List;

public class ClerkListAdapter_ extends BaseAdapter {
    private List<OrderList_Data.DataBean> data;
    private Context context;
    private OnButtonClickListener onButtonClickListener;

    /**
     * Only stores the reference; the list view shows the new records after notifyDataSetChanged.
     */
    public void setData(List<OrderList_Data.DataBean> data) {
        this.data = data;
    }

    //创建自定义接口，Button的点击监听
    public interface OnButtonClickListener{
        //处理自定义Button的点击事件
        void onButtonItemClick(View v, int position);
    }

    //用于实现Button的点击监听
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener){
        // Rows bound while this field is null get no button listener.
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    public int getCount() {
        // Zero until setData gives a non-null list, so an adapter with no data shows no rows.
        int count = 0;
        if (data != null) {
            count = data.size();
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // Taken from the parent on each bind; the image click listener uses it later to start the
        // detail activity.
        context = parent.getContext();
        // A row's child views are looked up only when it is inflated; recycled rows get them from
        // the tag, so each view must be set on every bind.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_clerk_list, parent, false);
            vh.iv_task_logo = (ImageView) convertView.findViewById(R.id.iv_task_logo);
            vh.iv_task_urgency = (ImageView) convertView.findViewById(R.id.iv_task_urgency);
            vh.tv_task_no = (TextView) convertView.findViewById(R.id.tv_task_no);
            vh.tv_task_date = (TextView) convertView.findViewById(R.id.tv_task_date);
            vh.tv_task_class = (TextView) convertView.findViewById(R.id.tv_task_class);
            vh.tv_task_description = (TextView) convertView.findViewById(R.id.tv_task_description);
            vh.tv_task_remark = (TextView) convertView.findViewById(R.id.tv_task_remark);
            vh.tv_task_wait_evaluate = (TextView) convertView.findViewById(R.id.tv_task_wait_evaluate);
            vh.tv_task_distance = (TextView) convertView.findViewById(R.id.tv_task_distance);
            vh.tv_task_visit_time = (TextView) convertView.findViewById(R.id.tv_task_visit_time);
            vh.bt_task_receive = (Button) convertView.findViewById(R.id.bt_task_receive);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final OrderList_Data.DataBean dataBean = data.get(position);
        // Concatenating with an empty string makes a null value show as the word null instead of
        // throwing.
        vh.tv_task_no.setText("" + dataBean.getCode());
        vh.tv_task_date.setText("" + dataBean.getCreateDatetime());
        vh.tv_task_class.setText("" + dataBean.getValue());
        vh.tv_task_description.setText("" + dataBean.getIssueResume());
        // A null or empty remark shows the placeholder text.
        if (dataBean.getRemarks() == null || dataBean.getRemarks().equals("")) {
            vh.tv_task_remark.setText("暂无");
        } else {
            vh.tv_task_remark.setText("" + dataBean.getRemarks());
        }

        // Hidden on every bind, because this adapter has no position to measure a distance from.
        vh.tv_task_distance.setVisibility(View.GONE);

        // Cleared when there is no visit time, so a recycled row does not keep the old value.
        if (dataBean.getSlaHomeDatetime() == null || dataBean.getSlaHomeDatetime().equals("")) {
            vh.tv_task_visit_time.setText("");
        } else {
            vh.tv_task_visit_time.setText(dataBean.getSlaHomeDatetime() + "上门");
        }

        // Only a priority of exactly "1" shows the urgency icon.
        if (dataBean.getPriority() == null || !dataBean.getPriority().equals("1")) {
            vh.iv_task_urgency.setVisibility(View.GONE);
        } else {
            vh.iv_task_urgency.setVisibility(View.VISIBLE);
        }


        // getQiniuFileId must not be null. Glide.clear cancels any load still pending on a
        // recycled view before the default drawable is set, so an old image cannot overwrite it
        // later.
        if (!dataBean.getQiniuFileId().equals("")) {
            Glide.with(context).load(dataBean.getQiniuFileId()).into(vh.iv_task_logo);
        } else {
            Glide.clear(vh.iv_task_logo);
            vh.iv_task_logo.setImageResource(R.drawable.ic_task_logo);
        }

        // The extras carry the contract code and image id of the record bound on this call.
        vh.iv_task_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TaskInformationActivity.class);
                intent.putExtra("workorder_code", dataBean.getContractCode());
                intent.putExtra("avator_img", dataBean.getQiniuFileId() + "");
                context.startActivity(intent);
            }
        });

        // Red by default on every bind; only status 6 switches the label to green.
        vh.tv_task_wait_evaluate.setTextColor(Color.RED);
        // getStatus must not be null. Statuses 0 to 3 show the button and hide the label; 4 to 6
        // do the reverse and clear the button's tag. Any other value leaves both views as the
        // recycled row had them.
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
            // No color is set for status 4, so its label keeps the red from the reset above.
            vh.tv_task_wait_evaluate.setVisibility(View.VISIBLE);
            vh.tv_task_wait_evaluate.setText(R.string.task_wait_close);
            vh.bt_task_receive.setVisibility(View.GONE);
            vh.bt_task_receive.setTag("");

        } else if (dataBean.getStatus().equals("5")) {
            vh.tv_task_wait_evaluate.setVisibility(View.VISIBLE);
            vh.tv_task_wait_evaluate.setText("等待结单");
            vh.tv_task_wait_evaluate.setTextColor(Color.RED);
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
            // Each bind replaces the listener, so the position reported belongs to the row shown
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
     * Caches the row's child views in the row's tag.
     */
    class ViewHolder {
        private ImageView iv_task_logo,iv_task_urgency;
        private TextView tv_task_no, tv_task_date, tv_task_class, tv_task_description,
                tv_task_remark, tv_task_wait_evaluate ,tv_task_distance ,tv_task_visit_time;
        private Button bt_task_receive;

    }
}

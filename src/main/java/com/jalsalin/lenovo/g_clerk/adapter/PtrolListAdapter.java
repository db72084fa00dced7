/*
 * Binds patrol records given through setData to list rows, reusing inflated rows through a
 * ViewHolder kept in each row's tag. Each row shows the record's fields and an inspection status
 * label colored by the status code. It also shows an image that, when tapped, opens
 * TaskInformationActivity with the record's contract code and image id.
 */
package com.jalsalin.lenovo.g_clerk.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.business.tasklist.TaskInformationActivity;
import com.jalsalin.lenovo.g_clerk.model.PtrolList_Data;
import com.jalsalin.lenovo.g_clerk.utils.MyUtils;

import java.util.List;

public class PtrolListAdapter extends BaseAdapter {
    List<PtrolList_Data.DataBean> data;
    private Context context;

    /**
     * Only stores the reference; call notifyDataSetChanged so the list view redraws with it.
     */
    public void setData(List<PtrolList_Data.DataBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // Zero until a non-null list is set, so an unset adapter shows no rows.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // Refreshed on every bind; the image click listener starts the activity with it.
        context = parent.getContext();
        // Child views are looked up only on inflation; recycled rows get them from the tag, so
        // each one is set again below.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ptrol_list, parent, false);
            vh.tv_task_no = convertView.findViewById(R.id.tv_task_no);
            vh.tv_task_date = convertView.findViewById(R.id.tv_task_date);
            vh.tv_task_class = convertView.findViewById(R.id.tv_task_class);
            vh.tv_task_description = convertView.findViewById(R.id.tv_task_description);
            vh.tv_task_remark = convertView.findViewById(R.id.tv_task_remark);
            vh.tv_task_wait_evaluate = convertView.findViewById(R.id.tv_task_wait_evaluate);
            vh.iv_task_logo = convertView.findViewById(R.id.iv_task_logo);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final PtrolList_Data.DataBean dataBean = data.get(position);
        // Concatenating with an empty string makes a null field show as the text null.
        vh.tv_task_no.setText("" + dataBean.getId());
        vh.tv_task_date.setText("" + dataBean.getTime());
        vh.tv_task_class.setText("" + dataBean.getTitle());
        vh.tv_task_description.setText("" + dataBean.getName());
        vh.tv_task_remark.setText("" + dataBean.getInspectEngineerName());


        // The label text comes from MyUtils.getInspectStatus; the same raw status then sets the
        // color.
        vh.tv_task_wait_evaluate.setText(new MyUtils().getInspectStatus(dataBean.getInspectStatus()));
        String inspectStatus = dataBean.getInspectStatus();
        // getInspectStatus must not be null here. Statuses 5, 6 and 7 show green and any other
        // value, such as 3, shows red. Both branches set the color, so a recycled row does not
        // keep the old one.
        if (!inspectStatus.equals("5") && !inspectStatus.equals("6") && !inspectStatus.equals("7") ) {
            vh.tv_task_wait_evaluate.setTextColor(Color.RED);
        }else {
            vh.tv_task_wait_evaluate.setTextColor(Color.GREEN);
        }


        // getQiniuFileId must not be null. Glide.clear cancels a load still pending on a recycled
        // view, so it cannot replace the default drawable later.
        if (!dataBean.getQiniuFileId().equals("")) {
            Glide.with(context).load(dataBean.getQiniuFileId()).into(vh.iv_task_logo);
        } else {
            Glide.clear(vh.iv_task_logo);
            vh.iv_task_logo.setImageResource(R.drawable.ic_task_logo);
        }

        // Set again on each bind so the extras belong to the record shown now. The contract code
        // goes under workorder_code and the image id under avator_img.
        vh.iv_task_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TaskInformationActivity.class);
                intent.putExtra("workorder_code", dataBean.getContractCode());
                intent.putExtra("avator_img", dataBean.getQiniuFileId() + "");
                context.startActivity(intent);
            }
        });


        return convertView;

    }

    /**
     * Caches the row's child views so they are found once per inflated row.
     */
    class ViewHolder {
        private ImageView iv_task_logo;
        private TextView tv_task_no, tv_task_date, tv_task_class, tv_task_description, tv_task_remark, tv_task_wait_evaluate;


    }
}

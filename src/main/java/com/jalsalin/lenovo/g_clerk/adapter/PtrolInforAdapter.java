/*
 * Shows each task of a patrol plan as a numbered row marked done or not done, using a list given
 * once to the constructor. getView reuses rows through a ViewHolder kept in the tag, and colors
 * both text views by the task's option status.
 */
package com.jalsalin.lenovo.g_clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.model.PtrolInfrmation_Data;

import java.util.List;

public class PtrolInforAdapter extends BaseAdapter {
    private Context context;
    List<PtrolInfrmation_Data.DataBean.PlanTaskAndStatusDTOBean> planTaskAndStatusDTO;


    /**
     * Keeps the list reference as given; a null list gives an empty view, because getCount treats
     * it as zero.
     */
    public PtrolInforAdapter(List<PtrolInfrmation_Data.DataBean.PlanTaskAndStatusDTOBean> planTaskAndStatusDTO) {
        this.planTaskAndStatusDTO = planTaskAndStatusDTO;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (planTaskAndStatusDTO != null) {
            count = planTaskAndStatusDTO.size();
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
        ViewHolder vh;
        // Taken from the parent on each bind and used to read color resources.
        context = parent.getContext();
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ptrol_infor, parent, false);
            vh.text_message = convertView.findViewById(R.id.text_message);
            vh.text_status = convertView.findViewById(R.id.text_status);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        PtrolInfrmation_Data.DataBean.PlanTaskAndStatusDTOBean  planTaskAndStatusDTOBean=planTaskAndStatusDTO.get(position);
        // position+1 is added as numbers before the concatenation, so position 2 with title A
        // shows 3、A.
        vh.text_message.setText(position+1 + "、" + planTaskAndStatusDTOBean.getTitle());

        // getOptionStatus must not be null. Only "1" counts as done. Both branches set the
        // background, text color and label of both views, so a recycled row never keeps the other
        // state's colors.
        if (planTaskAndStatusDTOBean.getOptionStatus().equals("1")) {
            vh.text_status.setBackgroundResource(R.color.return_money);
            vh.text_status.setTextColor(context.getResources().getColor(R.color.main_white));
            vh.text_message.setBackgroundResource(R.color.return_money);
            vh.text_message.setTextColor(context.getResources().getColor(R.color.main_white));
            vh.text_status.setText("已完成");
        } else {
            vh.text_status.setBackgroundResource(R.color.g_bg2);
            vh.text_status.setTextColor(context.getResources().getColor(R.color.black));
            vh.text_message.setBackgroundResource(R.color.g_bg2);
            vh.text_message.setTextColor(context.getResources().getColor(R.color.black));
            vh.text_status.setText("未完成");
        }

        return convertView;
    }

    class ViewHolder {
        private TextView text_message, text_status;


    }
}

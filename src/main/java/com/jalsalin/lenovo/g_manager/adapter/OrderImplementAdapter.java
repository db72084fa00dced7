/*
 * Shows work-order entries from OrderImplement_Data.DataBean in item_inplement_order_1 rows,
 * reusing views through a ViewHolder kept in the view tag. Each row lists creation time, branch
 * name, the value field, a status from MyUtils.getOStatus, and the site engineer's name and phone.
 * Backgrounds alternate between white and shadow11 by position. Unlike OrderDListAdapter, the rows
 * have no click handling.
 */
package com.jalsalin.lenovo.g_manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.utils.MyUtils;
import com.jalsalin.lenovo.g_manager.model.OrderImplement_Data;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class OrderImplementAdapter extends BaseAdapter {


    private Context ctx;
    /**
     * The caller's list is kept by reference and must not be null, or getCount fails.
     */
    List<OrderImplement_Data.DataBean> datas;

    public OrderImplementAdapter(List<OrderImplement_Data.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The context comes from the parent on each bind and is used only for inflating.
        ctx = parent.getContext();
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_inplement_order_1, parent, false);
            vh.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            // View ids differ from the field names here: the brand field maps to tv_brandp, the
            // engineer to text_gcs and the phone to text_moble.
            vh.tv_brand = (TextView) convertView.findViewById(R.id.tv_brandp);
            vh.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            vh.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            vh.tv_account = (TextView) convertView.findViewById(R.id.text_gcs);
            vh.phone = (TextView) convertView.findViewById(R.id.text_moble);
            vh.line_p = (AutoLinearLayout) convertView.findViewById(R.id.line_p);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Position 3 is odd, so it gets shadow11; both colours are set explicitly because rows are
        // recycled.
        if (position % 2 == 0) {
            vh.line_p.setBackgroundResource(R.color.main_white);
        } else {
            vh.line_p.setBackgroundResource(R.color.shadow11);
        }

        final OrderImplement_Data.DataBean dataBean = datas.get(position);
        vh.tv_date.setText("" + dataBean.getCreateDatetime());
        vh.tv_brand.setText("" + dataBean.getBranchName());
        vh.tv_type.setText("" + dataBean.getValue());

        // getOStatus turns the raw status into display text before it is set.
        vh.tv_status.setText("" + new MyUtils().getOStatus(dataBean.getStatus()));
        // A null name or phone becomes an empty string rather than the word null that "" + null
        // yields.
        if (dataBean.getSiteEngineerName() != null) {

            vh.tv_account.setText("" + dataBean.getSiteEngineerName());
        } else {
            vh.tv_account.setText("");

        }


        if (dataBean.getPhone() != null) {
            vh.phone.setText("" + dataBean.getPhone());
        } else {
            vh.phone.setText("");
        }


        return convertView;
    }


    class ViewHolder {


        TextView tv_date, tv_brand, tv_type, tv_status, tv_account, phone;
        AutoLinearLayout line_p;
    }

}

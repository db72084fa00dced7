/*
 * Binds work-order entries from OrderImplement_Data.DataBean into item_inplement_order_ing rows
 * for a ListView, reusing views through a ViewHolder kept in each view's tag. Each row shows the
 * order code, branch name, a status text from MyUtils.getOStatus and the site engineer's name.
 * Backgrounds alternate between white and shadow11 by position. Tapping the tv_serial view opens
 * OrderDetailsActivity with the order code passed as "workorderId".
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
import com.jalsalin.lenovo.g_manager.model.OrderImplement_Data;
import com.jalsalin.lenovo.g_manager.order.OrderDetailsActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class OrderDListAdapter extends BaseAdapter {


    private Context ctx;
    /**
     * Held by reference from the constructor; it must be non-null because getCount calls size() on
     * it.
     */
    List<OrderImplement_Data.DataBean> datas;


    public OrderDListAdapter(List<OrderImplement_Data.DataBean> datas) {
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
        // The id is the position itself, not a value taken from the bean.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The context is refreshed on each bind and read later by the click listener, so it stays
        // null until the first row is drawn.
        ctx = parent.getContext();
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_inplement_order_ing, parent, false);
            vh.tv_classify = (TextView) convertView.findViewById(R.id.tv_classify);
            vh.tv_brand = (TextView) convertView.findViewById(R.id.tv_brand);
            // In this layout the status field is bound to the view whose id is tv_model, so the
            // status text appears there.
            vh.tv_status = (TextView) convertView.findViewById(R.id.tv_model);
            vh.tv_account = (TextView) convertView.findViewById(R.id.tv_account);
            vh.tv_serial = (TextView) convertView.findViewById(R.id.tv_serial);
            vh.line_p = (AutoLinearLayout) convertView.findViewById(R.id.line_p);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Even positions get white and odd ones shadow11; setting both cases keeps a recycled row
        // from carrying over the other colour.
        if (position % 2 == 0) {
            vh.line_p.setBackgroundResource(R.color.main_white);
        } else {
            vh.line_p.setBackgroundResource(R.color.shadow11);
        }

        final OrderImplement_Data.DataBean dataBean = datas.get(position);
        vh.tv_classify.setText("" + dataBean.getCode());
        vh.tv_brand.setText("" + dataBean.getBranchName());


        vh.tv_status.setText("" + new MyUtils().getOStatus(dataBean.getStatus()));

        // The null check leaves the cell empty instead of showing the word null that string
        // concatenation would produce.
        if (dataBean.getSiteEngineerName() == null) {

            vh.tv_account.setText("");
        } else {

            vh.tv_account.setText("" + dataBean.getSiteEngineerName());
        }

        // The listener is replaced on every bind, so each click uses the bean captured for the
        // row's current position.
        vh.tv_serial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, OrderDetailsActivity.class);
                // OrderDetailsActivity receives the order code, not a numeric id, under the
                // "workorderId" key.
                intent.putExtra("workorderId", "" + dataBean.getCode());
                ctx.startActivity(intent);
            }
        });

        return convertView;
    }


    class ViewHolder {
        TextView tv_classify, tv_brand, tv_status, tv_account, tv_serial;
        AutoLinearLayout line_p;
    }


}

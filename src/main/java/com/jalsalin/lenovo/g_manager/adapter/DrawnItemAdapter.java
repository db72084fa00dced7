/*
 * Feeds a ListView with invoice rows built from a list of DrawnItem_Data.DataBean, one row per
 * entry, all using the item_dwawn_order layout. getView inflates a row only when ListView passes
 * no recycled view, and caches the child views in a ViewHolder stored as the view's tag. It then
 * fills every field from the bean at that position. The last column of each row is a fixed label
 * whose click opens BillDetailsActivity_ with the bean id and type "1". The context is taken from
 * the parent on each bind and kept in a field for the click handler to use.
 */
package com.jalsalin.lenovo.g_manager.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.utils.MyUtils;
import com.jalsalin.lenovo.g_manager.model.DrawnItem_Data;
import com.jalsalin.lenovo.g_manager.order.bill.BillDetailsActivity_;

import java.util.List;

public class DrawnItemAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, not copied, and must not be null because getCount
     * and getItem call it directly.
     */
    List<DrawnItem_Data.DataBean> datas;
    private Context ctx;

    public DrawnItemAdapter(List<DrawnItem_Data.DataBean> data) {
        this.datas = data;
    }

    @Override
    public int getCount() {
        return this.datas.size();
    }

    @Override
    public Object getItem(int position) {
        return this.datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so a row's id changes when entries are inserted or
        // removed before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ctx = parent.getContext();
        ViewHolder vh;
        // A null convertView means no recycled row is available, so the layout is inflated and
        // findViewById runs once per row view rather than on every bind.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_dwawn_order, parent, false);
            vh.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            vh.tv_classify = (TextView) convertView.findViewById(R.id.tv_classify);
            vh.tv_brand = (TextView) convertView.findViewById(R.id.tv_brand);
            vh.tv_model = (TextView) convertView.findViewById(R.id.tv_model);
            vh.tv_account = (TextView) convertView.findViewById(R.id.tv_account);
            vh.tv_serial = (TextView) convertView.findViewById(R.id.tv_serial);
            vh.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            vh.line_p = (LinearLayout) convertView.findViewById(R.id.line_p);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Both branches set a colour because a recycled view keeps the colour of its previous row:
        // position 0 is white, 1 grey, 2 white again.
        if (position % 2 == 0) {
            vh.line_p.setBackgroundResource(R.color.main_white);
        } else {
            vh.line_p.setBackgroundResource(R.color.colo_grey);
        }


        final DrawnItem_Data.DataBean dataBean = datas.get(position);
        // Concatenating with an empty string turns the value into text; a null date shows as the
        // word null.
        vh.tv_date.setText("" + dataBean.getInvoiceDate());

        vh.tv_classify.setText(dataBean.getCode());

        vh.tv_brand.setText(dataBean.getName());

        vh.tv_model.setText("" + dataBean.getAmount());
        vh.tv_account.setText("" + dataBean.getTaxRate());

        // MyUtils.getInvoice_status maps the raw out status to the text shown in the status
        // column.
        vh.tv_status.setText(new MyUtils().getInvoice_status(dataBean.getOutStatus()));

        vh.tv_serial.setText("查看");
        // A new listener is set on every bind, replacing the old one, so a recycled row always
        // opens the bean for its current position.
        vh.tv_serial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ctx, BillDetailsActivity_.class);
                intent.putExtra("ID", "" + dataBean.getId());
                // This adapter sends type "1", while OutPutAdapter sends "0" for the same kind of
                // bean.
                intent.putExtra("type", "1");
                ctx.startActivity(intent);


            }
        });


        return convertView;
    }


    class ViewHolder {
        TextView tv_date, tv_classify, tv_brand, tv_model, tv_account, tv_serial, tv_status;
        LinearLayout line_p;
    }


}

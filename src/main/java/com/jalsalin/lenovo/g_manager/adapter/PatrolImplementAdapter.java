/*
 * Lists inspection records from PatrolDetailsList_Data.DataBean in item_inplement_order_ rows for
 * a ListView. A ViewHolder cached in each view's tag lets recycled rows skip findViewById. Each
 * row shows the formatted inspection time, a name, an inspection status text from MyUtils, and the
 * engineer's name and mobile number. Backgrounds alternate between white and shadow11, and the
 * rows have no click handling.
 */
package com.jalsalin.lenovo.g_manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.utils.MyUtils;
import com.jalsalin.lenovo.g_manager.model.PatrolDetailsList_Data;

import java.util.List;

public class PatrolImplementAdapter extends BaseAdapter {


    private Context ctx;
    /**
     * The caller's list is kept by reference and must not be null, because getCount calls size()
     * on it.
     */
    List<PatrolDetailsList_Data.DataBean> datas;


    public PatrolImplementAdapter(List<PatrolDetailsList_Data.DataBean> datas) {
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
        ctx = parent.getContext();
        ViewHolder vh;
        // The layout is inflated only when ListView offers no recycled view; otherwise the cached
        // holder is read back from the tag.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_inplement_order_, parent, false);
            vh.tv_classify = (TextView) convertView.findViewById(R.id.tv_classify);
            vh.tv_brand = (TextView) convertView.findViewById(R.id.tv_brand);
            vh.tv_model = (TextView) convertView.findViewById(R.id.tv_model);
            vh.tv_account = (TextView) convertView.findViewById(R.id.tv_account);
            vh.phone = (TextView) convertView.findViewById(R.id.phone);
            vh.line_p = (LinearLayout) convertView.findViewById(R.id.line_p);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Position 0 is white and 1 shadow11; both branches are needed because a reused row keeps
        // its old background.
        if (position % 2 == 0) {
            vh.line_p.setBackgroundResource(R.color.main_white);
        } else {
            vh.line_p.setBackgroundResource(R.color.shadow11);
        }

        final PatrolDetailsList_Data.DataBean dataBean = datas.get(position);
        // The inspect time is converted with Long.valueOf and formatted by MyUtils.gettime; the
        // view named tv_classify holds this time.
        vh.tv_classify.setText("" + new MyUtils().gettime(Long.valueOf(dataBean.getInspectTime())));
        vh.tv_brand.setText("" + dataBean.getName());
        // getInspectStatus maps the raw status to the text shown in the tv_model view.
        vh.tv_model.setText("" + new MyUtils().getInspectStatus(dataBean.getInspectStatus()));
        // A null engineer name or mobile number shows as an empty cell rather than the word null
        // produced by "" + null.
        if (dataBean.getInspectEngineerName() != null) {
            vh.tv_account.setText("" + dataBean.getInspectEngineerName());
        } else {
            vh.tv_account.setText("");
        }

        if (dataBean.getMobile() != null) {
            vh.phone.setText("" + dataBean.getMobile());

        } else {
            vh.phone.setText("");
        }


        return convertView;
    }

    class ViewHolder {

        TextView tv_classify, tv_brand, tv_model, tv_account, phone;

        LinearLayout line_p;

    }


}

/*
 * Lists stores in a ListView on alternating backgrounds, each row numbered from 1 and showing
 * contract code, name, phone, contact name and address. The list is passed to the constructor and
 * must not be null, because getCount calls size on it directly. getItem returns the store at a
 * position, and getItemId uses the position as the id. Views are recycled through a ViewHolder
 * kept in each row's tag.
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
import com.jalsalin.lenovo.g_manager.model.StoreList_Data;

import java.util.List;

public class StoreListAdapter extends BaseAdapter {
    List<StoreList_Data.DataBean> datas;
    private Context ctx;

    public StoreListAdapter(List<StoreList_Data.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The context is read from the parent on each bind, because only the data is passed in.
        ctx = viewGroup.getContext();
        ViewHolder vh = null;
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(ctx).inflate(R.layout.item_inplement_store, viewGroup, false);
            vh.tv_number = (TextView) view.findViewById(R.id.tv_number);
            vh.tv_ContractCode = (TextView) view.findViewById(R.id.tv_ContractCode);
            vh.tv_ContractName = (TextView) view.findViewById(R.id.tv_ContractName);
            vh.tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            vh.contact1Name = (TextView) view.findViewById(R.id.contact1Name);
            vh.address = (TextView) view.findViewById(R.id.address);
            vh.line_p = (LinearLayout) view.findViewById(R.id.line_p);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // Even positions get main_white and odd ones colo_grey. Both branches are needed so a
        // recycled row does not keep the other colour.
        if (position % 2 == 0) {
            vh.line_p.setBackgroundResource(R.color.main_white);
        } else {
            vh.line_p.setBackgroundResource(R.color.colo_grey);
        }
        StoreList_Data.DataBean dataBean = datas.get(position);
        // The shown number is one-based: position 0 displays "1".
        vh.tv_number.setText("" + (position + 1));
        vh.tv_ContractCode.setText("" + dataBean.getContractCode());
        vh.tv_ContractName.setText("" + dataBean.getName());
        vh.tv_phone.setText("" + dataBean.getPhone());
        // A null contact or address is shown as empty text, because concatenating null would
        // display the word "null". Setting the empty text also clears what a recycled row showed
        // before.
        if (dataBean.getContact1Name() != null) {
            vh.contact1Name.setText("" + dataBean.getContact1Name());
        } else {
            vh.contact1Name.setText("");
        }
        if (dataBean.getAddress() != null) {
            vh.address.setText("" + dataBean.getAddress());
        } else {
            vh.address.setText("");
        }

        return view;
    }

    class ViewHolder {
        TextView tv_number, tv_ContractCode, tv_ContractName, tv_phone,contact1Name,address;
        LinearLayout line_p;
    }
}

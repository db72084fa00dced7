/*
 * Renders the options of one inspection item from ItPatrolisDetails_Data, choosing per row between
 * a radio-style text, a check-style text, a free-text detail line and an image. Data arrives
 * through setPatrolLis rather than the constructor, and getCount reports zero until that has been
 * called. getView reads the type from the first entry and applies it to every row, so the list is
 * treated as sharing one type. For type 4 the image is loaded with Glide, and a tap opens
 * ImgDetialsActivity with the image URL.
 */
package com.jalsalin.lenovo.g_manager.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.model.ItPatrolisDetails_Data;
import com.jalsalin.lenovo.g_manager.order.ImgDetialsActivity;

import java.util.List;

public class PatrolLisItemAdapter extends BaseAdapter {

    List<ItPatrolisDetails_Data.DataBeanX.Object2Bean.DataBean> data;
    private Context context;

    /**
     * Stores the list by reference; nothing here notifies the ListView, so the caller does that
     * after setting new data.
     */
    public void setPatrolLis(List<ItPatrolisDetails_Data.DataBeanX.Object2Bean.DataBean> patrolLis) {
        data = patrolLis;

    }

    @Override
    public int getCount() {
        // Null data gives zero rows, so ListView does not call getView before setPatrolLis, and
        // data.get(0) below always has an entry whenever getView runs.
        return data == null ? 0 : data.size();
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
        // The context is kept in a field because the type 4 click listener and the drawable
        // lookups both use it.
        context = parent.getContext();
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_item_set_patrolis, parent, false);
            vh.text_redio = (TextView) convertView.findViewById(R.id.text_redio);
            vh.text_chat = (TextView) convertView.findViewById(R.id.text_chat);
            vh.text_text = (TextView) convertView.findViewById(R.id.text_text);

            vh.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }


        // Every row uses the type of entry 0, not its own: with entries of types "1" and "3", both
        // rows render as type 1.
        String type = data.get(0).getType();
        final ItPatrolisDetails_Data.DataBeanX.Object2Bean.DataBean dataBean = data.get(position);
        // Each type branch shows its own view and hides the other three, since a recycled row may
        // still show the views of an earlier binding.
        if (type.equals("1")) {
            vh.text_redio.setText("" + dataBean.getOptionValue());
            vh.text_redio.setVisibility(View.VISIBLE);
            vh.text_chat.setVisibility(View.GONE);
            vh.text_text.setVisibility(View.GONE);
            vh.image.setVisibility(View.GONE);

            // A resultType of "1" selects the xuanz_ drawable; any other value selects xuanz.
            if (dataBean.getResultType().equals("1")) {

                Drawable drawable = context.getResources().getDrawable(R.drawable.xuanz_);
                // setCompoundDrawables draws with the drawable's existing bounds, which start at
                // zero size, so they are set to its minimum width and height first or the icon
                // would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vh.text_redio.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.xuanz);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vh.text_redio.setCompoundDrawables(drawable, null, null, null);

            }
        }

        // This is the same logic as type 1, but it uses the text_chat view instead of text_redio.
        if (type.equals("2")) {
            vh.text_chat.setText("" + dataBean.getOptionValue());
            vh.text_chat.setVisibility(View.VISIBLE);
            vh.text_redio.setVisibility(View.GONE);
            vh.text_text.setVisibility(View.GONE);
            vh.image.setVisibility(View.GONE);
            if (dataBean.getResultType().equals("1")) {

                Drawable drawable = context.getResources().getDrawable(R.drawable.xuanz_);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vh.text_chat.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.xuanz);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vh.text_chat.setCompoundDrawables(drawable, null, null, null);

            }


        }

        if (type.equals("3")) {
            String optionResult = dataBean.getOptionResult();
            // A null result becomes empty so that the prefixed label never ends in the word null.
            if (optionResult == null) optionResult = "";
            vh.text_text.setText("详情：" + optionResult);
            vh.text_text.setVisibility(View.VISIBLE);
            vh.text_redio.setVisibility(View.GONE);
            vh.text_chat.setVisibility(View.GONE);
            vh.image.setVisibility(View.GONE);

        }


        // Type 4 hides all three text views, so only the image can be shown.
        if (type.equals("4")) {
            vh.text_redio.setVisibility(View.GONE);
            vh.text_chat.setVisibility(View.GONE);
            vh.text_text.setVisibility(View.GONE);
            // With no result the image is hidden; otherwise Glide loads the result string into the
            // view.
            if (dataBean.getOptionResult() == null) {
                vh.image.setVisibility(View.GONE);
            } else {
                vh.image.setVisibility(View.VISIBLE);
                Glide.with(context).load("" + dataBean.getOptionResult()).into(vh.image);
                // The listener reads the result again at click time and passes it as a String
                // under the "imgurl" key.
                vh.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ImgDetialsActivity.class);
                        intent.putExtra("imgurl", "" + dataBean.getOptionResult());
                        context.startActivity(intent);
                    }
                });
            }

        }


        // When the type is none of 1 to 4, no branch runs and the row is returned with whatever
        // text and visibility it last had.
        return convertView;
    }

    class ViewHolder {
        ImageView image;
        private TextView text_redio, text_chat, text_text;
    }
}

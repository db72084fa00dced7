// Stand-in for the bigkoo pickerview library: a two-level options picker shown in an AlertDialog with two Spinners.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private boolean outSideCancelable = true;
        private int bgColor = 0xFFFFFFFF;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) { this.title = title; return this; }
        public Builder setOutSideCancelable(boolean cancelable) { this.outSideCancelable = cancelable; return this; }
        public Builder setBgColor(int color) { this.bgColor = color; return this; }
        /**
         * From here down to setTitleColor each setter ignores its argument and returns the
         * builder, unlike the library's builder, which applies that color or text size to the
         * picker.
         */
        public Builder setDividerColor(int color) { return this; }
        public Builder setTextColorCenter(int color) { return this; }
        public Builder setContentTextSize(int size) { return this; }
        public Builder setTitleBgColor(int color) { return this; }
        public Builder setSubmitColor(int color) { return this; }
        public Builder setCancelColor(int color) { return this; }
        public Builder setTitleColor(int color) { return this; }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder b;
    private List<String> options1 = new ArrayList<>();
    private List<List<String>> options2 = new ArrayList<>();
    private LinearLayout content;
    private AlertDialog dialog;

    private OptionsPickerView(Builder builder) {
        this.b = builder;
    }

    public void setPicker(List<String> options1, List<List<String>> options2) {
        this.options1 = options1;
        this.options2 = options2;
    }

    public void show() {
        final Spinner first = new Spinner(b.context);
        final Spinner second = new Spinner(b.context);
        final int[] secondFor = {0};
        first.setAdapter(new ArrayAdapter<>(b.context, android.R.layout.simple_spinner_item, options1));
        second.setAdapter(new ArrayAdapter<>(b.context, android.R.layout.simple_spinner_item, level2(0)));
        first.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                secondFor[0] = position;
                second.setAdapter(new ArrayAdapter<>(b.context, android.R.layout.simple_spinner_item, level2(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        content = new LinearLayout(b.context);
        content.setBackgroundColor(b.bgColor);
        content.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        dialog = new AlertDialog.Builder(b.context).setTitle(b.title).setView(content)
                .setCancelable(b.outSideCancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        int p1 = Math.max(0, first.getSelectedItemPosition());
                        int p2 = secondFor[0] == p1 ? Math.max(0, second.getSelectedItemPosition()) : 0;
                        select(p1, level2(p1).isEmpty() ? -1 : p2);
                    }
                }).create();
        dialog.show();
    }

    private List<String> level2(int option1) {
        return option1 < options2.size() && options2.get(option1) != null ? options2.get(option1) : new ArrayList<String>();
    }

    /** Submits with this selection (options2 is -1 when the first option has no second level) and closes the dialog. */
    public void select(int option1, int option2) {
        if (dialog != null) {
            dialog.dismiss();
        }
        b.listener.onOptionsSelect(option1, option2, 0, content);
    }
}

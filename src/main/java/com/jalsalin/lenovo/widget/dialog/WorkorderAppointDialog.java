/*
 * Appointment dialog: the user picks a date and a 24-hour time. Either button reports to
 * orderFragment() with position(), and only confirming also passes the formatted time.
 */
package com.jalsalin.lenovo.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.jalsalin.lenovo.R;

import java.util.Locale;

/**
 * 预约框：选上门的日期和时间，确定后交出 "yyyy-MM-dd HH:mm"
 */
public class WorkorderAppointDialog extends WorkorderDialog {

    public static WorkorderAppointDialog newInstance(int style, int position) {
        return withArgs(new WorkorderAppointDialog(), style, position);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_workorder_appoint, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        final TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);
        // 24-hour mode keeps the hour in 0-23, matching HH in the formatted result.
        timePicker.setIs24HourView(true);
        return new AlertDialog.Builder(getActivity())
                .setTitle("预约上门时间")
                .setView(view)
                .setPositiveButton("预约", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months start at 0, hence the +1: month index 0, day 5, hour 9
                        // and minute 5 give "-01-05 09:05". A fixed locale keeps the digits ASCII
                        // whatever the device locale.
                        String selectTime = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d",
                                datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                        orderFragment().doAppointPositiveClick(position(), selectTime);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel passes only the position; no time is built.
                        orderFragment().doAppointNegativeClick(position());
                    }
                })
                .create();
    }
}

/*
 * Fragment that holds a daily and a monthly line chart as package-private fields, so a binding
 * class in the same package can assign them.
 */
package com.jalsalin.lenovo.g_manager.order.workorder;

import android.support.v4.app.Fragment;

import com.jalsalin.lenovo.widget.LineChart;
import com.jalsalin.lenovo.widget.LineChart_moth;

/**
 * 工单月趋势页：只有 MonthlyTrendFragment_ViewBinding 用到的两个图表
 */
public class MonthlyTrendFragment extends Fragment {
    LineChart_moth line_chart_day;
    LineChart line_chart_month;
}

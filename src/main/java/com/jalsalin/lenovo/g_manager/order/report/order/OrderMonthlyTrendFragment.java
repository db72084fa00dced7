/*
 * Draws two work-order trend charts for one contract: daily counts for the current month and
 * monthly counts for the current year. onCreateView binds the two charts and two titles, then
 * initView reads the contract code from the hosting WorksheetReportActivity. initData sets the
 * titles from the device calendar right away and posts the code. When the reply's status is "0",
 * each list of integers is turned into LineChartData points, and each chart receives its own list.
 * The two lists are fields reused across replies and are cleared before each refill, so points
 * never pile up.
 */
package com.jalsalin.lenovo.g_manager.order.report.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_clerk.utils.ToastUtils;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.model.LineChartData;
import com.jalsalin.lenovo.g_manager.model.OrderMothTrend_Data;
import com.jalsalin.lenovo.g_manager.order.report.WorksheetReportActivity;
import com.jalsalin.lenovo.widget.LineChart;
import com.jalsalin.lenovo.widget.LineChart_moth;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

public class OrderMonthlyTrendFragment extends Fragment {
    private View view;
    @BindView(R.id.line_chart_day)
    LineChart_moth line_chart_day;
    @BindView(R.id.line_chart_month)
    LineChart line_chart_month;
    @BindView(R.id.text_moth)
    TextView text_moth;
    @BindView(R.id.text_year)
    TextView text_year;
    /**
     * Holds the points for line_chart_day and is passed to the chart by reference, so later edits
     * change what the chart was given.
     */
    private List<LineChartData> dataList1 = new ArrayList<>();
    private List<LineChartData> dataList2 = new ArrayList<>();
    private String code;

    public OrderMonthlyTrendFragment() {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            view = inflater.inflate(R.layout.fragment_mothlytrend, container, false);
            // Binding must come before initView, because initData writes the two title views at
            // once.
            ButterKnife.bind(this,view);
            initView();
        return view;

    }

    private void initView() {
        code = ((WorksheetReportActivity)getActivity()).getCode();
        initData();
    }

    private void initData() {

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so 1 is added. Java evaluates left to right, so the int
        // sum is done before the text is joined: in March, 2+1 gives the title "3" followed by the
        // label.
        text_moth.setText(calendar.get(Calendar.MONTH)+1 + "月趋势图(by day)");
        text_year.setText(calendar.get(Calendar.YEAR) + "年趋势图(by month)");

            // The contract code is sent as given; unlike the other contract screens, no empty or
            // null check is made here.
            OkHttpUtils.post().url("http://www.app-server.example:8088/soms/api/getWorkorderStatistics").addParams("contractCode",code).build().execute(new GenericsCallback<OrderMothTrend_Data>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Skips the toast when the fragment is no longer attached to an activity.
                    if (getActivity() != null) {
                        ToastUtils.showToast(getActivity(), "系统异常");
                    }
                }
                @Override
                public void onResponse(OrderMothTrend_Data response, int id) {
                    if(response.getStatus().equals("0")){
                        List<Integer> workorderDay = response.getData().getWorkorderDay();
                        dataList1.clear();
                        // Labels are positions from 1, not values from the reply: a list [4, 0, 7]
                        // gives the points (1, 4), (2, 0), (3, 7).
                        for (int i = 0;i < workorderDay.size();i++){
                            LineChartData chartData1 = new LineChartData();
                            chartData1.setPoint(workorderDay.get(i));
                            chartData1.setItem(String.valueOf(i+1));
                            dataList1.add(chartData1);
                        }

                        // The chart gets the refilled list. An empty reply list gives it an empty
                        // list.
                        line_chart_day.setData(dataList1);

                        List<Integer> workorderMonth = response.getData().getWorkorderMonth();
                        dataList2.clear();
                        // Same mapping as the daily loop: position i becomes the label i+1, so
                        // index 0 is labeled month 1.
                        for (int i = 0;i < workorderMonth.size();i++){
                            LineChartData chartData2 = new LineChartData();
                            chartData2.setItem(String.valueOf(i + 1));
                            chartData2.setPoint(workorderMonth.get(i));
                            dataList2.add(chartData2);
                        }
                        line_chart_month.setData(dataList2);
                    }
                }
            });
    }
}

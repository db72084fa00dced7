/*
 * Draws two patrol trend charts for one plan and contract: counts by day and counts by month.
 * onCreateView binds the charts and titles, initView reads the plan id and contract code from the
 * hosting PatrolReportActivity, and initData sets the titles from the device calendar before
 * posting both values. When the reply's status is "0", the object list feeds the daily chart and
 * the object2 list feeds the monthly chart. Labels come from the reply itself, not from positions.
 * Both point lists are fields cleared before each refill.
 */
package com.jalsalin.lenovo.g_manager.order.report.patrol;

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
import com.jalsalin.lenovo.g_manager.model.PatrolMonthlyTrend_Data;
import com.jalsalin.lenovo.g_manager.order.report.PatrolReportActivity;
import com.jalsalin.lenovo.widget.LineChart;
import com.jalsalin.lenovo.widget.LineChart_moth;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

public class PatrolMonthlyTrendFragment extends Fragment {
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
     * Daily points handed to line_chart_day; the same list is reused and cleared on each reply.
     */
    private List<LineChartData> dataList1 = new ArrayList<>();
    /**
     * Monthly points handed to line_chart_month, reused the same way.
     */
    private List<LineChartData> dataList2 = new ArrayList<>();
    private String planId_;
    private String code1_;

    public PatrolMonthlyTrendFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mothlytrend, container, false);
        // Binding must come before initView, because initData writes the title views at once.
        ButterKnife.bind(this,view);
        initView();

        return view;

    }


    private void initView() {
        planId_ = ((PatrolReportActivity) getActivity()).getPlanId_();
        code1_ = ((PatrolReportActivity) getActivity()).getCode1_();
        initData();
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added. The int sum is worked out before the text
        // is joined, so December gives 11+1, shown as "12".
        text_moth.setText(calendar.get(Calendar.MONTH)+1 + "月趋势图(by day)");
        text_year.setText(calendar.get(Calendar.YEAR) + "年趋势图(by month)");

        // planId and contractCode go out as read from the activity, with no check for null or
        // empty.
        OkHttpUtils.post().url("http://www.app-server.example:8088/soms/api/jw/selectOrderStatistics").addParams("planId",planId_).addParams("contractCode",code1_).build().execute(new GenericsCallback<PatrolMonthlyTrend_Data>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Skips the toast when the fragment is no longer attached.
                if (getActivity() != null) {
                    ToastUtils.showToast(getActivity(), "系统异常");
                }
            }
            @Override
            public void onResponse(PatrolMonthlyTrend_Data response, int id) {
                if(response.getStatus().equals("0")){

                    // Both lists are read before either chart is updated.
                    List<PatrolMonthlyTrend_Data.DataBean.ObjectBean> object = response.getData().getObject();
                    List<PatrolMonthlyTrend_Data.DataBean.Object2Bean> object2 = response.getData().getObject2();
                    dataList1.clear();
                    // Each entry's own day string is its label and dayCount is its value, so gaps
                    // or any order in the reply carry straight into the chart.
                    for (int i = 0;i < object.size();i++){
                        LineChartData chartData1 = new LineChartData();
                        chartData1.setItem(object.get(i).getDay());
                        chartData1.setPoint(object.get(i).getDayCount());
                        dataList1.add(chartData1);
                    }
                    // The daily chart is set before the monthly list is rebuilt; the two series
                    // are independent.
                    line_chart_day.setData(dataList1);
                    dataList2.clear();
                    // Same mapping for months: getMonth is the label and getMonthCount is the
                    // value.
                    for (int i = 0;i < object2.size();i++){
                        LineChartData chartData2 = new LineChartData();
                        chartData2.setItem(object2.get(i).getMonth());
                        chartData2.setPoint(object2.get(i).getMonthCount());
                        dataList2.add(chartData2);
                    }
                    line_chart_month.setData(dataList2);
                }
            }
        });
    }

}

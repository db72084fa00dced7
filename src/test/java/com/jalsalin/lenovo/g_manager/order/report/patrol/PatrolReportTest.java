/*
 * A Robolectric test of the inspection-plan list and the plan report it opens, plus the case of an
 * empty contract code. It adds an HT002 plan with three tasks, two stamped now and one a year ago,
 * and opens the plans screen with HT002. It expects the new plan as the last row, clicks it, and
 * builds the started intent into PatrolReportActivity. Tabs 0 and 1 are each awaited until they
 * hold a header and two rows. The tab 2 charts must each sum to the two current tasks.
 */
package com.jalsalin.lenovo.g_manager.order.report.patrol;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalsalin.lenovo.Backend;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.model.LineChartData;
import com.jalsalin.lenovo.g_manager.order.report.PatrolReportActivity;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.jalsalin.lenovo.widget.LineChart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PatrolReportTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void aPlansReportShowsExecutingAndThisMonthsTasksWithEngineersAndTheTrends() {
        // A plan of HT002 only this test reads: today 已接单 (浦东) and 已关单 (观前街), a year ago today 已派单 (观前街).
        int plan = Store.nextId("inspectPlans");
        // The id from Store.nextId ties the tasks below to this plan alone.
        Store.add("inspectPlans", row("id", plan, "contractCode", "HT002", "title", "报表测试计划", "description", "每月巡检",
                "startTime", "2026-01-01", "endTime", "2026-12-31"));
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        // Two tasks get the current time and one is a year back; only the current two should land
        // in the day and month charts.
        task(plan, "MD003", "3", System.currentTimeMillis());
        task(plan, "MD004", "6", System.currentTimeMillis());
        task(plan, "MD004", "2", yearAgo.getTimeInMillis());

        RoutingInspectionActivity_ plans = open("HT002");
        ListView list = plans.findViewById(R.id.list_x);
        Backend.waitUntil(() -> list.getAdapter() != null);
        // The new plan is expected to be the list's last row.
        int last = list.getAdapter().getCount() - 1;
        View row = list.getAdapter().getView(last, null, list);
        assertEquals("任务名称：报表测试计划", text(row, R.id.order_name));
        // Three tasks over two distinct branches, MD003 and MD004, give the branch count of 2.
        assertEquals("门店数量 2", text(row, R.id.branchQuantity));
        assertEquals(33, ((ProgressBar) row.findViewById(R.id.pb_main_demo1)).getProgress());
        list.performItemClick(row, last, last);
        // Robolectric records the start without launching it, so the recorded intent, with
        // whatever extras the list sent, is built into the report here.
        PatrolReportActivity report = Robolectric.buildActivity(PatrolReportActivity.class, shadowOf(plans).getNextStartedActivity()).setup().get();

        // table() waits for exactly three rows: the header and two tasks.
        ListView executing = table(report, 0);
        assertEquals("联想浦东专卖店", text(executing, 1, R.id.tv_brand));
        assertEquals("已接单", text(executing, 1, R.id.tv_model));
        assertEquals("张工", text(executing, 1, R.id.tv_account));
        assertEquals("13800000004", text(executing, 1, R.id.phone));
        // Row 2 is the year-old task, so the executing table is not limited to this month.
        assertEquals("已派单", text(executing, 2, R.id.tv_model));
        // The month table drops the year-old task and keeps the closed one.
        ListView month = table(report, 1);
        assertEquals("已接单", text(month, 1, R.id.tv_model));
        assertEquals("已关单", text(month, 2, R.id.tv_model));

        View trend = page(report, 2);
        LineChart days = trend.findViewById(R.id.line_chart_day);
        LineChart months = trend.findViewById(R.id.line_chart_month);
        // Waits on the month chart only; the day chart is read straight after.
        Backend.waitUntil(() -> !months.getData().isEmpty());
        Calendar now = Calendar.getInstance();
        // One point per day of the current month, e.g. 31 in a 31-day month.
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), days.getData().size());
        // Both current tasks fall today. The index is day-of-month minus 1 because the points
        // start at day 1.
        assertEquals(2, days.getData().get(now.get(Calendar.DAY_OF_MONTH) - 1).getPoint());
        assertEquals(2, sum(days.getData()));
        assertEquals(12, months.getData().size());
        // Calendar.MONTH is 0-based, so it indexes the twelve monthly points directly.
        assertEquals(2, months.getData().get(now.get(Calendar.MONTH)).getPoint());
        // The year-old task falls in this same month of last year, and a sum of 2 shows it is not
        // counted.
        assertEquals(2, sum(months.getData()));
    }

    @Test
    public void anEmptyContractCodeShowsNoNetworkAndAsksNothing() {
        RoutingInspectionActivity_ plans = open("");
        assertEquals("无网络", ShadowToast.getTextOfLatestToast());
        // Checked right after setup without waiting; the adapter staying null shows no list was
        // loaded.
        assertNull(((ListView) plans.findViewById(R.id.list_x)).getAdapter());
    }

    /** Opens the plans as the dashboard's menu row 1 does. */
    private static RoutingInspectionActivity_ open(String code) {
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "uid", "3");
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "type", "6");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoutingInspectionActivity_.class).putExtra("code", code);
        return Robolectric.buildActivity(RoutingInspectionActivity_.class, intent).setup().get();
    }

    private static View page(PatrolReportActivity report, int index) {
        ViewPager pager = report.findViewById(R.id.vp_FindFragment_pager);
        // This report switches tabs through the pager itself, not through a TabLayout.
        pager.setCurrentItem(index);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The page's table once it holds the header and two rows. */
    private static ListView table(PatrolReportActivity report, int index) {
        ListView list = page(report, index).findViewById(R.id.lv_property);
        Backend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        return list;
    }

    private static String text(ListView list, int position, int id) {
        return text(list.getAdapter().getView(position, null, list), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int sum(List<LineChartData> points) {
        int sum = 0;
        for (LineChartData d : points) sum += d.getPoint();
        return sum;
    }

    private static void task(int plan, String branch, String status, long time) {
        // Every task names engineer id 1; row 1 of the executing table is expected to show that
        // engineer's name and phone.
        Store.add("patrolTasks", row("planId", plan, "branchCode", branch, "inspectEngineerId", 1,
                "inspectStatus", status, "inspectTime", time, "title", "报表测试任务", "percent", 0, "remark", ""));
    }

    private static JsonObject row(Object... keyValues) {
        // Arguments alternate key then value, as the calls above pass them.
        return new Gson().toJsonTree(StubServer.map(keyValues)).getAsJsonObject();
    }
}

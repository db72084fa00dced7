/*
 * A Robolectric test of the work-order report screen for contract HT002. It adds one order created
 * today with status 0 and one created a year ago with status 7, then checks the three tabs against
 * counts taken from Store. Tab 0 lists orders not in status 7, tab 1 lists this month's orders,
 * and tab 2 holds day and month line charts whose points must equal the per-day and per-month
 * counts. Tables have a header at position 0, hence the +1 on row counts.
 */
package com.jalsalin.lenovo.g_manager.order.report;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalsalin.lenovo.Backend;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.model.LineChartData;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.jalsalin.lenovo.widget.LineChart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WorksheetReportActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void reportShowsTheTablesAndTrendsCountedFromTheStore() {
        // Dates are taken relative to the day of the run, so the month table and both charts
        // always include the new order.
        LocalDate today = LocalDate.now();
        addOrder("GDR801", "0", today + " 08:00");
        // Created a year back, so no prefix built from today's year matches it; status 7 also
        // keeps it out of the executing table.
        addOrder("GDR802", "7", today.minusYears(1) + " 08:00");

        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "uid", "3");
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "type", "6");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorksheetReportActivity.class).putExtra("code", "HT002");
        WorksheetReportActivity report = Robolectric.buildActivity(WorksheetReportActivity.class, intent).setup().get();

        ListView executing = (ListView) page(report, 0).findViewById(R.id.lv_property);
        Backend.waitUntil(() -> executing.getAdapter() != null);
        // Every created text starts with "", so this is all of HT002's orders not in status 7,
        // plus the header.
        assertEquals(orders("", false).size() + 1, executing.getAdapter().getCount());
        View first = row(executing, today + " 08:00");
        assertEquals("联想观前街店", text(first, R.id.tv_brandp));
        assertEquals("待接单", text(first, R.id.tv_status));
        // The added order has no engineer, so the engineer text is empty.
        assertEquals("", text(first, R.id.text_gcs));

        ListView month = (ListView) page(report, 1).findViewById(R.id.lv_property);
        Backend.waitUntil(() -> month.getAdapter() != null);
        // substring(0, 7) of yyyy-MM-dd keeps yyyy-MM, so this counts this month's orders,
        // finished ones included.
        assertEquals(orders(today.toString().substring(0, 7), true).size() + 1, month.getAdapter().getCount());

        View trends = page(report, 2);
        LineChart days = trends.findViewById(R.id.line_chart_day);
        // Only the day chart is awaited; the month chart below is read without its own wait.
        Backend.waitUntil(() -> !days.getData().isEmpty());
        List<Integer> expected = new ArrayList<>();
        // One expected point per day of this month, e.g. 30 points in a 30-day month, each the
        // count of orders created that day.
        for (int d = 1; d <= today.lengthOfMonth(); d++) expected.add(orders(today.withDayOfMonth(d).toString(), true).size());
        assertEquals(expected, points(days));
        expected.clear();
        // One yyyy-MM prefix for each month of the current year, giving twelve points.
        for (int m = 1; m <= 12; m++) expected.add(orders(today.withDayOfMonth(1).withMonth(m).toString().substring(0, 7), true).size());
        assertEquals(expected, points(trends.findViewById(R.id.line_chart_month)));
        // getMonthValue has no leading zero, e.g. 3 rather than 03.
        assertEquals(today.getMonthValue() + "月趋势图(by day)", text(trends, R.id.text_moth));
    }

    /** An order of HT002 at MD004 with no engineer yet. */
    private static void addOrder(String code, String status, String created) {
        JsonObject w = new JsonObject();
        w.addProperty("code", code);
        w.addProperty("branchCode", "MD004");
        w.addProperty("contractCode", "HT002");
        w.addProperty("status", status);
        w.addProperty("createDatetime", created);
        w.addProperty("issueType", 9);
        Store.add("workorders", w);
    }

    /** HT002's orders created on the given prefix of yyyy-MM-dd, finished ones only when asked. */
    private static List<JsonObject> orders(String created, boolean withFinished) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : Store.where("workorders", "contractCode", "HT002")) {
            // startsWith lets one helper take a whole day, a month prefix or the empty prefix.
            if (w.get("createDatetime").getAsString().startsWith(created)
                    && (withFinished || !w.get("status").getAsString().equals("7"))) rows.add(w);
        }
        return rows;
    }

    /**
     * Unlike the page helper in the work-order list test, this one does not wait; callers wait on
     * their own list or chart.
     */
    private static View page(WorksheetReportActivity report, int tab) {
        ((TabLayout) report.findViewById(R.id.tabs)).getTabAt(tab).select();
        ViewPager pager = report.findViewById(R.id.vp_FindFragment_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** The table row created at the given time. */
    private static View row(ListView list, String created) {
        // Starts past the header, and the first row whose date matches is returned.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text(row, R.id.tv_date).equals(created)) return row;
        }
        throw new AssertionError("no row created at " + created);
    }

    private static List<Integer> points(LineChart chart) {
        List<Integer> points = new ArrayList<>();
        for (LineChartData d : chart.getData()) points.add(d.getPoint());
        return points;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}

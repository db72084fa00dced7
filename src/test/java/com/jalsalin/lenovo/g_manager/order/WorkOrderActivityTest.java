/*
 * Robolectric tests for the work-order list screen and the order detail screen, run against
 * Backend and against Store rows that the tests add or read. Each test saves uid and type in
 * shared preferences, opens a screen with a contract code extra, and picks a tab's page through
 * the TabLayout and the pager adapter. Rows arrive only after the screen has opened, so the tests
 * wait for a list adapter to appear or be replaced before asserting. Expected counts are worked
 * out from Store, not written as fixed numbers, with one extra row for the list's header.
 * Filtering uses the drawer's status grid, date spinner and text fields, then a click on the
 * confirm button.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalsalin.lenovo.Backend;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkOrderActivityTest {

    /**
     * Runs once for the class, and nothing here removes the rows a test adds to Store. That is why
     * the expectations below are counted from Store rather than fixed.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void filteredListOpensAnOrdersTimelineWhoseStepImageOpensTheViewer() {
        // The added step reuses this order's signUrl as its image, so the viewer's extra at the
        // end can be matched against the same value.
        JsonObject order = Store.find("workorders", "code", "GD0006");
        JsonObject step = new JsonObject();
        step.addProperty("workorderCode", "GD0006");
        step.addProperty("operate", "回访");
        step.addProperty("content", "读卡器使用正常");
        step.addProperty("operateTime", "2026-12-03 10:00");
        step.addProperty("img", order.get("signUrl").getAsString());
        // Added before any screen opens, so the detail timeline built later includes it; the test
        // expects it to be the timeline's last entry.
        Store.add("workorder_steps", step);

        WorkOrderActivity screen = open("HT001");
        // Tab 0; page() has already waited for this page's first list.
        View page = page(screen, 0);
        ListView list = page.findViewById(R.id.lv_property);
        Backend.waitUntil(() -> list.getAdapter() != null);
        // The first tab holds HT001's orders whose status is one of these ids, plus the header at
        // position 0. For example, 7 matching orders give 8 rows.
        assertEquals(orders("HT001", "0,1,2,3,4,5,6,10").size() + 1, list.getAdapter().getCount());

        // A bound click before the filter controls are used; click() idles the looper so this
        // click is not swallowed.
        click(page, R.id.text_change);
        tapStatus(page, 6);
        Spinner dates = page.findViewById(R.id.Spinner01);
        Backend.waitUntil(() -> dates.getAdapter() != null);
        // Item 0 is a prompt rather than a date, so choose() matches items by text, not by index.
        assertEquals("请选择时间", dates.getAdapter().getItem(0));
        choose(dates, "2026-12-01");
        type(page, R.id.edit_cityName, "南京");
        type(page, R.id.edit_keyWords, "门禁");
        // Kept so the reload can be detected: confirming replaces the adapter, and a different
        // instance means the filtered rows have arrived.
        ListAdapter before = list.getAdapter();
        click(page, R.id.text_ok);
        Backend.waitUntil(() -> list.getAdapter() != before);
        // The header plus exactly one order, which row 1 then shows as GD0006.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("GD0006", text(row, R.id.tv_classify));
        assertEquals("待结单", text(row, R.id.tv_model));
        assertEquals("张工", text(row, R.id.tv_account));

        row.findViewById(R.id.tv_serial).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("GD0006", next.getStringExtra("workorderId"));
        // Robolectric records started activities but does not launch them, so the recorded intent
        // is built into a new detail activity here.
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        ListView timeline = detail.findViewById(R.id.lv_programme);
        Backend.waitUntil(() -> timeline.getAdapter() != null);
        assertEquals("联想新街口店", text(detail.getWindow().getDecorView(), R.id.branch_name));
        // The cast to int drops any fraction of the rating before it is compared with 5.
        assertEquals(5, (int) ((RatingBar) detail.findViewById(R.id.ratingbar)).getRating());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_sign).getVisibility());
        // Counted from Store after the extra step was added. The timeline has one row per step and
        // no header, unlike the order list.
        int steps = Store.where("workorder_steps", "workorderCode", "GD0006").size();
        assertEquals(steps, timeline.getAdapter().getCount());

        // Index steps - 1 is the step added at the start, assuming Store and the timeline both
        // keep insertion order.
        View last = timeline.getAdapter().getView(steps - 1, null, timeline);
        assertEquals("回访", text(last, R.id.text_status));
        ListView images = last.findViewById(R.id.my_grid);
        // Clicking the first image's view starts the viewer; its intent must name
        // ImgDetialsActivity and carry the URL as imgurl.
        images.getAdapter().getView(0, null, images).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImgDetialsActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(order.get("signUrl").getAsString(), viewer.getStringExtra("imgurl"));
    }

    @Test
    public void anOrderNotYetSignedShowsItsDetailsWithoutTheSignature() {
        // Opens the detail directly, with the same workorderId extra a list row sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("workorderId", "GD0001");
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        ListView timeline = detail.findViewById(R.id.lv_programme);
        Backend.waitUntil(() -> timeline.getAdapter() != null);
        assertEquals(Store.where("workorder_steps", "workorderCode", "GD0001").size(), timeline.getAdapter().getCount());
        // Both hidden and gone pass; only VISIBLE fails.
        assertTrue(detail.findViewById(R.id.ll_sign).getVisibility() != View.VISIBLE);
    }

    @Test
    public void allOrdersKeepFinishedOnesStatusesCombineAndAResetShowsAllAgain() {
        // A status-7 order added for HT002, so the second tab's filtered count and its codes can
        // be checked for it.
        JsonObject done = new JsonObject();
        done.addProperty("code", "GDF901");
        done.addProperty("branchCode", "MD004");
        done.addProperty("contractCode", "HT002");
        done.addProperty("status", "7");
        done.addProperty("createDatetime", "2026-11-20 10:00");
        Store.add("workorders", done);

        WorkOrderActivity screen = open("HT002");
        View all = page(screen, 1);
        // Ticking grid positions 0 and 7 is expected to give HT002's orders with status 0 or 7,
        // plus the header. The two ticks must combine rather than the second replacing the first.
        assertEquals(orders("HT002", "0,7").size() + 1, filter(all, 0, 7));
        assertTrue(codes(all).contains("GDF901"));

        // Reset clears the ticks, so confirming lists every HT002 order whatever its status, plus
        // the header.
        click(all, R.id.text_reset);
        assertEquals(Store.where("workorders", "contractCode", "HT002").size() + 1, reload(all, R.id.text_ok));
    }

    /**
     * uid and type are saved before the activity is built, so they are in place when setup() runs
     * its create and resume.
     */
    private static WorkOrderActivity open(String code) {
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "uid", "3");
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "type", "6");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderActivity.class).putExtra("code", code);
        return Robolectric.buildActivity(WorkOrderActivity.class, intent).setup().get();
    }

    /** The tab's page, once its first list has arrived. */
    private static View page(WorkOrderActivity screen, int tab) {
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(tab).select();
        ViewPager pager = screen.findViewById(R.id.vp_FindFragment_pager);
        // The fragment is taken from the pager adapter's getItem. Its view is non-null only
        // because the tab has just been selected and the pager has created that page.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        Backend.waitUntil(() -> ((ListView) page.findViewById(R.id.lv_property)).getAdapter() != null);
        return page;
    }

    /** Ticks the statuses in the drawer and confirms; returns the rows shown (with the header). */
    private static int filter(View page, int... statuses) {
        // Each tap toggles one grid position; reload() then confirms and waits for the new
        // adapter.
        for (int s : statuses) tapStatus(page, s);
        return reload(page, R.id.text_ok);
    }

    /**
     * Returns the row count, header included, once the button has replaced the adapter. If the
     * click leaves the same adapter in place, the wait never ends.
     */
    private static int reload(View page, int button) {
        ListView list = page.findViewById(R.id.lv_property);
        ListAdapter before = list.getAdapter();
        click(page, button);
        Backend.waitUntil(() -> list.getAdapter() != before);
        return list.getAdapter().getCount();
    }

    private static List<String> codes(View page) {
        ListView list = page.findViewById(R.id.lv_property);
        List<String> codes = new ArrayList<>();
        // Starts at 1 to skip the header row.
        for (int i = 1; i < list.getAdapter().getCount(); i++) codes.add(text(list.getAdapter().getView(i, null, list), R.id.tv_classify));
        return codes;
    }

    /** The contract's orders whose status is one of the given ids. */
    private static List<JsonObject> orders(String contract, String statuses) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : Store.where("workorders", "contractCode", contract)) {
            // The comma list is split on every call and compared as whole strings. For example,
            // "0,7" matches "0" and "7", and "10" never matches "1".
            if (Arrays.asList(statuses.split(",")).contains(w.get("status").getAsString())) rows.add(w);
        }
        return rows;
    }

    private static void tapStatus(View page, int position) {
        GridView grid = page.findViewById(R.id.grid_zt);
        // Passes the item's own view, with the position as both position and id, so the grid's
        // item-click listener gets what a tap would give it.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private static void choose(Spinner spinner, String day) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // There is no break, so when a text appears twice the last match is selected. When the
            // text is absent, the selection stays unchanged.
            if (spinner.getAdapter().getItem(i).equals(day)) spinner.setSelection(i);
        }
        // Idling runs the spinner's selection callback before the next field is typed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /** A bound click; the looper runs after it so the next bound click is not ignored. */
    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}

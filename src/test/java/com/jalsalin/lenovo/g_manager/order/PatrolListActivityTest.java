/*
 * Seeds an inspection plan with five tasks and one photo answer into the stub store, then drives
 * the patrol task list. It covers the executing and all tabs, the all tab's filter panel (status
 * grid, time spinner, city box), one task's detail whose photo opens the image viewer, and the
 * executing tab's time spinner and keyword search. A direct adapter test covers row reuse.
 * openPlan reaches the list as the dashboard's menu does. tab, rows and selectTime reach into the
 * pager's fragments, while task, row and day build the store rows and their times.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalsalin.lenovo.Backend;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.adapter.PatrolLisItemAdapter;
import com.jalsalin.lenovo.g_manager.model.ItPatrolisDetails_Data;
import com.jalsalin.lenovo.g_manager.order.patrol_list.detail.PatrolLisDetailsActivity;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PatrolListActivityTest {

    /** 2025-03-03, -04, -05 (the tasks' inspection days). */
    private static final long D1 = day(3), D2 = day(4), D3 = day(5);
    /**
     * Kept so the filtered row's tv_classify and the seeded answer's taskId can be matched to task
     * b.
     */
    private static int taskB;

    /**
     * A plan of HT002 that only this test reads: executing tasks a (浦东, 已接单, D1) and b (观前街, 已完成, D2, with
     * a photo answer); c (观前街, 未开始, D2), d (浦东, 已结算, D2) and e (观前街, 已结算, D3).
     */
    @BeforeClass
    public static void startBackend() {
        // The backend must be running before Store is written to.
        Backend.start();
        // The plan's id is taken before it is added, so the plan row and its tasks carry the same
        // id.
        int plan = Store.nextId("inspectPlans");
        Store.add("inspectPlans", row("id", plan, "contractCode", "HT002", "title", "列表测试计划", "description", "",
                "startTime", "2025-03-01", "endTime", "2025-03-31"));
        // Store.add returns the stored object with its assigned id, which the answer below uses as
        // its planItemId.
        JsonObject item = Store.add("planItems", row("planId", plan, "title", "门头照片", "type", "4", "description", ""));
        // Following the Javadoc, status "3" is 已接单, "5" 已完成, "1" 未开始 and "7" 已结算.
        task(plan, "MD003", "3", D1);
        taskB = task(plan, "MD004", "5", D2);
        task(plan, "MD004", "1", D2);
        task(plan, "MD003", "7", D2);
        task(plan, "MD004", "7", D3);
        // Links task b's answer to the photo item, with the photo URL as its optionResult.
        Store.add("patrolAnswers", row("taskId", taskB, "planItemId", item.get("id").getAsInt(), "uid", 1,
                "optionResult", "http://photo-host.example:8088/soms/files/door.png", "time", D2));
    }

    @Test
    public void aPlansTasksExecutingAndAllFilteredThenOneTasksAnswersWithItsPhoto() {
        PatrolListActivity tasks = openPlan();
        // The executing tab holds tasks a and b; subtracting 1 drops the header.
        assertEquals(2, rows(tab(tasks, 0), 2).getCount() - 1);
        View all = tab(tasks, 1);
        ListView list = rows(all, 5);

        all.findViewById(R.id.text_change).performClick();
        // Runs the pending main-thread work, so the opened filter panel is ready before its grid
        // is clicked.
        shadowOf(getMainLooper()).idle();
        AbsListView status = all.findViewById(R.id.grid_zt);
        // Passing the row view built for each position makes the click look like a tap on that
        // cell.
        status.performItemClick(status.getAdapter().getView(4, null, status), 4, 4); // 已完成
        status.performItemClick(status.getAdapter().getView(6, null, status), 6, 6); // 已结算
        // With the two statuses, D2's day and 苏州 as filters, only b is left. c fails on its
        // status, d is in 浦东, e is on D3, and a fails all three.
        selectTime(all, "2025-03-04");
        ((EditText) all.findViewById(R.id.edit_cityName)).setText("苏州");
        shadowOf(getMainLooper()).idle();
        all.findViewById(R.id.text_ok).performClick();
        // Header plus one task.
        Backend.waitUntil(() -> list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(1, null, list);
        // Concatenating with "" turns the numeric id into the text the row shows.
        assertEquals("" + taskB, text(row, R.id.tv_classify));
        assertEquals("联想观前街店", text(row, R.id.tv_brand));
        assertEquals("已完成", text(row, R.id.tv_model));
        assertEquals("张工", text(row, R.id.tv_account));

        row.findViewById(R.id.tv_serial).performClick();
        Intent next = shadowOf(tasks).getNextStartedActivity();
        PatrolLisDetailsActivity detail = Robolectric.buildActivity(PatrolLisDetailsActivity.class, next).setup().get();
        ListView answers = detail.findViewById(R.id.listForScroll_task);
        Backend.waitUntil(() -> answers.getAdapter() != null);
        assertEquals("列表测试计划", text(detail.getWindow().getDecorView(), R.id.text_planTitle));
        assertEquals("HT002：联想门店巡检项目", text(detail.getWindow().getDecorView(), R.id.contractName));
        // The detail shows task b's inspectTime as D2's day.
        assertEquals("2025-03-04", text(detail.getWindow().getDecorView(), R.id.inspectTime));
        View answer = answers.getAdapter().getView(0, null, answers);
        // The title is numbered from 1, then 、, then the plan item's title.
        assertEquals("1、门头照片", text(answer, R.id.text_title));
        ListView photo = answer.findViewById(R.id.list_item);
        // The answer's inner photo list has one cell. Tapping its image must start the viewer with
        // the answer's optionResult as imgurl.
        photo.getAdapter().getView(0, null, photo).findViewById(R.id.image).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImgDetialsActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://photo-host.example:8088/soms/files/door.png", viewer.getStringExtra("imgurl"));
    }

    /** A row bound for a photo answer with no result, then reused for one with a photo, then for a text answer. */
    @Test
    public void aReusedAnswerRowShowsTheViewItsAnswerTypeNeeds() {
        // The adapter is tested outside any activity, with a bare ListView as parent.
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        PatrolLisItemAdapter answers = new PatrolLisItemAdapter();
        answers.setPatrolLis(answers("[{type:'4'},{type:'4',optionResult:'http://photo-host.example:8088/soms/files/door.png'}]"));
        View row = answers.getView(0, null, parent);
        // The assertions read row, the view passed back in, so they hold only if the adapter binds
        // into the convertView it is given.
        answers.getView(1, row, parent);
        assertEquals(View.VISIBLE, row.findViewById(R.id.image).getVisibility());

        // Type "3" is a text answer, so the same reused row must now show text_text.
        answers.setPatrolLis(answers("[{type:'3',optionResult:'门头整洁'}]"));
        answers.getView(0, row, parent);
        assertEquals(View.VISIBLE, row.findViewById(R.id.text_text).getVisibility());
    }

    @Test
    public void theExecutingTabOffersAndSearchesOnlyExecutingTasks() {
        View executing = tab(openPlan(), 0);
        ListView list = rows(executing, 2);
        Spinner times = executing.findViewById(R.id.Spinner01);
        Backend.waitUntil(() -> times.getAdapter() != null);
        // The spinner holds the prompt plus one entry for each distinct day among the executing
        // tasks: a's D1 and b's D2 make 3 entries.
        assertEquals(3, times.getAdapter().getCount());
        assertEquals("请选择时间", times.getAdapter().getItem(0));
        assertEquals("2025-03-04", times.getAdapter().getItem(2));

        ((EditText) executing.findViewById(R.id.edit_keyWords)).setText("浦东");
        executing.findViewById(R.id.text_keyWords).performClick();
        Backend.waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("已接单", text(list.getAdapter().getView(1, null, list), R.id.tv_model));
    }

    /** Opens the plans as the dashboard's menu row 3 does and taps this test's plan (the contract's newest). */
    private static PatrolListActivity openPlan() {
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "uid", "3");
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "type", "6");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoutingInspectionActivity.class).putExtra("code", "HT002");
        RoutingInspectionActivity plans = Robolectric.buildActivity(RoutingInspectionActivity.class, intent).setup().get();
        ListView list = plans.findViewById(R.id.list_x);
        Backend.waitUntil(() -> list.getAdapter() != null);
        // Position and id are both the last index, and the row view is passed as the clicked view.
        int last = list.getAdapter().getCount() - 1;
        list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
        // Builds the task list from the intent the plan tap started.
        return Robolectric.buildActivity(PatrolListActivity.class, shadowOf(plans).getNextStartedActivity()).setup().get();
    }

    private static View tab(PatrolListActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_FindFragment_pager);
        // Switches the pager to that tab before its fragment's view is read.
        pager.setCurrentItem(index);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The tab's task list once it holds the header and count rows. */
    private static ListView rows(View tab, int count) {
        ListView list = tab.findViewById(R.id.lv_property);
        // The count includes the header row, so the wait is for count + 1.
        Backend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count + 1);
        return list;
    }

    private static void selectTime(View tab, String time) {
        Spinner spinner = tab.findViewById(R.id.Spinner01);
        Backend.waitUntil(() -> spinner.getAdapter() != null);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Scans every entry and selects each match, so the last match wins; with no match the
            // selection stays as it was.
            if (time.equals(spinner.getAdapter().getItem(i))) spinner.setSelection(i);
        }
    }

    private static List<ItPatrolisDetails_Data.DataBeanX.Object2Bean.DataBean> answers(String json) {
        // Gson accepts the single-quoted JSON and parses it into an array of answer beans, then
        // into a list.
        return Arrays.asList(new Gson().fromJson(json, ItPatrolisDetails_Data.DataBeanX.Object2Bean.DataBean[].class));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int task(int plan, String branch, String status, long time) {
        // Every task uses engineer 1, percent 0 and an empty remark; the returned value is the id
        // the store assigned.
        return Store.add("patrolTasks", row("planId", plan, "branchCode", branch, "inspectEngineerId", 1,
                "inspectStatus", status, "inspectTime", time, "title", "列表测试任务", "percent", 0, "remark", ""))
                .get("id").getAsInt();
    }

    private static long day(int day) {
        Calendar c = Calendar.getInstance();
        // Year, month, day, hour, minute and second are fixed in the default time zone. The
        // millisecond field is not reset, so it keeps the current instant's millisecond.
        c.set(2025, Calendar.MARCH, day, 10, 0, 0);
        return c.getTimeInMillis();
    }

    private static JsonObject row(Object... keyValues) {
        // The arguments alternate key and value. StubServer.map builds the map, and Gson turns it
        // into the JsonObject that Store.add takes.
        return new Gson().toJsonTree(StubServer.map(keyValues)).getAsJsonObject();
    }
}

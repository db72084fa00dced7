/*
 * Tests the patrol task detail screen of branch MD001 and its four ViewPager tabs: task
 * information, answered detail, store and assets. Helpers log in by writing uid and role type to
 * shared preferences and build the screen with branch_code and id_code extras. They switch tabs
 * and pick the matching fragment, and read list rows through the adapter. The engineer test steps
 * a task through its statuses, answers each item on PatrolTaskActivity and hands result 88 back,
 * then checks the clerk's read-only view of the same task. The last test compares which role gets
 * the arrival step.
 */
package com.jalsalin.lenovo.g_clerk.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalsalin.lenovo.Backend;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.g_.PatrolTaskActivity;
import com.jalsalin.lenovo.g_manager.order.patrol_list.detail.PropertyFragment_;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PtrolDetailsActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** Opens a task of branch MD001 as the lists do, logged in as uid with role type. */
    static PtrolDetailsActivity open(String uid, String type, String taskId) {
        Context app = RuntimeEnvironment.getApplication();
        SharePreferencesUtils.put(app, "uid", uid);
        SharePreferencesUtils.put(app, "type", type);
        // id_code selects the task; every test here uses branch MD001.
        Intent intent = new Intent(app, PtrolDetailsActivity.class).putExtra("branch_code", "MD001").putExtra("id_code", taskId);
        return Robolectric.buildActivity(PtrolDetailsActivity.class, intent).setup().get();
    }

    static <F extends Fragment> F tab(PtrolDetailsActivity activity, int index, Class<F> type) {
        ((ViewPager) activity.findViewById(R.id.vp_FindFragment_pager)).setCurrentItem(index);
        // Idling lets the pager create the fragment for the new page before the fragment manager
        // is searched.
        shadowOf(getMainLooper()).idle();
        // The first fragment of the requested class is returned, which is the tab just shown while
        // each tab has its own class. An AssertionError follows if none is found.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View row(AbsListView list, int position) {
        // Builds a fresh, unattached row from the adapter instead of reading laid-out children, so
        // rows below the window can be read too.
        return list.getAdapter().getView(position, null, list);
    }

    static void waitForStatus(View info, String status) {
        // Status text arrives with the server answer, so every status check waits instead of
        // asserting at once.
        Backend.waitUntil(() -> text(info, R.id.text_status).equals(status));
    }

    @Test
    public void aTasksFourTabsShowItsInformationDetailStoreAndAssets() {
        // Task 1 is opened by the clerk, uid 2 with role type 5.
        PtrolDetailsActivity activity = open("2", "5", "1");

        View info = tab(activity, 0, PtrolInformationFragment.class).getView();
        waitForStatus(info, "已上门");
        assertEquals("任务门店：联想徐汇体验店", text(info, R.id.text_brand));
        assertEquals("所属计划：2024年6月门店巡检", text(info, R.id.text_thePlan));
        // Progress is read straight from the bar once the status shows, so it reflects the loaded
        // task.
        assertEquals(50, ((ProgressBar) info.findViewById(R.id.pb_main_demo1)).getProgress());
        ListView items = (ListView) info.findViewById(R.id.list_ptrol);
        // Four items: row 0 shows done and row 1 not done.
        assertEquals(4, items.getAdapter().getCount());
        assertEquals("已完成", text(row(items, 0), R.id.text_status));
        assertEquals("未完成", text(row(items, 1), R.id.text_status));

        View detail = tab(activity, 1, PtrolDInformationFragment.class).getView();
        Backend.waitUntil(() -> text(detail, R.id.text_planTitle).length() > 0);
        assertEquals("HT001：联想门店维保项目一期", text(detail, R.id.contractName));
        assertEquals("张工", text(detail, R.id.inspectEngineerName));
        ListView answered = (ListView) detail.findViewById(R.id.listForScroll_task);
        // Two answered items are listed. Each row nests its own list_item list of chosen answers,
        // read through that inner adapter.
        assertEquals(2, answered.getAdapter().getCount());
        View first = row(answered, 0);
        assertEquals("1、门店卫生", text(first, R.id.text_title));
        assertEquals("整洁", text(row((ListView) first.findViewById(R.id.list_item), 0), R.id.text_redio));

        View store = tab(activity, 2, StoreInformationFragment.class).getView();
        Backend.waitUntil(() -> text(store, R.id.text_store_name).length() > 0);
        assertEquals("门店名称：联想徐汇体验店", text(store, R.id.text_store_name));
        assertEquals("门店地址：上海市徐汇区漕溪北路88号", text(store, R.id.text_address));

        // The assets tab is PropertyFragment_; its list gets an adapter only once data arrives,
        // hence the null check before counting.
        View assets = tab(activity, 3, PropertyFragment_.class).getView();
        ListView list = (ListView) assets.findViewById(R.id.list_property);
        Backend.waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("演示电脑 × 4", text(row(list, 0), R.id.text_name));
    }

    @Test
    public void theEngineerWorksATaskItemByItemAndTheClerkSeesItReadOnly() throws Exception {
        // Engineer login, uid 1 with role type 4, opens task 2, which starts out dispatched.
        PtrolDetailsActivity activity = open("1", "4", "2");
        PtrolInformationFragment fragment = tab(activity, 0, PtrolInformationFragment.class);
        View info = fragment.getView();
        waitForStatus(info, "已派单");

        // Each tap on text_setstatus moves the task one step. The first accepts it; the second
        // asks for confirmation in a dialog before marking arrival.
        info.findViewById(R.id.text_setstatus).performClick();
        waitForStatus(info, "已接单");
        assertEquals("上门", text(info, R.id.text_setstatus));
        info.findViewById(R.id.text_setstatus).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStatus(info, "已上门");

        ListView items = (ListView) info.findViewById(R.id.list_ptrol);
        // 1 single choice: 一般
        PatrolTaskActivity task = openItem(activity, items, 0);
        ListView options = (ListView) task.findViewById(R.id.listView);
        Backend.waitUntil(() -> options.getAdapter() != null);
        // Chooses option 1. performItemClick needs a row view, which is built from the adapter.
        options.performItemClick(row(options, 1), 1, 1);
        submit(activity, task);
        // 2 multiple choice: 演示电脑, 电视屏
        task = openItem(activity, items, 1);
        ListView choices = (ListView) task.findViewById(R.id.listView);
        Backend.waitUntil(() -> choices.getAdapter() != null);
        // Two separate clicks choose options 0 and 2, leaving option 1 unchosen.
        choices.performItemClick(row(choices, 0), 0, 0);
        choices.performItemClick(row(choices, 2), 2, 2);
        submit(activity, task);
        // 3 text
        task = openItem(activity, items, 2);
        EditText edit = (EditText) task.findViewById(R.id.edit_issueDetailed);
        // The hint is set once the item has loaded, so its presence marks the screen as ready for
        // typing.
        Backend.waitUntil(() -> edit.getHint() != null);
        edit.setText("门头灯箱破损");
        submit(activity, task);
        // 4 photo from the gallery, uploaded
        task = openItem(activity, items, 3);
        TextView des = (TextView) task.findViewById(R.id.text_des);
        Backend.waitUntil(() -> des.length() > 0);
        AbsListView grid = (AbsListView) task.findViewById(R.id.gv_iden);
        // Grid position 0 is the add tile. Its dialog's item 1 is the gallery, which must start
        // ACTION_GET_CONTENT for a result.
        grid.performItemClick(row(grid, 0), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(task).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(task.getCacheDir(), "door.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The reply carries the file's Uri, and the grid's first item becomes that path.
        shadowOf(task).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(photo.getPath(), grid.getAdapter().getItem(0));
        submit(activity, task);

        // With all four items submitted, the task reads complete and the bar reaches 100.
        waitForStatus(info, "已完成");
        assertEquals(100, ((ProgressBar) info.findViewById(R.id.pb_main_demo1)).getProgress());
        assertEquals("已完成", text(row(items, 3), R.id.text_status));
        ((EditText) info.findViewById(R.id.edit_issueDetailed)).setText("门店整体良好");
        // Sending the remark finishes the screen and shows the success toast.
        info.findViewById(R.id.text_submit).performClick();
        Backend.waitUntil(activity::isFinishing);
        assertEquals("提交备注成功", ShadowToast.getTextOfLatestToast());

        // The same task opened by the clerk must show the saved remark without allowing edits.
        PtrolDetailsActivity clerk = open("2", "5", "2");
        View seen = tab(clerk, 0, PtrolInformationFragment.class).getView();
        waitForStatus(seen, "已完成");
        EditText remark = (EditText) seen.findViewById(R.id.edit_issueDetailed);
        assertEquals("门店整体良好", remark.getText().toString());
        // A null key listener means the remark field takes no typing.
        assertNull(remark.getKeyListener());
        assertEquals(View.GONE, seen.findViewById(R.id.text_submit).getVisibility());
        ListView seenItems = (ListView) seen.findViewById(R.id.list_ptrol);
        // Recorded starts are cleared first, so a null after the tap proves the clerk's tap
        // started nothing.
        shadowOf(clerk).clearNextStartedActivities();
        seenItems.performItemClick(row(seenItems, 0), 0, 0);
        assertNull(shadowOf(clerk).getNextStartedActivity());
        View detail = tab(clerk, 1, PtrolDInformationFragment.class).getView();
        ListView answered = (ListView) detail.findViewById(R.id.listForScroll_task);
        Backend.waitUntil(() -> answered.getAdapter() != null);
        // The detail tab now lists all four answered items.
        assertEquals(4, answered.getAdapter().getCount());
    }

    @Test
    public void onlyTheEngineerGetsTheArrivalStepOfAnAcceptedTask() {
        // Task 3 is already accepted. The engineer gets text_setstatus with the arrival label,
        // while the clerk gets neither it nor text_submit.
        View engineer = tab(open("1", "4", "3"), 0, PtrolInformationFragment.class).getView();
        waitForStatus(engineer, "已接单");
        assertEquals(View.VISIBLE, engineer.findViewById(R.id.text_setstatus).getVisibility());
        assertEquals("上门", text(engineer, R.id.text_setstatus));

        View clerk = tab(open("2", "5", "3"), 0, PtrolInformationFragment.class).getView();
        waitForStatus(clerk, "已接单");
        assertEquals(View.GONE, clerk.findViewById(R.id.text_setstatus).getVisibility());
        assertEquals(View.GONE, clerk.findViewById(R.id.text_submit).getVisibility());
    }

    /** Taps an item as the engineer does and opens the item screen it starts. */
    private static PatrolTaskActivity openItem(PtrolDetailsActivity activity, ListView items, int position) {
        items.performItemClick(row(items, position), position, position);
        // The item screen is started for a result. Robolectric only records it, so the screen is
        // built from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(PatrolTaskActivity.class, intent).setup().get();
    }

    /** Submits the item, waits for its result 88 and hands it back to the task screen, which reloads. */
    private static void submit(PtrolDetailsActivity activity, PatrolTaskActivity task) {
        task.findViewById(R.id.text_submit).performClick();
        Backend.waitUntil(task::isFinishing);
        // The item screen must finish with result code 88 after a successful submit.
        assertEquals(88, shadowOf(task).getResultCode());
        // The result is delivered with the item screen's own intent so it matches the earlier
        // request; the details screen then reloads its items.
        shadowOf(activity).receiveResult(task.getIntent(), 88, null);
    }
}

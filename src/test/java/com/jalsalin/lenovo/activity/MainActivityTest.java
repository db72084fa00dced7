/*
 * Exercises the engineer home screen end to end against StubServer: the work-order list with its
 * filter popup and pull-to-refresh, the accept, appoint, arrive and resolve steps driven through
 * the dialog fragments, the header and messages screen, session expiry, and destruction before
 * answers arrive. The public helpers openHome, next, row and openRow are reused by other test
 * classes to reach deeper screens. Every wait goes through Backend.waitUntil, because list
 * contents and button labels change only after server answers are delivered on the main looper.
 */
package com.jalsalin.lenovo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jalsalin.lenovo.Backend;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.business.common.LoginActivity;
import com.jalsalin.lenovo.activity.business.tasklist.TaskDetailActivity;
import com.jalsalin.lenovo.activity.business.tasklist.WorkorderMsgActivity;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The engineer's home as the log-in leaves it (uid "1", type "4"). */
    public static MainActivity openHome() {
        return openHome("1");
    }

    /**
     * The session is written into shared preferences before the activity is built, because the
     * home reads it from there; uid 1 and type 4 are the values the log-in test stores for the
     * engineer account.
     */
    private static MainActivity openHome(String uid) {
        Context app = RuntimeEnvironment.getApplication();
        SharePreferencesUtils.put(app, "uid", uid);
        SharePreferencesUtils.put(app, "type", "4");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen the activity started last, opened as the program opens it. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the recorded intent, so calling it again for the same
        // start returns a later intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The home's work-order row of that order, once the list shows it. */
    public static View row(MainActivity home, String code) {
        ListView list = (ListView) home.findViewById(R.id.list_order);
        // The row appears only after the list answer arrives. find looks only at attached child
        // views, so an order scrolled off screen is never found and the wait times out.
        Backend.waitUntil(() -> find(list, code) != null);
        return find(list, code);
    }

    /** Taps the work-order row of that order. */
    public static void openRow(MainActivity home, String code) {
        ListView list = (ListView) home.findViewById(R.id.list_order);
        View row = row(home, code);
        // performItemClick needs the row's adapter position, which getPositionForView supplies
        // from the view itself.
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    private static View find(ListView list, String code) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (code.equals(text(list.getChildAt(i), R.id.tv_task_no))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the row's step button, which must offer that step, and returns the dialog it opens. */
    private static AlertDialog step(MainActivity home, String code, String step, String dialogTag) {
        // The single bt_task_receive button carries the row's next step, so checking its label
        // before tapping proves the order is in the expected state.
        TextView button = (TextView) row(home, code).findViewById(R.id.bt_task_receive);
        assertEquals(step, button.getText().toString());
        button.performClick();
        // Idling lets the fragment transaction commit so the dialog fragment can be found by its
        // tag; a null tag is for steps that open no dialog, such as 解决, which only shows a toast.
        shadowOf(Looper.getMainLooper()).idle();
        return dialogTag == null ? null
                : (AlertDialog) ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(dialogTag)).getDialog();
    }

    private static boolean rowOffers(MainActivity home, String code, String step) {
        View row = find((ListView) home.findViewById(R.id.list_order), code);
        // The null check lets this be polled while the row may not be attached yet.
        return row != null && step.equals(text(row, R.id.bt_task_receive));
    }

    @Test
    public void listsTheOrdersWithTheirDistanceFiltersRefreshesAndOpensOne() throws Exception {
        MainActivity home = openHome();
        ListView list = (ListView) home.findViewById(R.id.list_order);
        // 门店 MD003 在定位点（上海市中心）以东约 4.2 公里
        assertEquals("4km", text(row(home, "GD0003"), R.id.tv_task_distance));
        ListView patrol = (ListView) home.findViewById(R.id.list_xj);
        // Waiting for the patrol list's adapter makes the visibility check run after its answer
        // has been handled, not before.
        Backend.waitUntil(() -> patrol.getAdapter() != null);
        assertEquals(View.GONE, patrol.getVisibility());

        home.findViewById(R.id.text_orderc).performClick();
        // The filter opens a PopupWindow; Robolectric's latest popup gives its content view, so
        // the visit filter can be tapped.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_task_visit).performClick();
        // GD0007 leaving the list shows the filtered answer has been applied; every remaining row
        // must then offer 上门.
        Backend.waitUntil(() -> find(list, "GD0007") == null);
        assertNotNull(find(list, "GD0003"));
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("上门", text(list.getChildAt(i), R.id.bt_task_receive));
        }

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) home.findViewById(R.id.refreshLayout_o);
        // The listener is read by reflection from the private mListener field, so onRefresh can be
        // called directly, standing in for a pull without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // idleFor advances looper time by one second so delayed posts from the refresh run; GD0007
        // showing again means the refresh reloaded the unfiltered list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(home, "GD0007");

        openRow(home, "GD0003");
        // The detail intent must carry both the order code and its store code, which
        // TaskDetailActivityTest supplies by hand.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("GD0003", detail.getStringExtra("workorder_code"));
        assertEquals("MD003", detail.getStringExtra("branch_code"));
    }

    @Test
    public void acceptsAppointsAndArrivesFromTheListThenGivesTheFeedbackOnTheDetail() {
        MainActivity home = openHome();

        // Accepting moves the row from 接单 to 预约; the progress dialog shown during the request must
        // already be dismissed by then.
        step(home, "GD0001", "接单", "workorder_receive").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitUntil(() -> rowOffers(home, "GD0001", "预约"));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertFalse(loading.isShowing());

        AlertDialog appoint = step(home, "GD0001", "预约", "workorder_appoint");
        ((DatePicker) appoint.findViewById(R.id.date_picker)).updateDate(2026, 11, 20);
        TimePicker time = (TimePicker) appoint.findViewById(R.id.time_picker);
        time.setCurrentHour(14);
        time.setCurrentMinute(30);
        appoint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitUntil(() -> rowOffers(home, "GD0001", "上门"));
        // The visit time is rendered as date, space, hour:minute, then 上门, as in 2026-12-20
        // 14:30上门.
        assertEquals("2026-12-20 14:30上门", text(row(home, "GD0001"), R.id.tv_task_visit_time));

        step(home, "GD0001", "上门", "workorder_home").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitUntil(() -> rowOffers(home, "GD0001", "解决"));
        // From the list, 解决 opens no dialog; it only asks by toast for the feedback to be given on
        // the detail screen, hence the null tag.
        step(home, "GD0001", "解决", null);
        assertTrue(ShadowToast.showedToast("请在工单详情页面进行问题反馈"));

        openRow(home, "GD0001");
        TaskDetailActivity detail = next(home, TaskDetailActivity.class);
        View feedback = detail.findViewById(R.id.ll_feedback);
        // The feedback form appears once the detail answer arrives; a successful submit hides it
        // again and the status line changes to 待评价.
        Backend.waitUntil(() -> feedback.getVisibility() == View.VISIBLE);
        ((EditText) detail.findViewById(R.id.edit_solution)).setText("更换电源适配器");
        detail.findViewById(R.id.text_submit).performClick();
        Backend.waitUntil(() -> feedback.getVisibility() == View.GONE);
        assertTrue(text(detail.getWindow().getDecorView(), R.id.text_info).contains("状态：待评价"));
    }

    @Test
    public void theHeaderShowsTheBannerAndCityAndTheBellOpensTheMessages() {
        MainActivity home = openHome();
        Banner banner = (Banner) home.findViewById(R.id.banner_home_page01);
        // The banner counts as loaded when it holds one child per row of the banner_ads table in
        // the Store.
        Backend.waitUntil(() -> banner.getChildCount() == Store.table("banner_ads").size());
        assertEquals("上海市", text(home.getWindow().getDecorView(), R.id.text_city));
        assertFalse(home.getSupportActionBar().isShowing());

        home.findViewById(R.id.iv_task_notification).performClick();
        WorkorderMsgActivity messages = next(home, WorkorderMsgActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.list_msg);
        Backend.waitUntil(() -> list.getAdapter() != null);
        boolean found = false;
        // Adapter items are matched by the start of their toString, so this check depends on how
        // the message model renders itself.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            found |= list.getAdapter().getItem(i).toString().startsWith("新工单 GD0007 待接单：收银软件升级失败");
        }
        assertTrue(found);
    }

    @Test
    public void aSessionTheServerDoesNotKnowGoesBackToLogIn() {
        // The server does not know uid 999, so the home's first request is rejected; the home then
        // clears uid, shows 登录已失效 and opens LoginActivity.
        MainActivity home = openHome("999");
        Backend.waitUntil(home::isFinishing);

        assertTrue(ShadowToast.showedToast("登录已失效"));
        assertEquals("", SharePreferencesUtils.get(home, "uid", "x"));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHomeLeftBeforeItsAnswersArriveTakesThemWithoutCrashing() {
        Context app = RuntimeEnvironment.getApplication();
        SharePreferencesUtils.put(app, "uid", "1");
        SharePreferencesUtils.put(app, "type", "4");
        synchronized (Store.class) { // the stand-in answers only once the home is gone
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        long end = System.currentTimeMillis() + 2000;
        // Two seconds of looper idling give the late answers time to be delivered; the test passes
        // if handling none of them throws.
        Backend.waitUntil(() -> System.currentTimeMillis() > end);
    }
}

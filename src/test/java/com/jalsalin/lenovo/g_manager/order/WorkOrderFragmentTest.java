/*
 * Robolectric tests for the manager's home screen, built with uid and type saved in shared
 * preferences and backed by Backend and Store. They cover the header and counters of the default
 * contract, switching contracts from the drawer list, and the dialog shown to a user with no
 * contract. They also cover a contract answer that arrives after the home is destroyed, and check
 * that each menu row and counter link starts its screen with the chosen contract as the code
 * extra. Counters are compared as strings with Store's work-order totals.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalin.lenovo.Backend;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.business.common.LoginActivity;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.GenericsCallback;
import com.jalsalin.lenovo.g_manager.g_base.http_utils.JsonGenericsSerializator;
import com.jalsalin.lenovo.g_manager.main.ManagerActivity;
import com.jalsalin.lenovo.g_manager.model.ProjectList_Data;
import com.jalsalin.lenovo.g_manager.order.report.WorksheetReportActivity;
import com.jalsalin.lenovo.g_manager.order.report.patrol.RoutingInspectionActivity_;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Call;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M1: the manager's dashboard: the user, the contracts drawer, the chosen contract's counters, the menu. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void headerThenAContractChosenInTheDrawerShowsItsCounters() {
        ManagerActivity home = openHome("3", "6");
        // Only the title is awaited; the user texts right after it are read without waiting, so
        // they must be set by the time the title is.
        Backend.waitUntil(() -> text(home, R.id.text_titleName).equals("联想门店维保项目一期"));
        assertEquals("用户名：13800000006", text(home, R.id.text_name));
        assertEquals("职 位：经理", text(home, R.id.text_role));
        // The request counter is compared with HT001's Store total as text. For example, 3 orders
        // give "3".
        Backend.waitUntil(() -> text(home, R.id.request).equals(orders("HT001")));
        assertEquals("2", text(home, R.id.text_store));
        assertEquals("2", text(home, R.id.text_province));
        assertEquals("2", text(home, R.id.text_city));
        // The loaded contract's code is saved under contractCode; the drawer choice below
        // overwrites it.
        assertEquals("HT001", SharePreferencesUtils.get(home, "contractCode", ""));

        home.findViewById(R.id.text_table_right).performClick();
        ListView contracts = home.findViewById(R.id.list_table_right);
        assertEquals(2, contracts.getAdapter().getCount());
        // A null view with position and id 1 picks the second contract. The title and the saved
        // code change at once, but the counter changes only after a new answer arrives.
        contracts.performItemClick(null, 1, 1);
        assertEquals("联想门店巡检项目", text(home, R.id.text_titleName));
        assertEquals("HT002", SharePreferencesUtils.get(home, "contractCode", ""));
        Backend.waitUntil(() -> text(home, R.id.request).equals(orders("HT002")));
        // Only the percent suffix is checked, because the value depends on Store's rows.
        assertTrue(text(home, R.id.percent_complete_come).endsWith("%"));
    }

    @Test
    public void aManagerWithoutAContractIsSentBackToLogIn() {
        // The test name expects uid 5 to have no contract, so a dialog appears instead of the
        // counters.
        ManagerActivity home = openHome("5", "6");
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void theContractsArrivingAfterTheHomeWasLeftAreDropped() {
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "uid", "3");
        // The whole lifecycle runs down to destroy at once, so the home's contract request is
        // still unanswered when the home is gone.
        Robolectric.buildActivity(ManagerActivity.class).create().start().resume().pause().stop().destroy();
        // The same request sent after the home's own; once its answer is in, so is the home's.
        boolean[] answered = {false};
        // onError is empty, so only a real response ends the wait. The test has no assertion and
        // passes as long as nothing throws while the home's late answer is handled.
        OkHttpUtils.post().url("http://api.example:8088/soms/api/ji/getContractByUser").addParams("userId", "3").build()
                .execute(new GenericsCallback<ProjectList_Data>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(ProjectList_Data response, int id) {
                        answered[0] = true;
                    }
                });
        Backend.waitUntil(() -> answered[0]);
    }

    @Test
    public void menuRowsAndCountersOpenTheirScreensWithTheContract() {
        // The assertions in assertOpened expect this home to load HT002.
        ManagerActivity home = openHome("4", "7");
        Backend.waitUntil(() -> text(home, R.id.text_titleName).equals("联想门店巡检项目"));
        ListView menu = home.findViewById(R.id.list_order);
        // The order matches menu positions 0 to 4. RoutingInspectionActivity_ and
        // RoutingInspectionActivity are separate classes.
        Class<?>[] rows = {WorksheetReportActivity.class, RoutingInspectionActivity_.class, WorkOrderActivity.class,
                RoutingInspectionActivity.class, BillActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Checked after each click because getNextStartedActivity pops one intent. A row that
            // starts nothing leaves next null and fails.
            menu.performItemClick(null, i, i);
            assertOpened(home, rows[i]);
        }
        int[] links = {R.id.line_to_meet, R.id.line_to_province, R.id.line_to_city};
        Class<?>[] screens = {MapMeetActivity.class, ProvinceListActivity.class, CityListActivity.class};
        for (int i = 0; i < links.length; i++) {
            home.findViewById(links[i]).performClick();
            // Each counter link is idled after its click, before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertOpened(home, screens[i]);
        }
    }

    /** The manager's home as the log-in leaves it. */
    private static ManagerActivity openHome(String uid, String type) {
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "uid", uid);
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "type", type);
        return Robolectric.buildActivity(ManagerActivity.class).setup().get();
    }

    private static void assertOpened(ManagerActivity home, Class<?> screen) {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals("HT002", next.getStringExtra("code"));
    }

    /** The contract's work orders in the stand-in's store now. */
    private static String orders(String contractCode) {
        // Returned as text so it compares directly with a counter's text.
        return String.valueOf(Store.where("workorders", "contractCode", contractCode).size());
    }

    private static String text(ManagerActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}

/*
 * Drives the clerk screens (role type 5) under Robolectric against data held in Store: the home's
 * work-order list with its filter popup and pull-to-refresh, the detail and project screens it
 * opens, profile editing, feedback, and repair requests with photos. Helpers write uid and type to
 * shared preferences, build each screen from the intent the app started, and read row codes and
 * texts. Results are checked both on screen and in Store. Answers arrive later, so tests wait with
 * Backend.waitUntil, and the @After drain keeps click debouncing from reaching the next test.
 */
package com.jalsalin.lenovo.g_clerk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalsalin.lenovo.Backend;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.business.tasklist.TaskDetailActivity;
import com.jalsalin.lenovo.activity.business.tasklist.TaskInformationActivity;
import com.jalsalin.lenovo.g_clerk.ui.mine.ClerkSetActivity;
import com.jalsalin.lenovo.g_clerk.ui.mine.FeedBackActivity;
import com.jalsalin.lenovo.g_clerk.ui.mine.RepairActivity;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;
import com.zhy.http.okhttp.request.RequestCall;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClerkActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** Lets a last click's debouncing end (ButterKnife re-enables clicks from the main looper). */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The clerk's home as the log-in leaves it (uid "2", type "5"). */
    private static ClerkActivity openHome(String uid) {
        Context app = RuntimeEnvironment.getApplication();
        // Both preferences are written before setup(), so they are present while the home is
        // created.
        SharePreferencesUtils.put(app, "uid", uid);
        SharePreferencesUtils.put(app, "type", "5");
        return Robolectric.buildActivity(ClerkActivity.class).setup().get();
    }

    /** Taps a way out of the home and opens the screen it starts. */
    private static <T extends Activity> T open(ClerkActivity home, int button, Class<T> screen) {
        home.findViewById(button).performClick();
        // getNextStartedActivity hands back the intent the tap just started; checking its class
        // name proves the button leads to the expected screen.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Robolectric only records the start, so the screen is built here from that same intent so
        // that it receives the extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View parent, int id) {
        // The id must name a TextView inside parent, or the cast or the null lookup throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The codes the work-order list shows. */
    private static List<String> codes(ListView list) {
        List<String> codes = new ArrayList<>();
        // Only rows currently laid out as children are read, so a list longer than the window
        // yields just the visible codes.
        for (int i = 0; i < list.getChildCount(); i++) codes.add(text(list.getChildAt(i), R.id.tv_task_no));
        return codes;
    }

    /** The codes of branch MD001's orders in the store, newest first, of one status or all (null). */
    private static List<String> storeCodes(String status) {
        List<JsonObject> orders = Store.where("workorders", "branchCode", "MD001");
        // Sorts by createDatetime compared as strings, greatest first. This matches time order
        // while all values share one fixed format; for example, an order created later has the
        // greater string and comes first.
        orders.sort((a, b) -> b.get("createDatetime").getAsString().compareTo(a.get("createDatetime").getAsString()));
        List<String> codes = new ArrayList<>();
        for (JsonObject w : orders) {
            // A null status keeps every order. Otherwise only exact string matches are kept, so
            // "0" gives the orders the filtered list should show.
            if (status == null || status.equals(w.get("status").getAsString())) codes.add(w.get("code").getAsString());
        }
        return codes;
    }

    private static View row(ListView list, String code) {
        // Waits until the row is laid out, then looks the code up again, since the list may have
        // rebuilt its children while waiting.
        Backend.waitUntil(() -> codes(list).contains(code));
        return list.getChildAt(codes(list).indexOf(code));
    }

    /** Opens a settings popup by tapping the field, types the value and confirms; waits until the screen shows it. */
    private static void edit(ClerkSetActivity set, int field, String value, String shown) {
        set.findViewById(field).performClick();
        // The latest popup recorded on the application is the one the tap just opened, so this
        // must directly follow that tap.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.edit_issueResume)).setText(value);
        // text_qd confirms the popup.
        popup.findViewById(R.id.text_qd).performClick();
        // The screen is compared with shown rather than value, so a caller can expect a different
        // display than what was typed. The wait covers the save round trip.
        Backend.waitUntil(() -> text(set.getWindow().getDecorView(), field).equals(shown));
    }

    /** Taps the add tile, chooses the gallery and picks a new small picture from the cache folder. */
    private static File pickPhoto(RepairActivity repair, String name) throws Exception {
        AbsListView grid = (AbsListView) repair.findViewById(R.id.gv_iden);
        // Position 0 of the grid acts as the add tile; clicking it opens the source choice dialog.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The gallery entry (list item 1) starts an activity for result. Its intent is kept so the
        // reply can be matched to that request.
        Intent pick = shadowOf(repair).getNextStartedActivityForResult().intent;
        File photo = new File(repair.getCacheDir(), name);
        // A tiny file is written into the cache folder so the upload has a real file to read.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The reply is delivered as RESULT_OK with the file's Uri, as a gallery would return it.
        shadowOf(repair).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return photo;
    }

    @Test
    public void theStoresOrdersFilterRefreshAndOpenTheirDetailAndProject() throws Exception {
        ClerkActivity home = openHome("2");
        assertFalse(home.getSupportActionBar().isShowing());
        ListView list = (ListView) home.findViewById(R.id.list_order);
        // The list is filled later and must equal every MD001 order in the store, newest first.
        Backend.waitUntil(() -> codes(list).equals(storeCodes(null)));
        assertTrue(codes(list).contains("GD0004"));

        // The order-class popup's tv_task_receive entry narrows the list to status "0".
        home.findViewById(R.id.text_orderc).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_task_receive).performClick();
        // GD0004 disappearing shows the filtered answer has arrived, which means GD0004's status
        // is not "0". Only after that is the whole list compared.
        Backend.waitUntil(() -> !codes(list).contains("GD0004"));
        assertEquals(storeCodes("0"), codes(list));

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) home.findViewById(R.id.refreshLayout_o);
        // SwipeRefreshLayout gives no public way to fire its listener, so the private mListener
        // field is read by reflection and called the way a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Idling a second of main-looper time lets delayed refresh work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // GD0004 coming back shows the refresh no longer applies the status "0" filter.
        View gd4 = row(list, "GD0004");

        // Tapping the row starts the detail screen with the order code and branch code as extras.
        list.performItemClick(gd4, list.getPositionForView(gd4), 0);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("GD0004", detail.getStringExtra("workorder_code"));
        assertEquals("MD001", detail.getStringExtra("branch_code"));
        TaskDetailActivity shown = Robolectric.buildActivity(TaskDetailActivity.class, detail).setup().get();
        // text_info fills later. ll_feedback is checked only once the status line shows, so the
        // check sees the loaded state.
        Backend.waitUntil(() -> text(shown.getWindow().getDecorView(), R.id.text_info).contains("状态：待解决"));
        assertEquals(View.GONE, shown.findViewById(R.id.ll_feedback).getVisibility());

        // The row's logo starts the project screen with the order's contract code, HT001, under
        // the same workorder_code extra.
        gd4.findViewById(R.id.iv_task_logo).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("HT001", intent.getStringExtra("workorder_code"));
        TaskInformationActivity project = Robolectric.buildActivity(TaskInformationActivity.class, intent).setup().get();
        View info = project.findViewById(R.id.text_project);
        // The test waits for any text and then checks only the opening of the summary, which lists
        // the contract code and the store, province and city counts.
        Backend.waitUntil(() -> ((TextView) info).length() > 0);
        assertTrue(((TextView) info).getText().toString().startsWith("合同编号：HT001\n门店数：2\n覆盖省份：2    城市：2"));
    }

    @Test
    public void theProfileIsShownAndEditedFieldByFieldTheCityThroughThePicker() {
        ClerkActivity home = openHome("2");
        ClerkSetActivity set = open(home, R.id.text_clerk_set, ClerkSetActivity.class);
        View root = set.getWindow().getDecorView();
        // Waiting for text_city gives the profile load time to finish before name and mobile are
        // read.
        Backend.waitUntil(() -> text(root, R.id.text_city).equals("上海市"));
        assertEquals("李店员", text(root, R.id.text_name));
        assertEquals("13800000005", text(root, R.id.text_moble));

        edit(set, R.id.text_name, "李小店", "李小店");
        set.findViewById(R.id.text_sex).performClick();
        View sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // text_sex_ picks the second option before confirming; the screen then shows "女" and the
        // store keeps sex "0", as asserted below.
        sex.findViewById(R.id.text_sex_).performClick();
        sex.findViewById(R.id.text_qd).performClick();
        Backend.waitUntil(() -> text(root, R.id.text_sex).equals("女"));
        edit(set, R.id.text_moble, "13900001111", "13900001111");
        edit(set, R.id.text_qq, "123456789", "123456789");
        edit(set, R.id.text_email, "li@example.com", "li@example.com");
        // the picker's first column: 江苏省, whose first city is 南京市
        set.findViewById(R.id.text_city).performClick();
        // The city picker is an AlertDialog whose custom view holds the spinner columns inside its
        // first child.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup columns = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((Spinner) columns.getChildAt(0)).setSelection(1);
        // Column 0 is set to index 1 and confirmed. The screen is then expected to show the first
        // city of that entry, and the store a new cityId.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.waitUntil(() -> text(root, R.id.text_city).equals("南京市"));

        JsonObject user = Store.find("users", "id", "2");
        // All six stored values are joined with spaces so one assertion reports every saved field
        // at once.
        assertEquals("李小店 0 13900001111 123456789 li@example.com 320100",
                String.join(" ", new String[]{user.get("name").getAsString(), user.get("sex").getAsString(),
                        user.get("mobile").getAsString(), user.get("qq").getAsString(),
                        user.get("email").getAsString(), user.get("cityId").getAsString()}));
    }

    @Test
    public void feedbackIsSentWithItsKind() {
        FeedBackActivity feedback = open(openHome("2"), R.id.text_feedback, FeedBackActivity.class);
        feedback.findViewById(R.id.rl_type).performClick();
        // The rl_ts entry of the type popup sets the kind; the label is checked before sending.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_ts).performClick();
        assertEquals("投诉", text(feedback.getWindow().getDecorView(), R.id.text_type));
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("店员的投诉");
        // Idling lets the previous click's debounce end so the send tap is handled.
        shadowOf(Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.text_gos).performClick();
        Backend.waitUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<String> kept = new ArrayList<>();
        // Every feedback for uid 2 is collected as "type content", since the store may already
        // hold others. The new entry must be among them with type 67.
        for (JsonObject f : Store.where("feedback", "uid", "2")) {
            kept.add(f.get("type").getAsString() + " " + f.get("content").getAsString());
        }
        assertTrue(kept.contains("67 店员的投诉"));
    }

    @Test
    public void aRepairRequestWithAPhotoAppearsInTheStoresList() throws Exception {
        ClerkActivity home = openHome("2");
        RepairActivity repair = open(home, R.id.text_repair, RepairActivity.class);
        View root = repair.getWindow().getDecorView();
        // The shop name arrives later; non-empty text marks the screen as loaded.
        Backend.waitUntil(() -> text(root, R.id.text_shop).length() > 0);
        assertEquals("联想徐汇体验店", text(root, R.id.text_shop));
        Spinner types = (Spinner) repair.findViewById(R.id.Spinner01);
        types.setSelection(1); // 软件问题
        // A short idle lets the spinner's selection be handled before the text fields are filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((EditText) repair.findViewById(R.id.edit_issueResume)).setText("门店 Wi-Fi 断线");
        ((EditText) repair.findViewById(R.id.edit_issueDetailed)).setText("每隔十分钟断一次");
        File photo = pickPhoto(repair, "wifi.png");
        // The adapter's first item becomes the picked file's path.
        assertEquals(photo.getPath(), ((AbsListView) repair.findViewById(R.id.gv_iden)).getAdapter().getItem(0));
        ((EditText) repair.findViewById(R.id.edit_phone)).setText("13900002222");
        repair.findViewById(R.id.text_goset).performClick();
        // A successful submit finishes the screen and shows the success toast.
        Backend.waitUntil(repair::isFinishing);
        assertEquals("提交数据成功！！", ShadowToast.getTextOfLatestToast());

        // The new order is found by its summary. Branch, status, issueType, engineerId and phone
        // are joined into one string for a single comparison.
        JsonObject order = Store.find("workorders", "issueResume", "门店 Wi-Fi 断线");
        assertEquals("MD001 0 10 1 13900002222", order.get("branchCode").getAsString() + " " + order.get("status").getAsString() + " "
                + order.get("issueType").getAsString() + " " + order.get("engineerId").getAsString() + " "
                + order.get("repairPhone").getAsString());
        // Only the .png ending is checked; the rest of the stored URL is not fixed by the test.
        assertTrue(order.get("photoUrl").getAsString().endsWith(".png"));
        // A fresh home is opened so its list is loaded after the order exists.
        ListView list = (ListView) openHome("2").findViewById(R.id.list_order);
        View row = row(list, order.get("code").getAsString());
        // Spinner selection 1 appears in the row as its type name, next to the typed summary.
        assertEquals("软件问题", text(row, R.id.tv_task_class));
        assertEquals("门店 Wi-Fi 断线", text(row, R.id.tv_task_description));
    }

    @Test
    public void theProfileRefusesAnEmptyFieldAndABadPhoneNumber() {
        ClerkSetActivity set = open(openHome("2"), R.id.text_clerk_set, ClerkSetActivity.class);
        // String.valueOf on the JSON element keeps the stored mobile in one comparable form,
        // whatever its JSON type.
        String mobile = String.valueOf(Store.find("users", "id", "2").get("mobile"));
        set.findViewById(R.id.text_name).performClick();
        // Confirming the name popup without typing anything brings up the empty-value toast.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text_qd).performClick();
        assertEquals("数据不能为空", ShadowToast.getTextOfLatestToast());

        // Draining the looper lets the last click's debounce end; otherwise the next tap could be
        // ignored.
        shadowOf(Looper.getMainLooper()).idle();
        set.findViewById(R.id.text_moble).performClick();
        View phone = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) phone.findViewById(R.id.edit_issueResume)).setText("1234");
        phone.findViewById(R.id.text_qd).performClick();
        // A four-digit number is refused as a phone number, and the stored mobile must be
        // unchanged.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(mobile, String.valueOf(Store.find("users", "id", "2").get("mobile")));
    }

    @Test
    public void feedbackNeedsAKindAndContent() {
        FeedBackActivity feedback = open(openHome("2"), R.id.text_feedback, FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("没有选类型");
        feedback.findViewById(R.id.text_gos).performClick();
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.rl_type).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_jy).performClick();
        ((EditText) feedback.findViewById(R.id.edit_content)).setText(" ");
        shadowOf(Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.text_gos).performClick();
        assertEquals("请输入意见内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void aRepairNeedsASummaryAndAPhoneAndAnApprovedClerk() {
        // A clerk of branch MD001 with approved "0" is added to the store; its generated id is
        // used as the uid to log in with.
        JsonObject waiting = new JsonObject();
        waiting.addProperty("phone", "13800000099");
        waiting.addProperty("type", "5");
        waiting.addProperty("name", "待审店员");
        waiting.addProperty("approved", "0");
        waiting.addProperty("branchCode", "MD001");
        waiting.addProperty("contractCode", "HT001");
        String uid = Store.add("users", waiting).get("id").getAsString();
        RepairActivity repair = open(openHome(uid), R.id.text_repair, RepairActivity.class);
        EditText phone = (EditText) repair.findViewById(R.id.edit_phone);
        // The screen fills the phone field itself, so a non-empty field marks it as loaded before
        // any field is changed.
        Backend.waitUntil(() -> phone.length() > 0);
        ((EditText) repair.findViewById(R.id.edit_issueDetailed)).setText("收银台显示器不亮");
        repair.findViewById(R.id.text_goset).performClick();
        // With the summary empty, this check fires even though a detail is given.
        assertEquals("请输入问题简述", ShadowToast.getTextOfLatestToast());

        ((EditText) repair.findViewById(R.id.edit_issueResume)).setText("显示器故障");
        // The phone is cleared to reach the next check; the summary is filled now, so the phone
        // check is the one that fires.
        phone.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        repair.findViewById(R.id.text_goset).performClick();
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000099");
        shadowOf(Looper.getMainLooper()).idle();
        repair.findViewById(R.id.text_goset).performClick();
        // This refusal comes back from the server, so the toast is awaited rather than asserted at
        // once. The screen must stay open and no work order with this summary may exist.
        Backend.waitUntil(() -> "用户未通过审核".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(repair.isFinishing());
        assertNull(Store.find("workorders", "issueResume", "显示器故障"));
    }

    @Test
    public void aPhotoThatCannotBeSentIsToldAndNoRepairIsFiled() throws Exception {
        RepairActivity repair = open(openHome("2"), R.id.text_repair, RepairActivity.class);
        Backend.waitUntil(() -> ((EditText) repair.findViewById(R.id.edit_phone)).length() > 0);
        ((EditText) repair.findViewById(R.id.edit_issueResume)).setText("打印机卡纸");
        ((EditText) repair.findViewById(R.id.edit_issueDetailed)).setText("每张小票都卡");
        pickPhoto(repair, "jam.png").delete(); // the picture is gone from the phone before it is sent
        repair.findViewById(R.id.text_goset).performClick();
        // Sending fails once the picked file is gone. The failure toast is awaited, and then the
        // screen must still be open with nothing stored.
        Backend.waitUntil(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(repair.isFinishing());
        assertNull(Store.find("workorders", "issueResume", "打印机卡纸"));
        // OkHttp keeps the half-sent upload's connection; drop it so later requests get a fresh one
        Field client = RequestCall.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        ((OkHttpClient) client.get(null)).connectionPool().evictAll();
    }

    @Test
    public void aHomeLeftBeforeItsAnswersArriveTakesThemWithoutCrashing() {
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "uid", "2");
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "type", "5");
        synchronized (Store.class) { // the stand-in answers only once the home is gone
            // The whole lifecycle, from creation through destroy, runs while the Store class lock
            // is held.
            Robolectric.buildActivity(ClerkActivity.class).setup().pause().stop().destroy();
        }
        // Two seconds of waiting then give the held-back answers time to reach the destroyed home;
        // the test passes if nothing throws meanwhile.
        long end = System.currentTimeMillis() + 2000;
        Backend.waitUntil(() -> System.currentTimeMillis() > end);
    }
}

/*
 * Opens the manager's profile the way the home's 我的 tab does. It checks that the loaded fields
 * show, that each pop-up edit is saved and shown without blanking the other fields, and that the
 * city dialog's spinner sets a new city. openFromHome stores the log-in, builds the home and
 * rebuilds the SettingActivity intent the home started. edit finds the latest pop-up window, types
 * into its box and confirms, and text reads any TextView by id.
 */
package com.jalsalin.lenovo.g_manager.main.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalsalin.lenovo.Backend;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.main.ManagerActivity;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** M9: the manager's profile shown and edited, from the home's 我的. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Started once before the class's tests, so the profile load and the saves have a backend to
     * answer them.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void profileIsShownAndAnEditKeepsTheOtherFields() {
        SettingActivity setting = openFromHome();
        // The name appearing means the profile load has answered, so the other fields are read at
        // once from the same answer.
        Backend.waitUntil(() -> text(setting, R.id.text_name).equals("王经理"));
        assertEquals("女", text(setting, R.id.text_sex));
        assertEquals("13800000006", text(setting, R.id.text_moble));
        assertEquals("上海市", text(setting, R.id.text_city));

        // Each edit waits until its value is shown before the next one starts, so two saves never
        // overlap.
        edit(setting, R.id.text_name, "王敏");
        edit(setting, R.id.text_qq, "10086");
        edit(setting, R.id.text_name, "王丽"); // a pop-up shown again still reads its own box
        // Sex and qq still show after three edits: saving one field must not clear the fields
        // saved before it.
        assertEquals("女", text(setting, R.id.text_sex));
        assertEquals("10086", text(setting, R.id.text_qq));

        // The city opens an AlertDialog with spinners rather than a pop-up. Changing the first
        // spinner's selection and pressing the positive button saves the new city.
        setting.findViewById(R.id.text_city).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        firstSpinner(picker.getWindow().getDecorView()).setSelection(1); // 江苏省, first city 南京市
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitUntil(() -> text(setting, R.id.text_city).equals("南京市"));
        // The name from the earlier edits must survive the city save.
        assertEquals("王丽", text(setting, R.id.text_name));
    }

    /** Edits one field through its pop-up and waits for the saved value to be shown. */
    private static void edit(SettingActivity setting, int field, String value) {
        setting.findViewById(field).performClick();
        // The pop-up just opened by the click is the latest one. Every field uses a pop-up with
        // the same edit_issueResume box and text_qd confirm, so one helper serves them all.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.edit_issueResume)).setText(value);
        pop.findViewById(R.id.text_qd).performClick();
        // Passes only once the saved value is shown in the field, not merely typed into the box.
        Backend.waitUntil(() -> text(setting, field).equals(value));
    }

    /** The home as the log-in leaves a manager, then 我的. */
    private static SettingActivity openFromHome() {
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "uid", "3");
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "type", "6");
        ManagerActivity home = Robolectric.buildActivity(ManagerActivity.class).setup().get();
        home.findViewById(R.id.tab_mine).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // Builds the profile screen from the exact intent the home started, extras included.
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    /**
     * Searches depth-first, returning the first Spinner in child order or null when the tree has
     * none.
     */
    private static Spinner firstSpinner(View v) {
        if (v instanceof Spinner) {
            return (Spinner) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Spinner s = firstSpinner(((ViewGroup) v).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    private static String text(SettingActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

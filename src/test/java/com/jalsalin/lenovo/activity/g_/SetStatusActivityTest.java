/*
 * Exercises the engineer's status screen under Robolectric. The first test opens the screen from
 * the home screen, reads the weekday boxes loaded for the user, ticks the two that were still open
 * so cb_all follows, and saves a remark. It then reopens the screen to see both kept. The second
 * test deletes the remark from user 1's stored status and expects an empty remark field.
 */
package com.jalsalin.lenovo.activity.g_;

import android.os.Looper;

import com.jalsalin.lenovo.Backend;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.MainActivity;
import com.jalsalin.lenovo.activity.MainActivityTest;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetStatusActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void theEngineerSavesHisDaysAndRemarkAndSeesThemAgain() {
        MainActivity home = MainActivityTest.openHome();
        home.findViewById(R.id.text_set_status).performClick();
        SetStatusActivity status = MainActivityTest.next(home, SetStatusActivity.class);
        // The boxes are filled from an answer that arrives later, so the test waits for cb_Week01
        // to show checked before reading the others.
        Backend.waitUntil(() -> status.cb_Week01.isChecked());
        assertFalse(status.cb_Week06.isChecked());
        assertFalse(status.cb_all.isChecked());

        status.cb_Week06.performClick();
        // Draining the main looper lets work queued by the click run before the next click, so the
        // second tap is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        status.cb_Week07.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After cb_Week06 and cb_Week07 are ticked, cb_all reads checked, so those two were the
        // only weekday boxes still unchecked.
        assertTrue(status.cb_all.isChecked());
        status.edit_issueDetailed.setText("节假日可预约");
        status.findViewById(R.id.text_goset).performClick();
        // Saving ends with the screen finishing; waiting for that means the store already holds
        // the new days and remark when the screen is opened again.
        Backend.waitUntil(status::isFinishing);

        home.findViewById(R.id.text_set_status).performClick();
        SetStatusActivity again = MainActivityTest.next(home, SetStatusActivity.class);
        Backend.waitUntil(() -> again.cb_Week06.isChecked());
        assertTrue(again.cb_all.isChecked());
        assertEquals("节假日可预约", again.edit_issueDetailed.getText().toString());
    }

    @Test
    public void aStatusWithoutARemarkShowsAnEmptyRemark() {
        // User 1's stored status loses its remark property, and uid 1 is written so the screen
        // built next loads that status.
        Store.find("engineer_status", "userId", "1").remove("remark");
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "uid", "1");
        SetStatusActivity status = Robolectric.buildActivity(SetStatusActivity.class).setup().get();
        Backend.waitUntil(() -> status.cb_Week01.isChecked());
        assertEquals("", status.edit_issueDetailed.getText().toString());
    }
}

/*
 * Checks that the detail screen refuses to submit feedback with an empty solution: a session is
 * seeded, the detail for GD0004 in store MD001 is opened directly with the extras the list would
 * send, and the tap must only show a toast without changing the order.
 */
package com.jalsalin.lenovo.activity.business.tasklist;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalsalin.lenovo.Backend;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void anEmptySolutionIsNotSent() {
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "uid", "1");
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "type", "4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("workorder_code", "GD0004").putExtra("branch_code", "MD001");
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        // The feedback block becomes visible only once the detail answer arrives, so the wait
        // keeps the test from tapping a submit button that is not yet shown.
        Backend.waitUntil(() -> detail.findViewById(R.id.ll_feedback).getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.text_submit).performClick();
        assertEquals("请填写解决方案", ShadowToast.getTextOfLatestToast());
        // The status still reading 待解决 shows that nothing was sent.
        assertTrue(((TextView) detail.findViewById(R.id.text_info)).getText().toString().contains("状态：待解决"));
    }
}

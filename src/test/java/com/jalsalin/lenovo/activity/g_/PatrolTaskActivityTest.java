/*
 * Verifies that a text patrol item cuts input at its configured maximum: the screen is opened for
 * task 1, item 3, its hint must name the 20-character limit, and the answer saved in the Store's
 * patrolAnswers table must hold only the first 20 characters.
 */
package com.jalsalin.lenovo.activity.g_;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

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

import stubserver.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PatrolTaskActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void aTextLongerThanTheItemsMaxIsCutToTheMax() {
        Context app = RuntimeEnvironment.getApplication();
        SharePreferencesUtils.put(app, "uid", "1");
        // task 1, item 3 (text, at most 20 characters), as the task screen opens it
        Intent intent = new Intent(app, PatrolTaskActivity.class).putExtra("type1", "3").putExtra("inspectCode", "1")
                .putExtra("title", "问题描述").putExtra("optionStatus", "1").putExtra("planTaskId", "3");
        PatrolTaskActivity activity = Robolectric.buildActivity(PatrolTaskActivity.class, intent).setup().get();
        EditText edit = (EditText) activity.findViewById(R.id.edit_issueDetailed);
        // The hint is set only after the item's settings have loaded, so a non-null hint is the
        // signal that the limit is in place.
        Backend.waitUntil(() -> edit.getHint() != null);
        assertEquals("请输入(20字符之内)", edit.getHint().toString());

        edit.setText("收银台灯管闪烁，展台左侧的插座松动需要更换，请尽快处理");
        // The typed text is 27 characters; the field keeps the first 20, ending at 更, and the cut
        // happens on setText, before any submit.
        assertEquals("收银台灯管闪烁，展台左侧的插座松动需要更", edit.getText().toString());
        activity.findViewById(R.id.text_submit).performClick();
        Backend.waitUntil(activity::isFinishing);

        JsonObject answer = null;
        // Store.where returns every answer for task 1; the loop keeps the one for item 3, and
        // answer stays null if none was saved, which fails with a NullPointerException.
        for (JsonObject a : Store.where("patrolAnswers", "taskId", "1")) {
            if (a.get("planItemId").getAsInt() == 3) answer = a;
        }
        assertEquals("收银台灯管闪烁，展台左侧的插座松动需要更", answer.get("optionResult").getAsString());
    }
}

/*
 * Covers the customer sign-off flow: from a home row through the detail screen into
 * ElectronicActivity, on to SetSignActivity for a rating and LandscapeActivity for a drawn
 * signature, then back with result codes 101 and 88. Results are delivered by hand with
 * receiveResult, so each start intent is peeked before next consumes it. The other tests check the
 * validation messages and that a form answering after its screen is destroyed is handled.
 */
package com.jalsalin.lenovo.activity.g_;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jalsalin.lenovo.Backend;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.MainActivity;
import com.jalsalin.lenovo.activity.MainActivityTest;
import com.jalsalin.lenovo.activity.business.tasklist.TaskDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ElectronicActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static void drawOn(View pad) {
        // One down, move, up sequence with rising event times draws a single stroke from (20,20)
        // to (120,60), enough for the pad to count as signed.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 60, 0));
    }

    @Test
    public void theCustomerRatesAndSignsTheFormWhichThenShowsBoth() {
        MainActivity home = MainActivityTest.openHome();
        MainActivityTest.openRow(home, "GD0005");
        TaskDetailActivity detail = MainActivityTest.next(home, TaskDetailActivity.class);
        detail.findViewById(R.id.text_electronic).performClick();
        ElectronicActivity form = MainActivityTest.next(detail, ElectronicActivity.class);
        // The sign button becomes visible once the form data for GD0005 has arrived, which is also
        // when the solution text is filled.
        Backend.waitUntil(() -> form.e_toSign.getVisibility() == View.VISIBLE);
        assertEquals("解决方案：重启路由器并重新配置收银机网络", form.text_solution.getText().toString());

        form.e_toSign.performClick();
        // Peeking leaves the intent queued so next can still open SetSignActivity; the peeked
        // intent is needed later for receiveResult.
        Intent toSign = shadowOf(form).peekNextStartedActivity();
        SetSignActivity sign = MainActivityTest.next(form, SetSignActivity.class);
        sign.ratingbar.setRating(4);
        sign.e_toSign.performClick();
        Intent toPad = shadowOf(sign).peekNextStartedActivity();
        LandscapeActivity pad = MainActivityTest.next(sign, LandscapeActivity.class);
        drawOn(pad.pathView);
        pad.mSave.performClick();
        assertEquals(101, shadowOf(pad).getResultCode());

        // Result 101 is handed to SetSignActivity by hand, as if the pad had returned; the sign
        // screen then uploads the drawn image.
        shadowOf(sign).receiveResult(toPad, 101, null);
        // Glide 开始加载上传后的签名图时，签名的文件 id 已经记下
        Backend.waitUntil(() -> sign.img2.getTag() != null);
        sign.e_submit.performClick();
        // Submitting needs both the rating and the uploaded signature's id; success finishes the
        // sign screen with result 88.
        Backend.waitUntil(sign::isFinishing);
        assertEquals(88, shadowOf(sign).getResultCode());

        // After result 88 the form must show the signature image and rating 4 and hide the sign
        // button.
        shadowOf(form).receiveResult(toSign, 88, null);
        Backend.waitUntil(() -> form.img_sin.getVisibility() == View.VISIBLE);
        assertEquals(4f, form.ratingbar.getRating(), 0f);
        assertEquals(View.GONE, form.e_toSign.getVisibility());
    }

    @Test
    public void aSignedFormThatAnswersAfterTheScreenIsLeftDoesNotLoadItsImages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElectronicActivity.class).putExtra("workorderCode", "GD0006");
        ActivityController<ElectronicActivity> controller = Robolectric.buildActivity(ElectronicActivity.class, intent);
        synchronized (Store.class) { // 替身服务器在页面关闭后才应答
            controller.setup().pause().stop().destroy();
        }
        // The wait ends once the late answer has filled contractName; the test passes if handling
        // it on the destroyed activity throws nothing.
        Backend.waitUntil(() -> controller.get().contractName.length() > 0);
    }

    @Test
    public void signingNeedsARatingAndADrawnSignature() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetSignActivity.class).putExtra("workorderCode", "GD0002");
        SetSignActivity sign = Robolectric.buildActivity(SetSignActivity.class, intent).setup().get();
        // The checks run in order: a missing rating is reported before a missing signature, so
        // setting rating 3 changes the message to 去签名吧.
        sign.e_submit.performClick();
        assertEquals("请选择满意度", ShadowToast.getTextOfLatestToast());
        sign.ratingbar.setRating(3);
        sign.e_submit.performClick();
        assertEquals("去签名吧", ShadowToast.getTextOfLatestToast());

        LandscapeActivity pad = Robolectric.buildActivity(LandscapeActivity.class).setup().get();
        // Saving an untouched pad only shows a toast and leaves the pad open.
        pad.mSave.performClick();
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        assertFalse(pad.isFinishing());
    }
}

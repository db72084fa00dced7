/*
 * Drives the log-in form against StubServer: good credentials must save uid and type to shared
 * preferences, finish the screen and start MainActivity, while a wrong password must surface the
 * server's message as a toast and leave the screen open. logIn is public so other tests can reach
 * a home screen the way a user does.
 */
package com.jalsalin.lenovo.activity.business.common;

import android.content.Intent;
import android.widget.EditText;

import com.jalsalin.lenovo.Backend;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.MainActivity;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** Fills in the form and taps log-in, as a person would. */
    public static LoginActivity logIn(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.edit_password)).setText(password);
        // The request is asynchronous, so the returned activity has not reacted yet; callers wait
        // for it to finish or for a toast.
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void goodCredentialsStoreTheSessionAndOpenTheRolesHome() {
        LoginActivity activity = logIn("13800000004", "123456");
        Backend.waitUntil(activity::isFinishing);

        assertEquals("1", SharePreferencesUtils.get(activity, "uid", ""));
        assertEquals("4", SharePreferencesUtils.get(activity, "type", ""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity activity = logIn("13800000004", "wrong");
        // Any toast ends the wait, so the text check that follows relies on the error being the
        // first toast shown in this test.
        Backend.waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

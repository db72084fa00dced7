/*
 * Walks the sign-up flows against StubServer: the protocol screen, SMS verification, the choice of
 * role, then the engineer form or the store-clerk form with contract lookup, ending with a log-in
 * that must land on MainActivity or ClerkActivity. Each screen is started from the intent the
 * previous one fired, via follow, so extras such as phone and password travel as they do in the
 * app. The SMS code is read from StubServer.smsCodes, and the failure cases check the server's
 * messages shown as toasts.
 */
package com.jalsalin.lenovo.activity.g_;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalsalin.lenovo.Backend;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.activity.MainActivity;
import com.jalsalin.lenovo.activity.business.common.LoginActivity;
import com.jalsalin.lenovo.activity.business.common.LoginActivityTest;
import com.jalsalin.lenovo.activity.g_.model.RegisterDoor_Data;
import com.jalsalin.lenovo.g_clerk.ClerkActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Shared by smsStep, the extras given to the clerk screen and the final log-in, so the account
     * created is the one that logs in.
     */
    private static final String PASSWORD = "654321";

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void registerAsEngineerThenLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.text_register).performClick();
        ProtocolActivity protocol = follow(login, ProtocolActivity.class);
        ((CheckBox) protocol.findViewById(R.id.cb_privacy1)).setChecked(true);
        assertTrue(protocol.findViewById(R.id.btn_Next).isEnabled());
        protocol.findViewById(R.id.btn_Next).performClick();
        // The protocol step is only checked to point at VerificationActivity; the flows themselves
        // start from a fresh verification screen.
        assertEquals(VerificationActivity.class.getName(), shadowOf(protocol).getNextStartedActivity().getComponent().getClassName());

        TypeActivity type = follow(smsStep("13900001001", true), TypeActivity.class);
        type.findViewById(R.id.text_engineer).performClick();
        RegisterManActivity man = follow(type, RegisterManActivity.class);
        ((EditText) man.findViewById(R.id.et_register_name)).setText("新工程师");
        pickFirstCity(man);
        man.findViewById(R.id.text_go).performClick();
        follow(man, LoginActivity.class);

        logInLandsOn("13900001001", MainActivity.class);
    }

    @Test
    public void registerAsStoreClerkThenLogIn() {
        TypeActivity type = follow(smsStep("13900001002", true), TypeActivity.class);
        type.findViewById(R.id.text_clerk).performClick();
        RegisterDoorActivity door = follow(type, RegisterDoorActivity.class);
        validate(door, "HT001");
        // The branch section appears only after contract HT001 has been validated, and the assert
        // checks which branch the spinner has selected.
        Backend.waitUntil(() -> door.findViewById(R.id.ll_branch).getVisibility() == View.VISIBLE);
        Spinner branches = (Spinner) door.findViewById(R.id.Spinner01);
        assertEquals("联想徐汇体验店", ((RegisterDoor_Data.DataBean) branches.getSelectedItem()).getName());
        door.findViewById(R.id.text_post).performClick();
        follow(door, LoginActivity.class);

        logInLandsOn("13900001002", ClerkActivity.class);
    }

    @Test
    public void anUnknownContractShowsTheServersMessage() {
        // The clerk screen is opened directly with the phone and password extras the verification
        // step would pass.
        Intent intent = new Intent().putExtra("phone", "13900001003").putExtra("password", PASSWORD);
        RegisterDoorActivity door = Robolectric.buildActivity(RegisterDoorActivity.class, intent).setup().get();
        validate(door, "HT999");
        Backend.waitUntil(() -> "合同编号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, door.findViewById(R.id.ll_branch).getVisibility());
    }

    @Test
    public void aBadSmsCodeShowsTheServersMessageAndStays() {
        VerificationActivity verification = smsStep("13900001004", false);
        Backend.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(verification).getNextStartedActivity());
    }

    /** Registration step 1: phone, tap for the code, the texted code (or a wrong one), password, next. */
    private static VerificationActivity smsStep(String phone, boolean rightCode) {
        VerificationActivity a = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        // Session keys are copied before the request, so the single new key afterwards identifies
        // this request's code even when earlier tests left entries behind.
        Set<String> sessions = new HashSet<>(StubServer.smsCodes.keySet());
        ((EditText) a.findViewById(R.id.edit_phoneNumber)).setText(phone);
        a.findViewById(R.id.btn_register_hqyzm).performClick();
        // The code request ends with a toast, which marks that StubServer has stored the code.
        Backend.waitUntil(() -> ShadowToast.getLatestToast() != null);
        String session = StubServer.smsCodes.keySet().stream().filter(k -> !sessions.contains(k)).findFirst().get();
        String code = StubServer.smsCodes.get(session);
        ((EditText) a.findViewById(R.id.edit_RegisterCode)).setText(rightCode ? code : code + "0");
        ((EditText) a.findViewById(R.id.edit_password)).setText(PASSWORD);
        a.findViewById(R.id.text_byebye).performClick();
        return a;
    }

    /** Waits until the screen opens the next one, checks which, and starts it with the intent given. */
    private static <T extends Activity> T follow(Activity from, Class<T> next) {
        // Peeking keeps the wait from consuming the intent; getNextStartedActivity then takes it
        // to build the next screen.
        Backend.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** Opens the city picker (GetAddr) and confirms its first entry, 上海 上海市. */
    private static void pickFirstCity(Activity a) {
        a.findViewById(R.id.text_citys).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the picker's result reach text_citys before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("上海上海市", ((TextView) a.findViewById(R.id.text_citys)).getText().toString());
    }

    private static void validate(RegisterDoorActivity door, String contract) {
        ((EditText) door.findViewById(R.id.et_register_Code)).setText(contract);
        pickFirstCity(door);
        ((EditText) door.findViewById(R.id.et_register_name)).setText("新店员");
        // text_go submits the clerk form, which starts the contract lookup the callers then wait
        // on.
        door.findViewById(R.id.text_go).performClick();
    }

    private static void logInLandsOn(String phone, Class<? extends Activity> home) {
        LoginActivity login = LoginActivityTest.logIn(phone, PASSWORD);
        // Log-in finishes its screen, and the activity it started shows which home the registered
        // role gets.
        Backend.waitUntil(login::isFinishing);
        assertEquals(home.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}

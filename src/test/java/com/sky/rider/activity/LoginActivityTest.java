/*
 * Tests the login screen: the phone format check made before any request, the server's message on
 * a wrong password, and a successful login. A successful login stores token, work_state and mobile
 * in SpUtil and opens the main screen. Each call to the login helper builds a fresh activity.
 */
package com.sky.rider.activity;

import android.content.pm.ApplicationInfo;

import com.sky.rider.RiderTestBase;
import com.sky.rider.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends RiderTestBase {

    /**
     * Builds and sets up a new LoginActivity, fills both fields and taps login. It returns the
     * activity so the caller can inspect the intents it started.
     */
    private LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneEt.setText(phone);
        login.passwordEt.setText(password);
        login.loginBtn.performClick();
        return login;
    }

    @Test
    public void badPhoneFormatGetsItsMessage() {
        // The rejected numbers are ten digits, twelve digits, eleven digits starting with 2, and
        // empty.
        for (String phone : new String[]{"1380013800", "138001380001", "23800138000", ""}) {
            // The reset makes the latest toast belong to this number alone. The number is the
            // assertion message, so a failure names which number slipped through.
            ShadowToast.reset();
            login(phone, PASSWORD);
            assertEquals(phone, "手机号格式不正确", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        LoginActivity login = login(MOBILE, "654321");
        // The wait only checks that some toast has arrived; its text is checked next, and no
        // screen may have been started.
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void successSavesTokenAndWorkStateAndOpensMain() throws Exception {
        login(MOBILE, PASSWORD);
        assertTrue(follow() instanceof MainActivity);
        // A successful login leaves a non-empty token, work_state 1 and the typed mobile in the
        // saved preferences.
        assertNotEquals("", SpUtil.getParam(app, "token", ""));
        assertEquals(1, SpUtil.getParam(app, "work_state", 0));
        assertEquals(MOBILE, SpUtil.getParam(app, "mobile", ""));
        // the saved login stays out of backups
        assertEquals(0, app.getApplicationInfo().flags & ApplicationInfo.FLAG_ALLOW_BACKUP);
    }
}

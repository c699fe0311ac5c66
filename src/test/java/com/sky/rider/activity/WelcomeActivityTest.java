/*
 * Tests the splash screen. After two seconds it opens login when no credentials are saved. With
 * saved credentials it logs in itself and opens the main screen, or falls back to login when the
 * server refuses them. Leaving it before or during that login must end without errors.
 */
package com.sky.rider.activity;

import android.content.Intent;

import com.sky.rider.RiderTestBase;
import com.sky.rider.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends RiderTestBase {

    @Test
    public void splashWithoutSavedLoginOpensLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The splash moves on only after two seconds of scheduler time.
        idleFor(2000);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashWithSavedLoginLogsInAndOpensMain() throws Exception {
        // Saved mobile and password make the splash log in by itself.
        SpUtil.setParam(app, "mobile", MOBILE);
        SpUtil.setParam(app, "password", PASSWORD);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        idleFor(2000);
        assertTrue(follow() instanceof MainActivity);
        // The successful automatic login stores work_state 1.
        assertEquals(1, SpUtil.getParam(app, "work_state", 0));
    }

    @Test
    public void leavingTheSplashBeforeItsLoginEndsQuietly() throws Exception {
        SpUtil.setParam(app, "mobile", MOBILE);
        SpUtil.setParam(app, "password", PASSWORD);
        // back within the two seconds, then back while the login is on its way
        Robolectric.buildActivity(WelcomeActivity.class).setup().pause().stop().destroy();
        idleFor(2000);
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        idleFor(2000);
        splash.pause().stop().destroy();
        // The test passes if the late login reply raises nothing.
        letRepliesArrive();
    }

    @Test
    public void splashWithSavedPasswordTheServerRefusesOpensLogin() throws Exception {
        SpUtil.setParam(app, "mobile", MOBILE);
        // The server refuses the changed password, so the splash opens login instead of main.
        SpUtil.setParam(app, "password", "changed");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        idleFor(2000);
        assertTrue(follow() instanceof LoginActivity);
    }
}

package com.sky.rider;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sky.rider.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in Robolectric from its launcher activity as a device starts it, against the
 * seeded rider API stand-in, following every screen it opens, then prints the screen on show and the
 * texts of its visible views. -Drider.login=saved starts with the seeded rider's login saved.
 * Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends RiderTestBase {

    @Test
    public void start() throws Exception {
        // Only mobile and password are saved, no token.
        if ("saved".equals(System.getProperty("rider.login"))) {
            SpUtil.setParam(app, "mobile", MOBILE);
            SpUtil.setParam(app, "password", PASSWORD);
        }
        Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        final Intent[] next = new Intent[1];
        // Each round lets delays such as a splash run, then opens the screen asked for; a round
        // that finds none ends the loop after its full 10 s wait.
        do {
            idleFor(2500);
            if (waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null)) {
                screen = launch(next[0]);
            }
        } while (next[0] != null);
        // Given once no more screens open.
        giveFix();
        View tip = screen.findViewById(R.id.text_tip);
        // Absent on screens without the new-task list.
        if (tip != null) {
            // once located, the rider taps the new-task list's "tap to refresh"
            tip.performClick();
            idleFor(1500);
            ViewGroup list = screen.findViewById(R.id.rec_lv);
            // Ends once rows appear or the tip shows again; the screen is printed either way.
            waitFor(() -> list.getChildCount() > 0 || tip.isShown());
        }
        idleFor(100);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view is skipped with all its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty field prints its hint instead.
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * A button that, once start() is called, disables itself and shows the whole seconds left of a
 * 60-second CountDownTimer. It restores its saved text and re-enables when the timer finishes or
 * cancel() is called. isFinish() reports whether a count is running.
 */
package com.sky.rider.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button that counts 60 seconds down after start, showing the seconds left and staying disabled
 * until the count ends; then it shows its own text again.
 */
public class CountDownButton extends Button {
    private CountDownTimer timer;
    private CharSequence normalText;
    /**
     * Starts true, so a new button reports no count running.
     */
    private boolean isFinish = true;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void start() {
        // Saved before the first tick replaces it; call start only while isFinish() is true, or
        // the countdown text would be saved as the label to restore.
        normalText = getText();
        isFinish = false;
        setEnabled(false);
        // Counts 60,000 ms in 1,000 ms steps.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,990 ms gives (59,990 + 999) / 1000 = 60, so
                // "60s", and 1,500 ms gives "2s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    /**
     * Does nothing before the first start. After that it stops the timer and restores the button
     * at once, with no wait for onFinish.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            reset();
        }
    }

    /**
     * The shared end step for both a finished and a cancelled count.
     */
    private void reset() {
        isFinish = true;
        setEnabled(true);
        setText(normalText);
    }
}

/*
 * Tests the registration screen: the SMS code request with its 60-second countdown, a full
 * registration with three uploaded photos, and a photo upload whose reply arrives after the screen
 * is destroyed. It also checks the agreement link, the agreement checkbox and the empty-code
 * message. fillForm fills the common fields, and each test adds what its case needs. Picker
 * results are fed in through Robolectric shadows, and photos are real PNG files written to a
 * temporary folder.
 */
package com.sky.rider.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;

import com.sky.rider.RiderTestBase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends RiderTestBase {
    /**
     * The number the form registers; the test server's SMS code is looked up by it.
     */
    private static final String NEW_MOBILE = "13600136000";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** Opens the screen and fills every field but the code and the photos. */
    private RegisterActivity fillForm() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.phoneEt.setText(NEW_MOBILE);
        register.passwordEt.setText("abc123");
        register.realNameEt.setText("王五");
        register.alipayEt.setText("wangwu@example.com");
        return register;
    }

    @Test
    public void gettingTheSmsCodeStartsTheCountdown() throws Exception {
        RegisterActivity register = fillForm();
        // Ten digits fail the format check before any request, so the button stays enabled.
        register.phoneEt.setText("1370013700");
        register.countDownButton.performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(register.countDownButton.isEnabled());
        idleFor(0); // the click debounce lets the next tap through
        register.phoneEt.setText(NEW_MOBILE);
        register.countDownButton.performClick();
        assertTrue(waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        // The server recorded a code for the number, and the button is disabled while the
        // countdown runs.
        assertNotNull(server.smsCode(NEW_MOBILE));
        assertFalse(register.countDownButton.isEnabled());
        // One second in, the label reads 59s. After a further 60 seconds the button is enabled
        // again with its original label.
        idleFor(1000);
        assertEquals("59s", register.countDownButton.getText().toString());
        idleFor(60000);
        assertTrue(register.countDownButton.isEnabled());
        assertEquals("获取验证码", register.countDownButton.getText().toString());
    }

    @Test
    public void completeFormWithItsThreePhotosRegistersAndOpensLogin() throws Exception {
        RegisterActivity register = fillForm();
        register.countDownButton.performClick();
        assertTrue(waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        // The code the server sent is read back from the test server and typed in.
        register.verificationEt.setText(server.smsCode(NEW_MOBILE));
        ImageView[] slots = {register.positiveIv, register.negativeIv, register.healthIv};
        for (int i = 0; i < slots.length; i++) {
            File photo = temp.newFile("photo" + i + ".png");
            // Each photo has width i + 2, so widths 2, 3 and 4 show which file landed in which
            // slot.
            ImageIO.write(new BufferedImage(i + 2, 2, BufferedImage.TYPE_INT_RGB), "png", photo);
            final ImageView slot = slots[i];
            // The placeholder is kept so the wait can tell when the uploaded picture replaces it.
            final Drawable camera = slot.getDrawable();
            slot.performClick();
            Intent picker = shadowOf(register).getNextStartedActivity();
            shadowOf(register).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putExtra("image_Path", photo.getPath()));
            assertTrue(waitFor(() -> slot.getDrawable() != camera));
            assertEquals(i + 2, ((BitmapDrawable) slot.getDrawable()).getBitmap().getWidth());
        }
        register.registerBtn.performClick();
        assertTrue(follow() instanceof LoginActivity);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        // Scans all captured log output so the typed password never appears in a log message.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            assertFalse("the password is logged: " + log.msg, log.msg.contains("abc123"));
        }
    }

    @Test
    public void photoUploadThatReturnsAfterTheScreenClosedIsDropped() throws Exception {
        // The controller is kept so the test can drive the lifecycle after the photo is picked.
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
        File photo = temp.newFile("photo.png");
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", photo);
        screen.get().positiveIv.performClick();
        shadowOf(screen.get()).receiveResult(shadowOf(screen.get()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("image_Path", photo.getPath()));
        // Destroys the screen while the upload is on its way, then lets the reply arrive. The test
        // passes if that reply raises nothing.
        screen.pause().stop().destroy();
        letRepliesArrive();
    }

    @Test
    public void agreementLinkOpensAgreementAndUntickingDisablesRegister() throws Exception {
        RegisterActivity register = fillForm();
        Spanned text = (Spanned) register.agreementTv.getText();
        // Clicks the first clickable span of the agreement text directly.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(register.agreementTv);
        AgreementActivity agreement = follow();
        assertEquals("骑手合作协议", agreement.titleTv.getText().toString());
        // Unticking the agreement checkbox disables registration and ticking it again re-enables
        // it.
        register.cb.performClick();
        assertFalse(register.registerBtn.isEnabled());
        register.cb.performClick();
        assertTrue(register.registerBtn.isEnabled());
    }

    @Test
    public void emptyVerificationCodeGetsItsMessage() {
        // Every field but the code is filled, so the code check is the one that fails.
        fillForm().registerBtn.performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
    }
}

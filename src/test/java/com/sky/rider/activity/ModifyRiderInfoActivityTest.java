/*
 * Drives the profile tab of the main screen into the rider-info editor. The test picks an avatar
 * image there, then edits the Alipay account, bank name and bank card, each through an item editor
 * that validates its input. Finally it checks that the profile tab hands the saved values to the
 * editor, both before and after the tab reloads from the server. Taps and picker results are
 * simulated through Robolectric shadows, and server replies are awaited with waitFor.
 */
package com.sky.rider.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sky.rider.R;
import com.sky.rider.RiderTestBase;
import com.sky.rider.bean.RiderInfoResultBean;
import com.sky.rider.fragment.RiderInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModifyRiderInfoActivityTest extends RiderTestBase {

    @Test
    public void avatarAndPaymentDetailsAreSavedAndReachTheProfileTab() throws Exception {
        saveLogin();
        MainActivity main = launch(new Intent(app, MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(1).performClick();
        TextView name = (TextView) main.findViewById(R.id.real_name_tv);
        assertTrue(waitFor(() -> "张三".equals(name.getText().toString())));
        name.performClick();
        ModifyRiderInfoActivity modify = follow();

        // Writes a real 8x8 PNG so the picker result points at a decodable file.
        File picture = new File(app.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        modify.findViewById(R.id.avatar_iv).performClick();
        // The avatar tap starts an activity for result. The test answers it with RESULT_OK and an
        // image_Path extra naming the PNG.
        Intent pick = shadowOf(modify).getNextStartedActivityForResult().intent;
        shadowOf(modify).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("image_Path", picture.getPath()));
        // the profile tab swaps its placeholder for the saved avatar, fetched from the server
        ImageView avatar = (ImageView) main.findViewById(R.id.avatar_iv);
        // Robolectric reports -1 when the drawable was not created from a resource id.
        assertTrue(waitFor(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() == -1));

        // Each row opens an item editor. An invalid value gets its toast at once and the editor
        // stays open. A valid one shows up on the editor's row only after the server reply, so
        // that check waits.
        ModifyRiderItemActivity alipay = openItem(modify, R.id.alipay_ll);
        save(alipay, "zhangsan@");
        assertEquals("支付宝账号格式错误", ShadowToast.getTextOfLatestToast());
        save(alipay, "zhangsan@example.com");
        assertTrue(waitFor(() -> "zhangsan@example.com".equals(text(modify, R.id.a_li_pay_tv))));
        ModifyRiderItemActivity bankName = openItem(modify, R.id.bankname_ll);
        // A single space counts as an empty bank name.
        save(bankName, " ");
        assertEquals("银行名称为空", ShadowToast.getTextOfLatestToast());
        save(bankName, "工商银行");
        assertTrue(waitFor(() -> "工商银行".equals(text(modify, R.id.bank_name_tv))));
        ModifyRiderItemActivity bankCard = openItem(modify, R.id.bankcard_ll);
        // A short card number containing a space is refused, while a 19-digit number is accepted.
        save(bankCard, "6222 0212");
        assertEquals("银行卡号错误", ShadowToast.getTextOfLatestToast());
        save(bankCard, "6222021234567890123");
        assertTrue(waitFor(() -> "6222021234567890123".equals(text(modify, R.id.bank_card_tv))));

        // The avatar URL under the test server's uploads path, then the three fields, joined by
        // single spaces in the order openedFromProfile builds them.
        String saved = server.url() + "uploads/1.png zhangsan@example.com 工商银行 6222021234567890123";
        assertEquals(saved, openedFromProfile(name));
        // Refreshes the profile tab and waits for the refresh to end. The second comparison then
        // shows the values survive a reload from the server.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof RiderInfoFragment) {
                ((RiderInfoFragment) tab).pullToRefreshLayout.autoRefresh();
                assertTrue(waitFor(() -> !((RiderInfoFragment) tab).pullToRefreshLayout.isRefreshing()));
            }
        }
        assertEquals(saved, openedFromProfile(name));
    }

    private ModifyRiderItemActivity openItem(ModifyRiderInfoActivity modify, int row) throws Exception {
        modify.findViewById(row).performClick();
        return follow();
    }

    private static void save(ModifyRiderItemActivity item, String text) {
        ((EditText) item.findViewById(R.id.content_et)).setText(text);
        idleFor(300);
        item.findViewById(R.id.top_right_tv).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the name on the profile tab and reads the profile that it hands to the modify screen. */
    private String openedFromProfile(TextView name) {
        name.performClick();
        // The intent is read from the application shadow and consumed, so each call sees only the
        // screen its own tap started.
        RiderInfoResultBean bean = (RiderInfoResultBean) shadowOf(app).getNextStartedActivity().getSerializableExtra("data");
        return bean.getAvatar() + " " + bean.getAlipay() + " " + bean.getBankname() + " " + bean.getBankcard();
    }
}

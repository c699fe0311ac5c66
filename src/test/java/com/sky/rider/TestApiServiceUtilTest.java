package com.sky.rider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sky.rider.util.ToolUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeMap;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TestApiServiceUtilTest extends RiderTestBase {

    /**
     * Computed once per test, so each request and its signature carry the same time value.
     */
    private final String time = String.valueOf(ToolUtil.getCurrentSecond());

    /** Signs the fields as the app does. */
    private static String sign(String... keysAndValues) {
        // TreeMap orders the keys, so the signature does not depend on the order the pairs are
        // passed in. The arguments go key, value, key, value.
        TreeMap<String, String> map = new TreeMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(map));
    }

    private static JsonObject json(String body) {
        return new JsonParser().parse(body).getAsJsonObject();
    }

    @Test
    public void rawLoginOrderListAndOrderDetailReturnTheServerJson() throws Exception {
        TestApiService api = TestApiServiceUtil.getInstance().getmApi();
        // The login is signed over username, password and time. Its token is then passed to the
        // later calls.
        JsonObject login = json(api.loginTask(MOBILE, PASSWORD, time,
                sign("username", MOBILE, "password", PASSWORD, "time", time)).execute().body());
        assertEquals(1, login.get("code").getAsInt());
        String token = login.getAsJsonObject("data").get("token").getAsString();

        // Status "3" near the seeded location returns order 104 first, and its detail reports
        // orderstatus 3.
        JsonObject list = json(api.getOrderList(token, "3", "30.28", "120.14", "1", time,
                sign("status", "3", "lat", "30.28", "lng", "120.14", "page", "1", "time", time)).execute().body());
        assertEquals("104", list.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString());

        JsonObject detail = json(api.getOrderDetail(token, "104", time, sign("id", "104", "time", time))
                .execute().body());
        assertEquals(3, detail.getAsJsonObject("data").get("orderstatus").getAsInt());
    }

    @Test
    public void tamperedSignIsRefused() throws Exception {
        String good = sign("username", MOBILE, "password", PASSWORD, "time", time);
        // The signature was made with the seeded password, but the request sends a different one.
        // The server therefore answers with code 0 and its sign-error message.
        JsonObject login = json(TestApiServiceUtil.getInstance().getmApi().loginTask(MOBILE, "1234567", time, good).execute().body());
        assertEquals(0, login.get("code").getAsInt());
        assertEquals("签名错误", login.get("msg").getAsString());
    }
}

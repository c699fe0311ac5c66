package com.sky.rider.util;

import android.content.Context;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signing, time and small UI helpers.
 */
public class ToolUtil {

    /**
     * Current Unix time in seconds.
     */
    public static long getCurrentSecond() {
        // Integer division truncates, e.g. 1700000000999 ms gives 1700000000.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Joins the map as k=v&k=v in key order, values as they are.
     */
    public static String getUrlParamsByMap(TreeMap<String, String> map) {
        // A TreeMap iterates in key order, so the same entries always give the same string. Values
        // are not encoded, so they must not contain & or =.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * MD5 applied twice: the lower-case hex MD5 of the lower-case hex MD5 of str (UTF-8).
     */
    public static String get2MD5Str(String str) {
        return md5(md5(str));
    }

    private static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps a negative byte to two hex digits, e.g. -1 becomes ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // The platform always provides MD5 and UTF-8, so this throw is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public static void ToastShow(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

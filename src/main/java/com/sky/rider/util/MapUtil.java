/*
 * Builds a riding or bike route URI for a Baidu, Gaode or Tencent map app, then launches it
 * through an ACTION_VIEW intent bound to that app's package. Each open method adds a start point
 * only when either start coordinate is non-zero, and otherwise leaves the start to the map app.
 * Names are URI-encoded and the caller's package name is sent as the source. The matching
 * isXInstalled check is meant to run before the open call, because start() targets one package.
 */
package com.sky.rider.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Hands a riding route to an installed map app. Coordinates are GCJ-02, as the in-app map uses;
 * a start of 0,0 means the rider's current position.
 */
public class MapUtil {
    /**
     * Package names used both for the installed check and for binding the intent, so one app
     * handles it.
     */
    private static final String BAIDU_PKG = "com.baidu.BaiduMap";
    private static final String GAODE_PKG = "com.autonavi.minimap";
    private static final String TENCENT_PKG = "com.tencent.map";

    public static boolean isBaiduMapInstalled(Context context) {
        return isInstalled(context, BAIDU_PKG);
    }

    public static boolean isGdMapInstalled(Context context) {
        return isInstalled(context, GAODE_PKG);
    }

    public static boolean isTencentMapInstalled(Context context) {
        return isInstalled(context, TENCENT_PKG);
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        // A start counts as given if either value is non-zero, so slat 0 with slon 121.5 is still
        // sent.
        if (slat != 0 || slon != 0) {
            uri.append("origin=latlng:").append(slat).append(',').append(slon)
                    .append("|name:").append(Uri.encode(sname)).append('&');
        }
        // With dlat 31.2, dlon 121.5 and dname "Shop A" this appends
        // destination=latlng:31.2,121.5|name:Shop%20A, then riding mode, GCJ-02 coordinates and
        // the app's package as src.
        uri.append("destination=latlng:").append(dlat).append(',').append(dlon)
                .append("|name:").append(Uri.encode(dname))
                .append("&mode=riding&coord_type=gcj02&src=").append(context.getPackageName());
        start(context, BAIDU_PKG, uri.toString());
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(context.getPackageName());
        // Gaode takes the start as separate slat, slon and sname parameters, all skipped together
        // when no start is given.
        if (slat != 0 || slon != 0) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon)
                    .append("&sname=").append(Uri.encode(sname));
        }
        // The dev and t values are sent unchanged on every call.
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(Uri.encode(dname)).append("&dev=0&t=3");
        start(context, GAODE_PKG, uri.toString());
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=bike");
        if (slat != 0 || slon != 0) {
            // Tencent takes latitude then longitude in one fromcoord value, with the encoded name
            // in from.
            uri.append("&from=").append(Uri.encode(sname)).append("&fromcoord=").append(slat).append(',').append(slon);
        } else {
            // Unlike the other two, Tencent gets an explicit CurrentLocation instead of an omitted
            // start.
            uri.append("&fromcoord=CurrentLocation");
        }
        uri.append("&to=").append(Uri.encode(dname)).append("&tocoord=").append(dlat).append(',').append(dlon)
                .append("&referer=").append(context.getPackageName());
        start(context, TENCENT_PKG, uri.toString());
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, so the exception means
     * not installed.
     */
    private static boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity. If the bound
     * package is not installed, startActivity throws ActivityNotFoundException.
     */
    private static void start(Context context, String pkg, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(pkg);
        context.startActivity(intent);
    }
}

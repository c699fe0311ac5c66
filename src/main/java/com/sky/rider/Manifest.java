/*
 * Holds the app's custom JPush message permission name as a string constant.
 */
package com.sky.rider;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE="com.sky.rider.permission.JPUSH_MESSAGE";
    }
}

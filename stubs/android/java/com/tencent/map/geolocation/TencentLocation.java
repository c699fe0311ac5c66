// Stand-in for the Tencent location SDK (its core never reports on the JVM): one position fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    /** The error code of a good fix. */
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();
}

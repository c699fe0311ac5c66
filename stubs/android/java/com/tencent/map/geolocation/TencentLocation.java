// Stand-in for the Tencent location SDK (its core never reports on the JVM): one position fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();
}

// Stand-in for the Tencent location SDK (its core never reports on the JVM): receives position fixes.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}

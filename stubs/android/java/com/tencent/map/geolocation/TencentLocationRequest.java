// Stand-in for the Tencent location SDK (its core never reports on the JVM): a request with default settings.
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }
}

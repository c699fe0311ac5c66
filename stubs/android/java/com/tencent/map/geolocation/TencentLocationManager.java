// Stand-in for the Tencent location SDK (its core never reports on the JVM): hands on to Android's GPS provider.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks Android's LocationManager for GPS fixes and passes each on, on the main looper, as a
 * TencentLocation with error 0.
 */
public class TencentLocationManager {
    private final LocationManager locationManager;
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();

    private TencentLocationManager(Context context) {
        locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Each call gives a manager of its own; updates are removed through the one that asked for
     * them.
     */
    public static TencentLocationManager getInstance(Context context) {
        return new TencentLocationManager(context);
    }

    /**
     * Starts GPS updates for the listener and sends it the last known fix at once, if there is
     * one. Returns 0, or 1 when the location permission is missing.
     */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        final LocationListener androidListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(toTencentLocation(location), 0, "");
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
                    androidListener, Looper.getMainLooper());
            final Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        androidListener.onLocationChanged(last);
                    }
                });
            }
        } catch (SecurityException e) {
            return 1;
        }
        listeners.put(listener, androidListener);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener androidListener = listeners.remove(listener);
        if (androidListener != null) {
            locationManager.removeUpdates(androidListener);
        }
    }

    private static TencentLocation toTencentLocation(final Location location) {
        return new TencentLocation() {
            @Override
            public double getLatitude() {
                return location.getLatitude();
            }

            @Override
            public double getLongitude() {
                return location.getLongitude();
            }
        };
    }
}

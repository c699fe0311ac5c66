// Stand-in for the Tencent raster map SDK (not served here): the map's markers, centre and zoom, kept but not drawn.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    private final List<MarkerOptions> markers = new ArrayList<>();
    private LatLng center;
    private int zoom;

    TencentMap() {
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    public LatLng getMapCenter() {
        return center;
    }

    public int getZoomLevel() {
        return zoom;
    }
}

// Stand-in for the Tencent raster map SDK (not served here): a plain map view that holds a TencentMap and draws only its background.
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap();

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
    }

    public TencentMap getMap() {
        return map;
    }

    /** Nothing to resume: no tiles are loaded. */
    public void onResume() {
    }

    /** Nothing to pause: no tiles are loaded. */
    public void onPause() {
    }

    /** Nothing to free: no tiles are loaded. */
    public void onDestroy() {
    }
}

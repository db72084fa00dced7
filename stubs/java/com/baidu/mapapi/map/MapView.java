// Stand-in for the Baidu map SDK: a FrameLayout holding the markers it is given, each shown as a TextView.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final LinearLayout markers;

    public MapView(Context context) {
        this(context, null);
    }

    /**
     * Draws no map and needs no SDK initialisation, unlike the SDK's MapView.
     */
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markers = new LinearLayout(context);
        markers.setOrientation(LinearLayout.VERTICAL);
        addView(markers);
    }

    public void addMarker(LatLng position, String title) {
        TextView label = new TextView(getContext());
        label.setText(title + " (" + position.latitude + ", " + position.longitude + ")");
        markers.addView(label);
    }

    public void clearMarkers() {
        markers.removeAllViews();
    }
}

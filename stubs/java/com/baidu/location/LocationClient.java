// Stand-in for the Baidu location SDK: on start() reports one location, on the main thread, taken from the
// system properties location.lat, location.lng and location.city (defaults: Shanghai).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    /**
     * The context is ignored; the SDK's client uses it to run its location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void stop() {
        started = false;
    }

    /**
     * Reports a fixed location once per call, with no positioning. A stop() before the looper runs
     * cancels the report.
     */
    public void start() {
        started = true;
        final BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(System.getProperty("location.lat", "31.2304")));
        location.setLongitude(Double.parseDouble(System.getProperty("location.lng", "121.4737")));
        location.setCity(System.getProperty("location.city", "上海市"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}

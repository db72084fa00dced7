/*
 * Thin wrapper over Baidu's LocationClient: listeners are added before start, and stop ends the
 * updates.
 */
package com.jalsalin.lenovo.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * 百度定位：注册回调后 start()，定位结果交给回调
 */
public class LocationService {

    private final LocationClient client;

    public LocationService(Context context) {
        // Keeps the application context, so the client never holds on to an Activity.
        client = new LocationClient(context.getApplicationContext());
    }

    public void registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}

/*
 * Base Handler bound to the main looper, so messages sent from background callbacks are handled on
 * the UI thread.
 */
package com.jalsalin.lenovo.http.webservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程处理网络应答；创建时 Context 可能还是 null
 */
public class UIHandler extends Handler {

    protected Context context;

    public UIHandler(Context context) {
        super(Looper.getMainLooper());
        this.context = context;
    }
}

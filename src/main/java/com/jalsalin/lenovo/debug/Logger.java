/*
 * Writes error-level logs under one fixed tag. String.valueOf turns a null message into the text
 * "null".
 */
package com.jalsalin.lenovo.debug;

import android.util.Log;

public class Logger {

    private static final String TAG = "lenovo";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

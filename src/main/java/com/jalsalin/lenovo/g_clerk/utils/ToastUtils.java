/*
 * Forwards to Utilities.showToast, swapping the arguments into message-then-context order.
 */
package com.jalsalin.lenovo.g_clerk.utils;

import android.content.Context;

import com.jalsalin.lenovo.utils.Utilities;

public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Utilities.showToast(msg, context);
    }
}

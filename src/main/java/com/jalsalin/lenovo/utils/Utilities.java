/*
 * Small helpers for showing short toasts and checking mobile numbers.
 */
package com.jalsalin.lenovo.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 常用工具
 */
public class Utilities {

    public static void showToast(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** 11 位手机号，1 开头，第二位 3-9 */
    public static boolean isMobileNO(String mobiles) {
        // matches needs the whole string: "13000000000" passes, while "12000000000" or any
        // 12-digit input fails.
        return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
    }
}

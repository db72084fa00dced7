/*
 * Checks a phone number by returning Utilities.isMobileNO's result unchanged.
 */
package com.jalsalin.lenovo.activity.g_.utils;

import com.jalsalin.lenovo.utils.Utilities;

public class TextUtil {

    public static boolean checkPhoneNumber(String phone) {
        return Utilities.isMobileNO(phone);
    }
}

/*
 * Formats server timestamps given in seconds as local date-time text.
 */
package com.welmera.cookbook.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 服务器时间(秒)转为 "yyyy-MM-dd HH:mm"
     */
    public static String second2Date(long seconds) {
        // Seconds are multiplied by 1000 for Date, so 0 formats as 1970-01-01 08:00 in a UTC+8
        // zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
    }
}

/*
 * Checks phone number format and pulls the first number out of a string.
 */
package com.welmera.cookbook.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {

    /**
     * Matches an integer or a decimal, so "1.5kg" gives "1.5". The fraction needs digits, so
     * "3.kg" gives "3".
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    public static boolean isMobileNumber(String mobiles) {
        // Exactly 11 digits starting with 1 and then 3 to 9; for example, 13800000001 passes.
        return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
    }

    /**
     * 取出字符串中的第一个数字(如 "200克" → "200"), 没有数字时返回 ""
     */
    public static String matcherReg(String str) {
        if (str == null) {
            return "";
        }
        Matcher m = NUMBER.matcher(str);
        return m.find() ? m.group() : "";
    }
}

package com.welmera.cookbook.util;

public class MD5Utils {

    /**
     * 手机号格式: 1 开头, 第二位 3-9, 共 11 位数字
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
    }
}

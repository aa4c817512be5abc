/*
 * Shows a toast: the two-argument form is short, and the three-argument form takes the given
 * duration.
 */
package com.welmera.cookbook.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void DisplayToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * @param duration Toast.LENGTH_SHORT(0) 或 Toast.LENGTH_LONG(1)
     */
    public static void DisplayToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}

/*
 * Colours the status bar from a colour resource, but only after setStatusBarTintEnabled(true) and
 * only on API 21 or later. In every other case setStatusBarTintResource does nothing.
 */
package com.welmera.cookbook.util;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色: API 21 起由窗口绘制状态栏背景并设为指定颜色
 */
public class SystemBarTintManager {

    private final Activity activity;
    private boolean tintEnabled;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintEnabled = enabled;
    }

    /**
     * @param res 颜色资源 id
     */
    public void setStatusBarTintResource(int res) {
        if (tintEnabled && Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            // The translucent status flag is cleared because setStatusBarColor has no effect while
            // it is set. Drawing system bar backgrounds is what lets the colour show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(res));
        }
    }
}

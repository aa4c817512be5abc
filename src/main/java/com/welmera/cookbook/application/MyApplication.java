/*
 * Keeps the running Application in a static field, opens the private "config" preferences, reads
 * the first-launch flag once at start-up, then initialises the shared ImageLoader with default
 * settings so later displayImage calls work.
 */
package com.welmera.cookbook.application;

import android.app.Application;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApplication extends Application {

    private static MyApplication instance;
    public static SharedPreferences sf; //配置文件
    public static boolean first; //是否首次启动(键名 "isfrist")

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sf = getSharedPreferences("config", MODE_PRIVATE);
        // A missing key reads as true, so a fresh install counts as a first launch.
        first = sf.getBoolean("isfrist", true);
        // 图片加载器初始化
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}

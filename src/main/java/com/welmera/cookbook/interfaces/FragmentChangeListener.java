package com.welmera.cookbook.interfaces;

/**
 * Fragment 通知宿主 Activity 切换页面
 */
public interface FragmentChangeListener {
    void onCurrentposition(int position);
}

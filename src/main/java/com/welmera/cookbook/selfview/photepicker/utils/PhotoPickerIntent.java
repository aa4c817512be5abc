/*
 * An explicit intent aimed at PhotoPickerActivity; setPhotoCount puts the selection limit under
 * the key that activity reads, and without it the picker uses 9.
 */
package com.welmera.cookbook.selfview.photepicker.utils;

import android.content.Context;
import android.content.Intent;

import com.welmera.cookbook.selfview.photepicker.PhotoPickerActivity;

/**
 * 打开图片选择页的Intent，结果为RESULT_OK及SELECTED_PHOTOS（图片路径列表）
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    /**
     * 最多可选图片张数
     */
    public void setPhotoCount(int photoCount) {
        putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
    }
}

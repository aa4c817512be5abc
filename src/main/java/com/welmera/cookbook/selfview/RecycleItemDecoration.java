/*
 * Divider decoration that reads the theme's android:listDivider drawable and hands it to
 * ItemDecorationDivider with both boolean flags set to true.
 */
package com.welmera.cookbook.selfview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * 网格分隔线：用系统listDivider画在每个条目的下方和右侧
 */
public class RecycleItemDecoration extends ItemDecorationDivider {

    public RecycleItemDecoration(Context context) {
        super(listDivider(context), true, true);
    }

    private static Drawable listDivider(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable divider = a.getDrawable(0);
        // The array is recycled only after the drawable has been taken out of it.
        a.recycle();
        return divider;
    }
}

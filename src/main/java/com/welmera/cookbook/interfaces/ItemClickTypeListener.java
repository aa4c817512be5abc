/*
 * Same callbacks as ItemClickListener, except that the inner-view click also passes an int type.
 */
package com.welmera.cookbook.interfaces;

import android.view.View;

/**
 * 带类型的列表条目点击回调(type 区分子控件)
 */
public interface ItemClickTypeListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);

    void onItemSubViewClick(View view, int position, int type);
}

/*
 * Three callbacks for a list item: a plain click, a long click, and a click on a view inside the
 * item.
 */
package com.welmera.cookbook.interfaces;

import android.view.View;

/**
 * 列表条目点击回调
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);

    void onItemSubViewClick(View view, int position);
}

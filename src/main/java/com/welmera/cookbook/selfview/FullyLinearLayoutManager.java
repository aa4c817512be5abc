/*
 * A LinearLayoutManager with auto-measure turned on, so the RecyclerView sizes itself to its
 * items.
 */
package com.welmera.cookbook.selfview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 测量全部条目的LinearLayoutManager，列表可放在ScrollView内（高度随内容）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }
}

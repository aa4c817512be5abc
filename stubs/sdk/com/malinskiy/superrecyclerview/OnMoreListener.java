// Stand-in for SuperRecyclerView's OnMoreListener (com.malinskiy.superrecyclerview), written from the app's callers.
package com.malinskiy.superrecyclerview;

public interface OnMoreListener {
    void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}

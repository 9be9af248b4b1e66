/*
 * Callback for a list scrolled to its top or bottom edge.
 */
package com.dalbenix.base.ui.recyclerview;

public interface OnRecyclerViewScrollListener {
    void onScrollTop(int firstVisibleItem);

    void onScrollBottom(int lastVisibleItem);
}

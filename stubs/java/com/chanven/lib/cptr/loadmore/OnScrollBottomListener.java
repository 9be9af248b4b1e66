/*
 * Stand-in for Cube pull-to-refresh's OnScrollBottomListener (com.chanven.lib.cptr.loadmore), not
 * served: told when a list reaches its bottom.
 */
package com.chanven.lib.cptr.loadmore;

public interface OnScrollBottomListener {
    void onScrollBottom();
}

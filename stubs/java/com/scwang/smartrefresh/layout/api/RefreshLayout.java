/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout.api), not
 * served: what a refresh listener may call back on the layout. b(delay) ends the refresh,
 * c(delay) ends the load-more.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout b(int delayed);

    RefreshLayout c(int delayed);
}

/*
 * Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener
 * (com.scwang.smartrefresh.layout.listener), not served: refresh and load-more. Callers implement
 * either onRefresh/onLoadMore or the short pair b (refresh) / a (load more); each pair falls back
 * on the other, and the layout calls onRefresh/onLoadMore.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        b(refreshLayout);
    }

    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        a(refreshLayout);
    }

    default void b(@NonNull RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    default void a(@NonNull RefreshLayout refreshLayout) {
        onLoadMore(refreshLayout);
    }
}

/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served. Holds the
 * list as its child; pulling the list down past its top starts a refresh, pulling it up past its
 * end starts a load-more (while a load-more listener is set and more data is expected). The
 * content follows the finger by half the distance and returns when the refresh or load-more is
 * finished. Short names as called: a(listener), a(delay, success, noMore) = finishLoadMore,
 * b() / b(delay) / b(success) = finishRefresh, c() = finishLoadMoreWithNoMoreData,
 * c(delay) = finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A pull-to-refresh container that moves its first child at half the finger's distance and calls
 * the listeners when a pull passes the trigger distance; unlike the SmartRefreshLayout library,
 * this stub shows no header or footer, reads no XML attributes, and snaps the content back at once
 * without animation when a refresh or load-more finishes.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout a(OnRefreshListener listener) {
        return setOnRefreshListener(listener);
    }

    public SmartRefreshLayout a(OnRefreshLoadMoreListener listener) {
        return setOnRefreshLoadMoreListener(listener);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void startRefresh() {
        if (refreshing || loading || refreshListener == null) {
            return;
        }
        refreshing = true;
        noMoreData = false;
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (refreshing || loading || noMoreData || loadMoreListener == null) {
            return;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    private void settle(int delayed, final boolean endRefresh) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (endRefresh) {
                    refreshing = false;
                } else {
                    loading = false;
                }
                View content = content();
                if (content != null) {
                    content.setTranslationY(0);
                }
            }
        }, Math.max(delayed, 0));
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        settle(delayed, true);
        return this;
    }

    /**
     * The success flag is ignored here, whereas the library passes it to the footer to show a
     * successful or failed load.
     */
    public SmartRefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        this.noMoreData = noMoreData;
        settle(delayed, false);
        return this;
    }

    public SmartRefreshLayout a(int delayed, boolean success, boolean noMoreData) {
        return finishLoadMore(delayed, success, noMoreData);
    }

    public SmartRefreshLayout b() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout b(int delayed) {
        return finishRefresh(delayed);
    }

    /**
     * The success flag is ignored in this stub, whereas the library's finishRefresh(boolean)
     * passes it to the header to show a failed refresh.
     */
    public SmartRefreshLayout b(boolean success) {
        return finishRefresh(0);
    }

    public SmartRefreshLayout c() {
        return finishLoadMore(0, true, true);
    }

    @Override
    public SmartRefreshLayout c(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    /**
     * Follows a gesture and tells whether it has become a pull (down at the list's top, or up at
     * its end while load-more is possible).
     */
    private boolean track(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loading) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection == 0) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && !content.canScrollVertically(-1) && refreshListener != null) {
                dragDirection = 1;
            } else if (dy < -touchSlop && !content.canScrollVertically(1) && loadMoreListener != null && !noMoreData) {
                dragDirection = -1;
            }
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (!track(ev) || content == null) {
            // keeps the gesture that no child took, so it can still become a pull
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            content.setTranslationY(dragDirection > 0 ? Math.max(dy, 0) / 2 : Math.min(dy, 0) / 2);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            boolean far = Math.abs(dy) / 2 >= triggerDistance && ev.getActionMasked() == MotionEvent.ACTION_UP;
            int direction = dragDirection;
            dragDirection = 0;
            if (far && direction > 0) {
                startRefresh();
            } else if (far) {
                startLoadMore();
            } else {
                content.setTranslationY(0);
            }
        }
        return true;
    }
}

/*
 * Pull-down refresh and pull-up load-more container. It wraps its single inflated child in a
 * SwipeRefreshLayout for refresh, and handles load-more itself by shrinking the content's height
 * during an upward drag, so the footer laid out just below it comes into view. A RecyclerView
 * scroll listener sets atBottom and attaches the footer, and dispatchTouchEvent shrinks the
 * content. On release, the footer either animates open and calls the listener's load, or collapses
 * back. The caller finishes a load with delayCollapseFooterToHide, which hides the footer,
 * restores full height and asks the listener's complete. While isCollapse is set, every touch is
 * swallowed.
 */
package com.dalbenix.base.ui.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnScrollBottomListener;
import com.dalbenix.base.tools.log.Logger;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * desc : 上拉刷新下拉刷新控件
 */
public class CustomRefreshLayout extends LinearLayout {

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected View mContent;
    //加载更多控件
    protected BaseLoadMoreFooter footer;
    protected float mHeight;
    /**
     * Y of the previous event in the current gesture; change is the per-move delta, positive when
     * the finger moves down.
     */
    protected float lastY;
    protected float change;
    /**
     * Height the content is restored to; set to this layout's height on every layout pass, but
     * overwritten with the content's measured height when a scroll ends away from the bottom.
     */
    protected float initHeight;
    //是否到底部
    protected boolean atBottom;
    //是否在底部开始触发（底部开始滑动，防止从中间开始上滑）
    protected boolean startBottom;
    //是否折叠起来
    protected boolean isCollapse;
    /**
     * Holds only the most recently started animation subscription; each new animation overwrites
     * it.
     */
    protected Disposable disposable;
    /**
     * Set when a pull actually triggered a load, so the following collapse knows to call complete
     * instead of just re-arming.
     */
    protected boolean isLoadMore;
    /**
     * True while the footer is attached as a child; prevents adding it twice.
     */
    protected boolean isAddFooter;
    protected LoadMoreListener mLoadMoreListener;
    protected boolean isResultLoadMore;
    /**
     * When set, the footer reference is dropped at the end of the next collapse, so later bottom
     * scrolls no longer re-attach it.
     */
    protected boolean isRemoveFooter;
    private RecyclerViewOnScrollListener mScrollListener;

    public CustomRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public CustomRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLoadMoreFooter getFooter() {
        return footer;
    }

    /**
     * 添加加载更多控件
     *
     * @param footer 控件
     */
    public void addFooter(BaseLoadMoreFooter footer, LoadMoreListener loadMoreListener) {
        isRemoveFooter = false;
        // The scroll listener is what attaches the footer as a child; with any other content type
        // the footer is never added and the pull has nothing to show.
        if (mContent instanceof RecyclerView && mScrollListener == null) {
            mScrollListener = new RecyclerViewOnScrollListener(null);
            ((RecyclerView) mContent).addOnScrollListener(mScrollListener);
        }
        // measureFooterView reads the footer's layout params, so they must exist before the next
        // measure pass.
        if (footer.getLayoutParams() == null) {
            footer.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (getChildCount() < 3) {
            if (this.footer != null) {
                removeView(this.footer);
            }
            this.footer = footer;
        }
        // Cleared so the next scroll that ends at the bottom attaches the new footer.
        isAddFooter = false;
        this.mLoadMoreListener = loadMoreListener;
    }

    public void removeFooter() {
        isRemoveFooter = true;
    }

    /**
     * 下拉刷新监听
     */
    public void setOnRefreshListener(final SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        // Starting a pull-down refresh detaches and forgets the footer, so load-more stays off
        // until addFooter is called again.
        SwipeRefreshLayout.OnRefreshListener listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (footer != null) {
                    removeView(footer);
                    footer = null;
                }
                onRefreshListener.onRefresh();
            }
        };
        // Depends on mSwipeRefreshLayout, which onFinishInflate creates only when exactly one
        // child was inflated.
        mSwipeRefreshLayout.setOnRefreshListener(listener);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatch = !isCollapse;
        // While an open or collapse animation runs, the whole gesture is swallowed and children
        // receive nothing.
        if (isCollapse) return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Snapshot taken at touch-down, so a pull counts only when the gesture starts with
                // the list already at the bottom.
                startBottom = atBottom;
                break;
            case MotionEvent.ACTION_MOVE:
                float diff = ev.getY();
                change = diff - lastY;
                lastY = diff;
                // Once the content is back to full height and the finger moves down, the gesture
                // stops counting as a pull-up.
                if (mContent.getMeasuredHeight() >= initHeight && change > 0) {
                    startBottom = false;
                }
                if (startBottom && footer != null && mContent.getTop() <= 0) {
                    Logger.d("zxl", "mContent.getTop():" + mContent.getTop());
                    footer.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Content shrinks by half the finger movement. For
                                        // example, measured height 1000 and change -40 give a new
                                        // height of 980, and the content is then scrolled by 60 px
                                        // (1.5 × 40).
                                        mContent.getLayoutParams().height = (int) (mContent.getMeasuredHeight() + change * 0.5);
                                        mSwipeRefreshLayout.getLayoutParams().height = (int) (mContent.getMeasuredHeight() + change * 0.5);
                                        if(change < 0) {
                                            mContent.scrollBy(0, (int) (-1.5 * change));
                                        }else {
                                            if(mContent.getMeasuredHeight() >= initHeight) {
                                                atBottom = false;
                                            }
                                        }
                                        // The footer receives how many pixels the content is
                                        // shorter than its full height; 1000 − 980 = 20 in the
                                        // example above.
                                        footer.dragToShow(initHeight - mContent.getMeasuredHeight());
                                        requestLayout();
                                    }
                                }
                    );
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // The release is handled only for a pull that began at the bottom and has actually
                // shrunk the content.
                if (startBottom && mContent.getMeasuredHeight() < initHeight && mContent.getTop() <= 0
                        && footer != null) {
                    Logger.d("zxl", "collapseFooter:" + footer.getMeasuredHeight());
                    footer.releaseTouch();
                    // Pulling past the footer's full height triggers a load. With initHeight 1000
                    // and a 100 px footer, content at 880 (below 900) opens and loads, while
                    // content at 950 collapses back.
                    if (mContent.getMeasuredHeight() < initHeight - footer.getMeasuredHeight()) {
                        collapseFooterToShow();
                    } else {
                        collapseFooterToHide();
                    }
                }
                break;
        }
        // Children get the event only while the content is at full height; during a shrink, events
        // stop here and dispatch stays true.
        if (mContent.getMeasuredHeight() >= initHeight) { //此处使得上拉加载不滑到最底部也可以触发  ，去除这个，就滑到底部后才可以上拉加载
            dispatch = super.dispatchTouchEvent(ev);
        }
        return dispatch;
    }

    @Override
    protected void onFinishInflate() {
        int count = getChildCount();
        // The single XML child is moved into a new SwipeRefreshLayout that fills this layout; the
        // null check stops it being wrapped twice.
        if (count > 1) {
            throw new IllegalStateException("CustomRefreshLayout only can host 2 elements");
        } else if (count == 1) {
            mContent = getChildAt(0);
            if (mSwipeRefreshLayout == null) {
                mSwipeRefreshLayout = new SwipeRefreshLayout(getContext());
                LayoutParams params = new LayoutParams(-1, -1);
                mSwipeRefreshLayout.setLayoutParams(params);
                addView(mSwipeRefreshLayout);
                removeView(mContent);
                mSwipeRefreshLayout.addView(mContent);
            }
        } else {
            // With no child, an error TextView becomes the content and no SwipeRefreshLayout is
            // created.
            TextView errorView = new TextView(getContext());
            errorView.setClickable(true);
            errorView.setTextColor(0xffff6600);
            errorView.setGravity(Gravity.CENTER);
            errorView.setTextSize(20);
            errorView.setText("The content view in CustomRefreshLayout is empty. Do you forget to specify its id in xml layout file?");
            mContent = errorView;
            addView(mContent);
        }
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        initHeight = bottom - top;
        if (footer != null) {
            int paddingLeft = getPaddingLeft();
            float totalHeight = initHeight > 0 && initHeight >= bottom ? initHeight : bottom;
            // The expression reduces to the content's measured height, so the footer always sits
            // directly below the content. Content shrunk to 880 puts the footer's top at 880.
            int t = (int) (totalHeight + (mContent.getMeasuredHeight() - totalHeight));
            int r = paddingLeft + footer.getMeasuredWidth();
            int footerBottom = t + footer.getMeasuredHeight();
            footer.layout(paddingLeft, t, r, footerBottom);
        }
        mHeight = bottom;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The footer is measured even when it is not attached, so its height is known for the
        // release threshold and the open animation.
        measureFooterView(footer, widthMeasureSpec, heightMeasureSpec);
    }

    private void measureFooterView(View child, int widthMeasureSpec, int heightMeasureSpec) {
        if (child != null) {
            ViewGroup.LayoutParams p = child.getLayoutParams();
            final int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft()
                            + getPaddingRight(), p.width);
            int newHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(),
                    p.height);
            child.measure(childWidthMeasureSpec, newHeightSpec);
        }
    }

    /**
     * isCollapse is set at once, so touches stay blocked for the wait. isResultLoadMore is kept
     * until the collapse finishes and is then passed to complete.
     */
    @SuppressLint("CheckResult")
    public void delayCollapseFooterToHide(boolean isResultLoadMore) {
        isCollapse = true;
        this.isResultLoadMore = isResultLoadMore;
        Flowable.timer(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        scaleFooterToHide();
                    }
                });
    }

    private void scaleFooterToHide() {
        isCollapse = true;
        if (footer != null) {
            footer.scaleFooterToHide(330L);
        }
        disposable = Flowable.interval(33L, TimeUnit.MILLISECONDS, AndroidSchedulers
                .mainThread()).take(10L)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // The collapse starts when the received value reaches 9, shown or not, so
                        // isCollapse is always cleared; earlier values only let the footer's 330 ms
                        // shrink run.
                        if (aLong >= 9) {
                            collapseFooterToHide();
                        }
                    }
                });
    }

    private void collapseFooterToHide() {
        isCollapse = true;
        disposable = Flowable.interval(33L, TimeUnit.MILLISECONDS, AndroidSchedulers
                .mainThread()).take(10L)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (isShown() || aLong >= 9) {
                            // Each step closes a third of the remaining gap. Content at 880 with
                            // initHeight 1000 gains 40, then about 26, and the final step snaps to
                            // MATCH_PARENT. requestLayout refreshes the measured height read by
                            // the next step.
                            mContent.getLayoutParams().height += (int) ((initHeight - mContent.getMeasuredHeight()) / 3F);
                            mSwipeRefreshLayout.getLayoutParams().height += (int) ((initHeight - mContent.getMeasuredHeight()) / 3F);
                            if (aLong >= 9) {
                                change = 0;
                                // The footer is detached and reset, and isAddFooter is cleared so
                                // the next bottom scroll can re-attach it; the reference is kept
                                // unless removeFooter was called.
                                isAddFooter = false;
                                if (footer != null) {
                                    footer.reset();
                                    removeView(footer);
                                    if (isRemoveFooter) {
                                        footer = null;
                                    }
                                }
                                mContent.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                                mSwipeRefreshLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                                isCollapse = false;
                                // After a load, complete's result decides whether another pull is
                                // allowed straight away (false) or needs a scroll back to the
                                // bottom first (true). Without a load, the flags are re-armed.
                                if (isLoadMore) {
                                    boolean complete = mLoadMoreListener.complete(isResultLoadMore);
                                    atBottom = !complete;
                                    startBottom = !complete;
                                } else {
                                    atBottom = true;
                                    startBottom = true;
                                }
                                isLoadMore = false;
                            }
                            requestLayout();
                        }
                    }
                });
    }

    private void collapseFooterToShow() {
        isCollapse = true;
        // Requires a listener from addFooter. load is requested before the animation runs, and
        // isLoadMore tells the later collapse to call complete.
        mLoadMoreListener.load();
        isLoadMore = true;
        disposable = Flowable.interval(33L, TimeUnit.MILLISECONDS, AndroidSchedulers
                .mainThread()).take(16L)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (isShown()) {
                            int measuredHeight = footer.getMeasuredHeight();
                            if (aLong < 15) {
                                // Below value 15, the content approaches initHeight minus the
                                // footer height by thirds. With 1000, 100 and content at 950, the
                                // target is 900 and the first step is −16.
                                mContent.getLayoutParams().height += (int) ((initHeight - measuredHeight - mContent.getMeasuredHeight()) / 3F);
                                mSwipeRefreshLayout.getLayoutParams().height += (int) ((initHeight - measuredHeight - mContent.getMeasuredHeight()) / 3F);
                            } else if (aLong == 15) {

                                // On value 15 the spinner starts and the height snaps exactly to
                                // the target, so the footer is fully visible.
                                footer.startLoading();

                                change = 0;
                                mContent.getLayoutParams().height = (int) (initHeight - measuredHeight);
                                mSwipeRefreshLayout.getLayoutParams().height = (int) (initHeight - measuredHeight);
                            }
                            requestLayout();
                        }
                    }
                });
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Tracks whether the list rests at its bottom and attaches the footer there; the listener
     * passed from addFooter is always null.
     */
    class RecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {

        private OnScrollBottomListener onScrollBottomListener;

        public RecyclerViewOnScrollListener(OnScrollBottomListener onScrollBottomListener) {
            this.onScrollBottomListener = onScrollBottomListener;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            //这段代码可以在任意RecyclerView中使用，不用判断是不是grid还是linear还是stagger
            if (change > 0) {
                atBottom = false;
            }
            // States 0 and 1 are RecyclerView's idle and dragging states; while settling, the list
            // counts as not at bottom.
            if ((newState == 0 || newState == 1) && isScollBottom(recyclerView)) {
                atBottom = true;
                // Adding a view that already has a parent throws, which the isAddFooter guard
                // avoids.
                if (footer != null && !isAddFooter) {
                    isAddFooter = true;
                    addView(footer);
                }
            } else {
                // Away from the bottom, the content's current measured height becomes the restore
                // target.
                initHeight = mContent.getMeasuredHeight();
                atBottom = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }


        private boolean isScollBottom(RecyclerView recyclerView) {
            return !isCanScollVertically(recyclerView);
        }

        private boolean isCanScollVertically(RecyclerView recyclerView) {
            boolean canScroll = false;
            if (Build.VERSION.SDK_INT < 14) {
                canScroll = ViewCompat.canScrollVertically(recyclerView, 1) ||
                        recyclerView.getScrollY() < recyclerView.getHeight();
            } else {
                int offset = recyclerView.computeVerticalScrollOffset();
                int range = recyclerView.computeVerticalScrollRange();
                int extent = recyclerView.computeVerticalScrollExtent();
                // The RecyclerView must already have an adapter.
                int itemCount = recyclerView.getAdapter().getItemCount();
                if (itemCount <= 0) {
                    canScroll = ViewCompat.canScrollVertically(recyclerView, 1);
                } else {
                    // The list counts as scrollable while offset + extent is below the range minus
                    // one average item, using integer division. With range 2000 and 10 items, the
                    // threshold is 1800: offset 1000 plus extent 850 gives 1850, which counts as
                    // the bottom.
                    canScroll = !(range / itemCount * (itemCount - 1) <= (offset + extent));
                }
            }
            return canScroll;
        }


    }

    public interface LoadMoreListener {
        boolean complete(boolean isResultLoadMore);

        void load();
    }
}

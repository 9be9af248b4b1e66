/*
 * Stand-in for Cube pull-to-refresh's PtrFrameLayout (com.chanven.lib.cptr), not served. Lays the
 * header view just above the content; a downward drag that the PtrHandler allows pulls both down
 * by half the finger's travel, and letting go past the header's height starts the refresh (the
 * header stays shown), otherwise both slide back. dispatchTouchEventSupper hands an event to the
 * plain ViewGroup dispatch.
 */
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chanven.lib.cptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's layout, which animates header and content with a scroller, this one lays
 * them out again at each step, so letting go jumps at once to the header's height or to zero. It
 * also gives no way to end a refresh, where the library has refreshComplete(). Once refreshing is
 * set, every later touch goes straight to the children.
 */
public class PtrFrameLayout extends ViewGroup {
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private PtrHandler ptrHandler;
    private PtrIndicator ptrIndicator = new PtrIndicator();
    private View headerView;
    private float downY;
    private boolean pulling;
    private boolean refreshing;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(header);
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        uiHandlers.add(handler);
    }

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    public void setPtrIndicator(PtrIndicator indicator) {
        ptrIndicator = indicator;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        if (headerView != null) {
            // A refresh starts once the pull reaches exactly the header's height, where the
            // library by default waits for 1.2 times that height.
            ptrIndicator.setOffsetToRefresh(headerView.getMeasuredHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = ptrIndicator.getCurrentPosY();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (headerView != null) {
            int height = headerView.getMeasuredHeight();
            headerView.layout(left, top + offset - height, left + headerView.getMeasuredWidth(), top + offset);
        }
        View content = content();
        if (content != null) {
            content.layout(left, top + offset, left + content.getMeasuredWidth(), top + offset + content.getMeasuredHeight());
        }
    }

    private void moveTo(int pos) {
        ptrIndicator.setCurrentPos(pos);
        requestLayout();
    }

    public boolean dispatchTouchEventSupper(MotionEvent e) {
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View content = content();
        if (content == null || headerView == null || refreshing) {
            return dispatchTouchEventSupper(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - downY;
                if (!pulling && dy > 0 && ptrHandler != null && ptrHandler.checkCanDoRefresh(this, content, headerView)) {
                    pulling = true;
                }
                if (pulling) {
                    // Half the finger's travel, where the library's default pull resistance is
                    // 1.7.
                    moveTo((int) (dy / 2));
                    for (PtrUIHandler handler : uiHandlers) {
                        handler.onUIPositionChange(this, ptrIndicator.isOverOffsetToRefresh());
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (e.getActionMasked() == MotionEvent.ACTION_UP && ptrIndicator.isOverOffsetToRefresh()) {
                        refreshing = true;
                        moveTo(headerView.getMeasuredHeight());
                        for (PtrUIHandler handler : uiHandlers) {
                            handler.onUIRefreshBegin(this);
                        }
                        ptrHandler.onRefreshBegin(this);
                    } else {
                        moveTo(0);
                        for (PtrUIHandler handler : uiHandlers) {
                            handler.onUIReset(this);
                        }
                    }
                    return true;
                }
                break;
        }
        return dispatchTouchEventSupper(e);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}

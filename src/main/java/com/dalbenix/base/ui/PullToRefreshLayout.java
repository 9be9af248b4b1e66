/*
 * A pull-to-refresh container built on PtrFrameLayout that serves as its own PtrHandler. Once a
 * header is installed through setPullToRefreshHeader, the header decides whether a pull may start
 * and gets the UI callbacks, and the layout passes the start of a refresh on to an
 * OnRefreshListener. dispatchTouchEvent records where a press began, so taps and drags of 10
 * pixels or less skip the pull logic through dispatchTouchEventSupper. Four status texts come from
 * XML attributes and are held in static fields that all instances share.
 */
package com.dalbenix.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.chanven.lib.cptr.indicator.PtrIndicator;
import com.dalbenix.base.R;
import com.dalbenix.base.tools.log.Logger;

public class PullToRefreshLayout extends PtrFrameLayout implements PtrHandler {

    /**
     * Static, so every constructor overwrites them, and the last layout inflated sets the texts
     * for all layouts.
     */
    private static String mRefreshPrepareText;
    private static String mRefreshRecyclerText;
    private static String mRefreshLoadingText;
    private static String mRefreshCompleteText;

    private PullToRefreshHeader mPullToRefreshHeader;
    private OnRefreshListener mOnRefreshListener;
    private PtrIndicator mPtrIndicator;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initStyleable(context, attrs);
    }

    /**
     * Each attribute falls back to its string resource when it is absent or empty.
     */
    private void initStyleable(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PullToRefreshLayout);
        mRefreshPrepareText = ta.getString(R.styleable.PullToRefreshLayout_refreshPrepareText);
        mRefreshPrepareText = TextUtils.isEmpty(mRefreshPrepareText) ? context.getResources().getString(R.string.pullToRefresh_prepare) : mRefreshPrepareText;

        mRefreshRecyclerText = ta.getString(R.styleable.PullToRefreshLayout_refreshRecycleText);
        mRefreshRecyclerText = TextUtils.isEmpty(mRefreshRecyclerText) ? context.getResources().getString(R.string.pullToRefresh_recycle) : mRefreshRecyclerText;

        mRefreshLoadingText = ta.getString(R.styleable.PullToRefreshLayout_refreshLoadingText);
        mRefreshLoadingText = TextUtils.isEmpty(mRefreshLoadingText) ? context.getResources().getString(R.string.pullToRefresh_loading) : mRefreshLoadingText;

        mRefreshCompleteText = ta.getString(R.styleable.PullToRefreshLayout_refreshCompleteText);
        mRefreshCompleteText = TextUtils.isEmpty(mRefreshCompleteText) ? context.getResources().getString(R.string.pullToRefresh_complete) : mRefreshCompleteText;

        // The TypedArray must not be read after it is recycled.
        ta.recycle();
    }

    /**
     * Must be called before any pull. checkCanDoRefresh dereferences the header, and
     * setPtrHandler(this) is what sends pull checks and refresh starts through this class.
     */
    public void setPullToRefreshHeader(PullToRefreshHeader mPullToRefreshHeader) {
        this.mPullToRefreshHeader = mPullToRefreshHeader;
        setHeaderView(this.mPullToRefreshHeader);
        addPtrUIHandler(this.mPullToRefreshHeader);
        setPtrHandler(this);
    }

    public void setOnRefreshListener(OnRefreshListener mOnRefreshListener) {
        this.mOnRefreshListener = mOnRefreshListener;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // With no header set, this throws a NullPointerException.
        return mPullToRefreshHeader.checkCanDoRefresh(ptrFrameLayout, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // With no listener set, the refresh starts but no callback runs.
        if(mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    /**
     * Y of the current press. Zero means no press is recorded.
     */
    private float pressDownPos;
    private boolean isMove;

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressDownPos = 0;
                // A release with no drag is treated as a tap and goes straight to
                // dispatchTouchEventSupper.
                if(!isMove){
                    return super.dispatchTouchEventSupper(e);
                }
                // after a move, falls through and resets the state like a new press
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                pressDownPos = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                Logger.d("zxl","isMove:"+ isMove+",move:"+Math.abs(pressDownPos - e.getY()));
                // The distance is measured from the press point, not from the last event. Pressing
                // at y=200 and moving to y=205 gives 5, so the event takes the
                // dispatchTouchEventSupper path. Moving to y=215 gives 15, which sets isMove and
                // hands the event to the pull logic. A press position of 0 or less also counts as
                // a drag.
                if(Math.abs(pressDownPos - e.getY()) > 10f || pressDownPos <= 0){
                    isMove = true;
                    break;
                }
                return super.dispatchTouchEventSupper(e);
        }
        // Presses, drags past the threshold and releases after a drag all get full PtrFrameLayout
        // handling.
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    @Override
    public void setPtrIndicator(PtrIndicator ptrIndicator) {
        super.setPtrIndicator(ptrIndicator);
        // Keeps a reference of its own so that getPtrIndicator can return it.
        this.mPtrIndicator = ptrIndicator;
    }

    public PtrIndicator getPtrIndicator() {
        return mPtrIndicator;
    }

    public float getPressDownPos() {
        return pressDownPos;
    }

    public void setPressDownPos(float pressDownPos) {
        // Setting 0 here makes the next move count as a drag.
        this.pressDownPos = pressDownPos;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /* set and get */

    public static String getmRefreshPrepareText() {
        return mRefreshPrepareText;
    }

    /**
     * These static setters change the text for every layout until another layout is constructed
     * and overwrites it.
     */
    public static void setmRefreshPrepareText(String mRefreshPrepareText) {
        PullToRefreshLayout.mRefreshPrepareText = mRefreshPrepareText;
    }

    public static String getmRefreshRecyclerText() {
        return mRefreshRecyclerText;
    }

    public static void setmRefreshRecyclerText(String mRefreshRecyclerText) {
        PullToRefreshLayout.mRefreshRecyclerText = mRefreshRecyclerText;
    }

    public static String getmRefreshLoadingText() {
        return mRefreshLoadingText;
    }

    public static void setmRefreshLoadingText(String mRefreshLoadingText) {
        PullToRefreshLayout.mRefreshLoadingText = mRefreshLoadingText;
    }

    public static String getmRefreshCompleteText() {
        return mRefreshCompleteText;
    }

    public static void setmRefreshCompleteText(String mRefreshCompleteText) {
        PullToRefreshLayout.mRefreshCompleteText = mRefreshCompleteText;
    }
}

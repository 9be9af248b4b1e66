/*
 * Header of PullToRefreshLayout: a line of text that follows the pull with the layout's prepare,
 * release and loading texts. A pull may start only while the content is scrolled to its top.
 */
package com.dalbenix.base.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrUIHandler;

public class PullToRefreshHeader extends TextView implements PtrUIHandler {
    public PullToRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText(PullToRefreshLayout.getmRefreshPrepareText());
    }

    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        setText(PullToRefreshLayout.getmRefreshPrepareText());
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean canRelease) {
        setText(canRelease ? PullToRefreshLayout.getmRefreshRecyclerText() : PullToRefreshLayout.getmRefreshPrepareText());
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        setText(PullToRefreshLayout.getmRefreshLoadingText());
    }
}

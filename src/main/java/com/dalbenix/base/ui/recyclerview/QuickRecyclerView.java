package com.dalbenix.base.ui.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * RecyclerView that comes with a vlayout VirtualLayoutManager (a LinearLayoutManager, vertical
 * unless the caller sets another orientation), so each BaseAdapter added to it through
 * WidgetBindingAdapter.addRecyclerViewAdapter lays out its rows with its own LayoutHelper.
 */
public class QuickRecyclerView extends RecyclerView {
    public QuickRecyclerView(Context context) {
        this(context, null);
    }

    public QuickRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new VirtualLayoutManager(context));
    }

    /**
     * Given unbounded height (a list inside a ScrollView), a vertical list is measured as tall as
     * all its rows, as a list in a scrolling page is meant to show them all.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED && getLayoutManager() instanceof VirtualLayoutManager
                && ((VirtualLayoutManager) getLayoutManager()).getOrientation() == VERTICAL) {
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}

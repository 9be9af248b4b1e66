/*
 * Abstract pull-up footer that builds a data binding from the layout id given by getLayoutId and
 * adds that binding's root view as its own child. CustomRefreshLayout drives it in a fixed order:
 * dragToShow during an upward pull, releaseTouch when the finger lifts, startLoading once it
 * settles open, scaleFooterToHide when loading ends, and reset before removal. Only the
 * three-argument constructor creates the binding, so subclasses must chain to it.
 */
package com.dalbenix.base.ui.refresh;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * desc : 上拉、下拉刷新中上拉加载更多控件
 *
 * @param <VDB> 对应布局中的 viewDateBinding
 */
public abstract class BaseLoadMoreFooter<VDB extends ViewDataBinding> extends FrameLayout {

    protected VDB mViewDataBinding;

    public BaseLoadMoreFooter(Context context) {
        super(context);
    }

    public BaseLoadMoreFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLoadMoreFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId runs inside the superclass constructor, so an override must not depend on
        // subclass fields, which are not yet initialised at that point.
        mViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, false);
        addView(mViewDataBinding.getRoot());
    }

    protected abstract int getLayoutId();

    /**
     * 拖动时候
     */
    public abstract void dragToShow(float value);

    /**
     * 松手释放
     */
    public abstract void releaseTouch();
    /**
     * 开始加载
     */
    public abstract void startLoading();

    /**
     * 触发加载状态变化动画，缩小消失
     */
    public abstract void scaleFooterToHide(long duration);

    /**
     * 重置状态
     */
    public abstract void reset();


}

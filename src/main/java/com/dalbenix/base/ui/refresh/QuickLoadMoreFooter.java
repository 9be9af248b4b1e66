/*
 * Default footer showing a CircularProgressDrawable in the bound progress image view. Pulling
 * grows the arc and arrow, releasing hides the arrow, loading spins the arc, hiding scales the
 * view away, and reset restores every property so the footer can be reused. Its own natural
 * height, measured once at construction, normalises the drag distance.
 */
package com.dalbenix.base.ui.refresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.caimuhao.rxpicker.utils.DensityUtil;
import com.dalbenix.base.R;
import com.dalbenix.base.databinding.LibLoadMoreFooterBinding;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.log.Logger;

/**
 * desc : 默认的上拉加载更多控件
 */
public class QuickLoadMoreFooter extends BaseLoadMoreFooter<LibLoadMoreFooterBinding> {

    private CircularProgressDrawable mProgress;
    private int height;
    private int size;

    public QuickLoadMoreFooter(@NonNull Context context) {
        this(context, null);
    }

    public QuickLoadMoreFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickLoadMoreFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // size is what reset writes back into the progress view's width and height.
        size = DensityUtil.a(getContext(), 35F);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lib_load_more_footer;
    }

    @Override
    public void dragToShow(float value) {
        // Drag distance is measured in footer heights, and growth beyond one height is halved.
        // With height 100, a drag of 150 gives 1.5, then 1.25, so the trim is 0.45 to 1.25 and the
        // arrow scale is 1. A drag of 50 gives a trim of 0 to 0.5 and an arrow scale of 0.5.
        value = value / height;
        if(value > 1) {
            value = (value - 1) / 2F + 1;
        }
        Logger.d("zxl","value:" + value);
        mProgress.setStartEndTrim(Math.max(0, value - 0.8F), value);
        mProgress.setArrowScale(Math.min(1F, value));
    }

    @Override
    public void releaseTouch() {
        mProgress.setArrowEnabled(false);
    }

    @Override
    public void startLoading() {
        mProgress.start();
    }

    @Override
    public void scaleFooterToHide(long duration) {
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Past the halfway point the scale jumps to 0, so the view shrinks to half size
                // and then vanishes.
                if(interpolatedTime > 0.5f) {
                    interpolatedTime = 1;
                }
                mViewDataBinding.refreshProgress.setScaleX(1- interpolatedTime);
                mViewDataBinding.refreshProgress.setScaleY(1- interpolatedTime);
            }
        };
        anim.setDuration(duration);
        mViewDataBinding.refreshProgress.startAnimation(anim);
    }

    @Override
    public void reset() {
        // Undoes every change from dragging, loading and hiding before the layout removes the
        // footer, so the next pull starts from an empty arc with the arrow enabled.
        mProgress.setStartEndTrim(0, 0);
        mProgress.setArrowScale(0);
        mProgress.stop();
        mViewDataBinding.refreshProgress.clearAnimation();
        mViewDataBinding.refreshProgress.setScaleX(1);
        mViewDataBinding.refreshProgress.setScaleY(1);
        mViewDataBinding.refreshProgress.getLayoutParams().width = size;
        mViewDataBinding.refreshProgress.getLayoutParams().height = size;
        mProgress.setArrowEnabled(true);
    }

    private void initView() {
        mProgress = new CircularProgressDrawable(getContext());
        mProgress.setStyle(CircularProgressDrawable.DEFAULT);
        mProgress.setColorSchemeColors(ResourcesUtils.getColor(getContext(), R.color.color_3296fa));
        mProgress.setArrowEnabled(true);
        mViewDataBinding.refreshProgress.setImageDrawable(mProgress);
        // Runs after the superclass constructor, so the binding already exists. Unspecified
        // measure specs yield the layout's own wrap-content height, independent of any parent.
        height = unDisplayViewSize(this)[1];
        Logger.d("zxl","height:" + height);
    }

    public int[] unDisplayViewSize(View view)
    {
        int[] size = new int[2];
        // 调用Measure方法
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                ,View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 测量后的宽高
        size[0] = view.getMeasuredWidth();
        size[1] = view.getMeasuredHeight();
        return size;
    }
}

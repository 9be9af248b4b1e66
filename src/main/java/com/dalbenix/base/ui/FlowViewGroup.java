/*
 * Arranges children left to right and wraps them onto a new row when the next child would pass the
 * right padding edge. It also offers helpers that build, insert and re-bind TextView children.
 * onMeasure walks the visible children once to find the widest row and the total height of all
 * rows. onLayout repeats the same wrapping walk to place each child, so the two methods must keep
 * the same wrap rule. Each TextView is filled through the shared textViewHolder from a TextDto,
 * and the refresh and unselect methods read that TextDto back from the view's tag.
 */
package com.dalbenix.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbenix.base.ui.expand.TextDto;
import com.dalbenix.base.ui.expand.TextViewHolder;

import java.io.Serializable;

/**
 * 流式布局
 */
public class FlowViewGroup extends ViewGroup {
    private static final String TAG = "zxt/FlowViewGroup";
    //TextView的配置类
    private TextViewHolder textViewHolder;
    //点击事件
    private OnClickListener childClickListener;

    public FlowViewGroup(Context context) {
        this(context, null);
    }

    public FlowViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textViewHolder = new TextViewHolder(context);
    }

    /**
     * Sizes this group from its children's wrapped rows. Example: a width of 300 with padding 10
     * on each side leaves 280. Three 100 px children with no margins then form rows of 200 and
     * 100, so width is 200 and height is the sum of both row heights.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //父控件传递过来的最大值和对应的测量模式
        int parentWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int parentWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int parentHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        int parentHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        //1,首先根据viewGroup的属性期望计算出 期望的宽高
        // 系统父控件传递子控件的宽高 EXACTLY   AT_MOST UNSPECIFIED.
        //最宽一行的宽度与所有行的总高度
        int width = 0;
        // width is the widest finished row and height is the sum of the finished rows. Both leave
        // out padding until setMeasuredDimension.
        int height = 0;
        //当前行的宽度与高度
        int lineWidth = 0;
        int lineHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // GONE children take no space here and are also skipped in onLayout, which keeps both
            // passes in step.
            if (View.GONE == childView.getVisibility()) {
                continue;
            }
            //可以根据子view的布局参数(wrap   math     px XXdp) 得到对应的测量模式和最大值
            // 交给系统测量
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) childView.getLayoutParams();
            int marginLeft = marginLayoutParams.leftMargin;
            int marginRight = marginLayoutParams.rightMargin;
            int marginTop = marginLayoutParams.topMargin;
            int marginBottom = marginLayoutParams.bottomMargin;
            int measuredWidth = childView.getMeasuredWidth() + marginLeft + marginRight;
            int measuredHeight = childView.getMeasuredHeight() + marginTop + marginBottom;
            // A child that does not fit starts a new row. If the very first child is wider than
            // the line, lineHeight is still 0, so the empty row adds nothing to height.
            if ((lineWidth + measuredWidth) > (parentWidthSize - getPaddingLeft() - getPaddingRight())) {
                //换行，结算上一行
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineHeight = measuredHeight;
                lineWidth = measuredWidth;
            } else {
                lineHeight = Math.max(lineHeight, measuredHeight);
                lineWidth += measuredWidth;
            }
        }
        //结算最后一行
        width = Math.max(width, lineWidth);
        height += lineHeight;
        /*
         * MeasureSpec
         * UNSPECIFIED
         * tip1 为UNSPECIFIED时
         * 父元素对于子元素没有任何限制,子元素可以任意大小.这种情况一般用于系统内部，表示一种测量的状态。
         * tip2 为EXACTLY时
         * 布局是一个确切的值时. 或者Match_parent
         * 父元素已经确切地知道子元素的大小。在这种模式下，子View的最终大小就是MeasureSpec中指定的值。对应LayoutParams中的match_parent和具体数值这两种模式。
         * tip3 为AT_MOST时
         * 子元素至多达到指定大小的值
         * 当父元素指定了一个大小之后，子元素可以根据这个值将自己的大小设置为任意的值，只要不超过这个值。 这个模式对应于LayoutParams中的wrap_content
         */
        setMeasuredDimension(parentWidthMode != MeasureSpec.EXACTLY ? getPaddingLeft() + width + getPaddingRight() : parentWidthSize,
                parentHeightMode != MeasureSpec.EXACTLY ? getPaddingTop() + height + getPaddingBottom() : parentHeightSize);
    }

    /**
     * Places children with the same wrap rule as onMeasure, but tracks absolute x starting at the
     * left padding. rowWidth is the x where the next child's margin box starts, and startTop is
     * the y of the current row.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //准备好了一个摆放的位置坐标
        int childCount = getChildCount();
        // rowWidth already includes the left padding, so comparing it against this border gives
        // the same usable span that onMeasure used.
        int rightBorder = getWidth() - getPaddingRight();
        int rowWidth = getPaddingLeft();
        int currentLeft = getPaddingLeft();
        int rowHeight = 0;
        int startTop = getPaddingTop();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (GONE == child.getVisibility()) {
                continue;
            }
            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            int marginLeft = marginLayoutParams.leftMargin;
            int marginRight = marginLayoutParams.rightMargin;
            int marginTop = marginLayoutParams.topMargin;
            int marginBottom = marginLayoutParams.bottomMargin;
            int childWidth = measuredWidth + marginLeft + marginRight;
            int childHeight = measuredHeight + marginTop + marginBottom;
            int left;
            int top;
            int right;
            int bottom;
            if ((rowWidth + childWidth) > rightBorder) {
                //换行  将第一个摆放在行首，并记录一下这一行占得宽度 child中的两条边
                startTop += rowHeight;
                left = currentLeft + marginLeft;
                top = startTop + marginTop;
                right = left + measuredWidth;
                bottom = top + measuredHeight;
                // The next child starts after this child's right margin. Example: padding 10,
                // width 80 and margins of 5 and 5 give a rowWidth of 100.
                rowWidth = currentLeft + childWidth;
                rowHeight = childHeight;
            } else {
                //不需要换行摆放 纵坐标不变
                //第2  n个，根据第1个的轨迹进行摆放
                left = rowWidth + marginLeft;
                top = startTop + marginTop;
                right = left + measuredWidth;
                bottom = top + measuredHeight;
                rowWidth += childWidth;
                rowHeight = Math.max(rowHeight, childHeight);
            }
            child.layout(left, top, right, bottom);
        }
    }

    /**
     * Gives children inflated from XML margin-aware params, so the MarginLayoutParams casts in
     * measuring and layout hold.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }


    /**
     * 添加文本
     *
     * @param textDto 文本配置类
     */
    public void addTextView(TextDto textDto) {
        //位置越界时添加到末尾
        int childCount = this.getChildCount();
        int position = textDto.getPosition();
        // An index below 0 or above the child count becomes the child count, which appends at the
        // end. For example, -1 with 4 children inserts at 4.
        if (position > childCount || position < 0) {
            position = childCount;
        }
        //限制添加的位置
        textDto.setPosition(position);
        TextView textView = new TextView(textViewHolder.getContext());
        // The view is created from the holder's context, and the holder applies the dto before the
        // view is added.
        textViewHolder.bindingData(textView, textDto);
        this.addView(textView, position);
    }

    /**
     * 添加文本
     *
     * @param text 文本
     */
    public void addTextView(String text) {
        this.addTextView(text, -1, null);
    }

    /**
     * 添加文本
     *
     * @param text     文本
     * @param position 位置
     */
    public void addTextView(String text, int position) {
        this.addTextView(text, position, null);
    }

    /**
     * 添加文本
     *
     * @param text 文本
     * @param data 相应数据
     */
    public void addTextView(String text, Serializable data) {
        this.addTextView(text, -1, data);

    }

    /**
     * 添加文本
     *
     * @param text     文本
     * @param position 位置
     * @param data     相应数据
     */
    public void addTextView(String text, int position, Serializable data) {
        // Uses the same clamping as addTextView(TextDto) but builds a fresh TextDto, so no caller
        // object is changed.
        int childCount = this.getChildCount();
        if (position > childCount || position < 0) {
            position = childCount;
        }
        TextDto textDto = new TextDto();
        textDto.setPosition(position);
        textDto.setText(text);
        textDto.setData(data);
        TextView textView = new TextView(textViewHolder.getContext());
        textViewHolder.bindingData(textView, textDto);
        this.addView(textView, position);

    }

    /**
     * 刷新TextView
     *
     * @param text     文本
     * @param position TextView的下标
     */
    public void refreshTextView(String text, int position) {
        int childCount = this.getChildCount();
        if (position > childCount || position < 0) {
            position = childCount;
        }
        // A clamped index equals the child count, where getChildAt returns null. The instanceof
        // check then fails and nothing is refreshed.
        View textView = this.getChildAt(position);
        if (textView instanceof TextView) {
            // Reads the TextDto stored as the view's tag and changes only its text, keeping its
            // data, selection and position. The cast throws if the tag holds another type.
            TextDto textDtoTag = (TextDto) textView.getTag();
            textDtoTag.setText(text);
            textViewHolder.bindingData(((TextView) textView), textDtoTag);
        }
    }

    /**
     * 刷新TextView
     *
     * @param data     数据
     * @param position TextView的下标
     */
    public void refreshTextView(Serializable data, int position) {
        int childCount = this.getChildCount();
        if (position > childCount || position < 0) {
            position = childCount;
        }
        View textView = this.getChildAt(position);
        if (textView instanceof TextView) {
            TextDto textDtoTag = (TextDto) textView.getTag();
            textDtoTag.setData(data);
            textViewHolder.bindingData(((TextView) textView), textDtoTag);
        }
    }

    /**
     * 刷新TextView
     *
     * @param textDto 文本配置类
     */
    public void refreshTextView(TextDto textDto) {
        // Unlike the other refresh overloads, this binds the passed dto as is instead of merging
        // it into the view's tag, so it must carry every field the holder should show.
        int position = textDto.getPosition();
        int childCount = this.getChildCount();
        if (position > childCount || position < 0) {
            position = childCount;
        }
        View textView = this.getChildAt(position);
        if (textView instanceof TextView) {
            textViewHolder.bindingData(((TextView) textView), textDto);
        }
    }


    /**
     * 取消所有选择
     */
    public void unSelectAllTextView() {
        // Clears the select flag on each TextView's tagged TextDto and re-binds it so the holder
        // can show the unselected state. Children that are not TextViews are left alone.
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View textView = this.getChildAt(i);
            if (textView instanceof TextView) {
                TextDto textDtoTag = (TextDto) textView.getTag();
                textDtoTag.setSelect(false);
                textViewHolder.bindingData(((TextView) textView), textDtoTag);
            }
        }
    }

    public TextViewHolder getTextViewHolder() {
        return textViewHolder;
    }

    public void setTextViewHolder(TextViewHolder textViewHolder) {
        this.textViewHolder = textViewHolder;
        if (textViewHolder != null && childClickListener != null) {
            textViewHolder.setCustomClickListener(childClickListener);
        }
    }

    public OnClickListener getChildClickListener() {
        return childClickListener;
    }

    public void setChildClickListener(OnClickListener childClickListener) {
        this.childClickListener = childClickListener;
        // The listener goes to the current holder, and setTextViewHolder hands it on to a later
        // one. A null holder leaves just the field set.
        if (textViewHolder != null) {
            textViewHolder.setCustomClickListener(this.childClickListener);
        }
    }

}

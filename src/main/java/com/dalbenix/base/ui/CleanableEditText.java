/*
 * EditText with a clear icon in the right compound-drawable slot that empties the text when
 * tapped, optionally with its text action menu commands disabled. The icon shows only while the
 * field is enabled, focused and non-empty; hasFocus and isEnable are cached from the focus
 * callback and setEnabled for that decision. enableCopy comes from the XML attribute, default
 * true, and is read in the constructor before init wires up the listeners. It also offers a
 * horizontal shake animation and keeps the caret at the end once the selection starts there.
 */
package com.dalbenix.base.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.dalbenix.base.R;

/**
 * 类描述：一键清除EditText
 */
public class CleanableEditText extends AppCompatEditText implements TextWatcher,
        View.OnFocusChangeListener {
    /**
     * Held separately because the right slot is set to null whenever the icon is hidden.
     */
    private Drawable mClearDrawable;
    private boolean hasFocus;
    private boolean isEnable;
    private boolean enableCopy;

    public CleanableEditText(Context context) {
        this(context, null);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CleanableEditText);
        enableCopy = typedArray.getBoolean(R.styleable.CleanableEditText_enableCopy, true);
        typedArray.recycle();
        init();
    }

    private void init() {
        // 获取EditText的DrawableRight, 假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(
                    R.drawable.delete_selector);
        }
        // setCompoundDrawables uses the drawable's own bounds, so without this the icon would have
        // no size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                mClearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
        // Cached so onFocusChange can test it; setEnabled keeps it in sync afterwards.
        isEnable = isEnabled();
        int length = getText().length();
        // Moves the caret after any initial text, e.g. four characters from XML put it at 4.
        if (length > 0) {
            setSelection(length);
        }

        if (!enableCopy) {
            setLongClickable(false);
            setTextIsSelectable(false);
            // Every menu item click is reported as handled without acting, so the action mode's
            // commands do nothing.
            setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return true;
                }

                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return true;
                }

                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return true;
                }

                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Set before the focus change, because requestFocus and clearFocus can call onFocusChange,
        // which reads isEnable to decide the icon.
        isEnable = enabled;
        if (enabled) {
            requestFocus();
        } else {
            clearFocus();
        }
        super.setEnabled(enabled);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在 EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间，且竖直方向落在图标高度范围内，我们就算点击了图标
     *
     * @param event
     * @return
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Hit-testing only happens while the icon is shown; when hidden the slot is null.
                if (getCompoundDrawables()[2] != null) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // The icon lies between width minus total right padding and width minus plain
                    // right padding. E.g. width 500, paddingRight 20 and totalPaddingRight 80
                    // accept x from 421 to 479.
                    boolean currentBound = (x > (getWidth()
                            - getTotalPaddingRight()) && (x
                            < (getWidth() - getPaddingRight())));
                    int height = getCompoundDrawables()[2].getBounds().height();
                    // The icon is taken as vertically centred: a 60-pixel icon in a 100-pixel view
                    // gives top 20 and accepts y from 21 to 79.
                    int top = (getHeight() - height) / 2;
                    boolean currentExecute = y > top && y < (top + height);
                    if (currentBound && currentExecute) {
                        this.setText("");
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is not passed to the superclass.
                return false;
            default:
                break;
        }
        // After clearing, the release still reaches the superclass.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Cached for onTextChanged, which only updates the icon while focused.
        this.hasFocus = hasFocus;
        if (isEnable && hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Reuses the current left, top and bottom drawables so only the right slot changes.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            setClearIconVisible((s.length() > 0));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }

    /**
     * 晃动动画
     *
     * @param counts 1秒钟晃动个数
     * @return
     */
    public static Animation shakeAnimation(int counts) {
        // Moves between 0 and 10 pixels on x. CycleInterpolator turns that into counts sine cycles
        // within the 1000 ms duration, so 5 gives five swings of about 200 ms each, reaching -10
        // to 10.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int textLength = getText().length();
        // A selection that starts at the text end is collapsed to a caret there, e.g. 5..2 in a
        // five-character text becomes 5..5.
        if (selStart == textLength) {
            setSelection(textLength);
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Swallows every context-menu command, such as cut, copy or paste, when enableCopy is
        // false.
        if (!enableCopy) {
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

}

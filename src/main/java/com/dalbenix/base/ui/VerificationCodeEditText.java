/*
 * A single-line field for entering a fixed number of characters, drawn as evenly spaced slots with
 * one character each, an underline per slot and a blinking cursor. The slot count comes from the
 * max-ems setting, onSizeChanged derives the gap between slots from the view width, and onDraw
 * positions text, underlines and cursor from the same slot centres. Touch input is handled
 * manually: timestamps and a background timer tell apart single tap, double tap, slide and long
 * press, and a long press offers pasting from the clipboard. When the text reaches the slot count,
 * the registered Listener receives it.
 */
package com.dalbenix.base.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Vibrator;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.linsh.utilseverywhere.ClipboardUtils;
import com.dalbenix.base.tools.KeyboardUtils;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.common.OnSelectListener;
import com.dalbenix.common.TextPopupWindow;
import com.dalbenix.common.dialog.StringListDialogFragment;
import com.dalbenix.zxing.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class VerificationCodeEditText extends AppCompatEditText {
    private Paint baseLinePaint;
    /**
     * Number of slots; the constructor overwrites it from getMaxEms, so 4 is only the value seen
     * before the constructor body runs.
     */
    private int size = 4;
    private int baseLineWidth = DensityUtil.a(getContext(), 50);
    @ColorInt private int lineColor = ResourcesUtils.getColor(getContext(), R.color.color_dddddd);
    @ColorInt private int currentLineColor = ResourcesUtils.getColor(getContext(), R.color.color_3296fa);
    @ColorInt private int cursorColor = ResourcesUtils.getColor(getContext(), R.color.color_3296fa);
    private int textHeight;
    private int space;
    /**
     * Horizontal centre of each slot, one entry per slot; init fills it with placeholders so
     * onDraw can use set(i) instead of add.
     */
    private List<Integer> locations = new ArrayList<>();
    /**
     * One single-character string per entered character, rebuilt on every draw.
     */
    private List<String> textList = new ArrayList<>();
    private Listener listener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, com.dalbenix.base.R.attr.editTextStyle);
    }

    /**
     * size must be set before init runs, because init creates one locations entry per slot.
     */
    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
        int ems = getMaxEms();
        // A max-ems value of -1 means none was configured, and the field then falls back to 4
        // slots.
        if (ems == -1) {
            size = 4;
        } else {
            size = ems;
        }
        baseLinePaint = new Paint();
        baseLinePaint.setAntiAlias(true);
        init();
    }

    @SuppressLint("CheckResult")
    private void init() {
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // Full glyph height (descent minus ascent, rounded up), later used as the height of the
        // cursor line.
        textHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        locations = new ArrayList<>();
        for (int x = 0; x < size; x++) {
            locations.add(x);
        }
        RxTextView.textChanges(this)
                .skipInitialValue()
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        String content = charSequence.toString();
                        // once all digits are entered, hide the keyboard and report the code
                        if (content.length() == size && listener != null) {
                            KeyboardUtils.closeKeyboard(getContext(), VerificationCodeEditText.this);
                            // The keyboard is closed a second time after the 500 ms delay, just
                            // before the completed text is handed to the listener.
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    KeyboardUtils.closeKeyboard(getContext(), VerificationCodeEditText.this);
                                    listener.onComplete(content);
                                }
                            }, 500);
                        }
                    }
                });
    }


    @Override protected void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        textPaint.drawableState = getDrawableState();
        int measureWidth = getMeasuredWidth();
        int measureHeight = getMeasuredHeight();
        baseLinePaint.setColor(ResourcesUtils.getColor(getContext(), com.telmelin.R.color.color_3a337ff0));
        String text = getText().toString();
        int textLength = text.length();

        textList.clear();

        for (int i = 0; i < textLength; i++) {
            textList.add(String.valueOf(text.charAt(i)));
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Slot centres are recomputed here from the current space, e.g. baseLineWidth 100 and
        // space 20 give 50, 170, 290, 410.
        for (int i = 0; i < size; i++) {
            locations.set(i, (baseLineWidth / 2 + (baseLineWidth + space) * i));
            if (textList.size() > i) {
                // Characters are drawn centred on their slot, with the baseline at the vertical
                // middle shifted down by half the text size and raised 5 pixels.
                canvas.drawText(textList.get(i), locations.get(i), (measureHeight + getTextSize()) / 2f - 5, textPaint);
            }
        }
        drawBaseLine(canvas);
        drawCursor(canvas);
        // Invalidating from inside onDraw requests the next frame straight away, which keeps
        // drawCursor running so the blink timing below is checked continuously.
        invalidate();
    }

    /**
     * Time the cursor was last (re)shown; 0 at start, so the first draw always shows it.
     */
    private long lastDrawCursorTime;

    /**
     * Each slot gets a 1-unit-wide underline 5 pixels above the bottom edge; only the slot whose
     * index equals the selection start uses currentLineColor.
     */
    protected void drawBaseLine(Canvas canvas) {
        int measureHeight = getMeasuredHeight();
        int currentPosition = getSelectionStart();
        baseLinePaint.setStrokeWidth(DensityUtil.a(getContext(), 1));
        for (int i = 0; i < locations.size(); i++) {
            baseLinePaint.setColor(lineColor);
            if (currentPosition == i) {
                baseLinePaint.setColor(currentLineColor);
            }
            // Slot i spans (baseLineWidth + space) * i to that plus baseLineWidth, e.g. with 100
            // and 20 slot 2 runs from 240 to 340.
            int drawStart = (baseLineWidth + space) * i;
            int drawEnd = drawStart + baseLineWidth;
            canvas.drawLine(drawStart, measureHeight - 5, drawEnd, measureHeight - 5, baseLinePaint);
        }
    }

    protected void drawCursor(Canvas canvas) {
        // blink: the cursor is hidden between 500 ms and 1500 ms after it was last shown
        if (System.currentTimeMillis() - lastDrawCursorTime < 1500 && System.currentTimeMillis() - lastDrawCursorTime > 500) {
            return;
        }
        int measureHeight = getMeasuredHeight();
        int currentPosition = getSelectionStart();
        baseLinePaint.setColor(currentLineColor);
        // When every slot is filled the selection start equals size, so no cursor is drawn.
        if (currentPosition < size) {
            int cursorPosition = locations.get(currentPosition);
            // The cursor is a vertical line at the slot centre, textHeight tall and centred on the
            // view's vertical middle.
            canvas.drawLine(cursorPosition, measureHeight / 2 - textHeight / 2, cursorPosition, measureHeight / 2 + textHeight / 2, baseLinePaint);
            if (System.currentTimeMillis() - lastDrawCursorTime > 1500) {
                lastDrawCursorTime = System.currentTimeMillis();
            }
        }
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // onSizeChanged divides by size - 1, so a single slot would cause a division by zero; this
        // check only runs when the view is inflated from layout.
        if (size < 2) {
            throw new IllegalStateException("size must be more than 2");
        }

    }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The width left after all underlines is shared equally by the size - 1 gaps, e.g. width
        // 460, four slots of 100: (460 - 400) / 3 = 20.
        int measureWidth = w;
        int totalWidth = size * baseLineWidth;
        space = (measureWidth - totalWidth) / (size - 1);
    }

    VelocityTracker velocityTracker;

    /**
     * Returning true consumes every event, so the normal EditText tap handling does not run;
     * mockClick opens the keyboard and moves the selection itself.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        double x = event.getX();
        double y = event.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        // Velocities are computed in pixels per second.
        velocityTracker.computeCurrentVelocity(1000);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isLongPress = true;
                isPerformLongPress = false;
                isSlide = false;
                // A press with no pending tap starts the long-press timer and records the first
                // tap time; a press while one is pending records the second tap time instead.
                if (first == 0) {
                    longPressThread = new Thread(new LongPressThread());
                    longPressThread.start();
                    isDoubleClick = false;
                    first = System.currentTimeMillis();
                } else {
                    second = System.currentTimeMillis();
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                double deltaX = x - lastX;
                double deltaY = y - lastY;
                // Movement along the dominant axis beyond the touch slop, with enough velocity
                // along that axis, counts as a slide and drops any pending tap or double tap.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    if (Math.abs(deltaX) > ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(velocityTracker.getXVelocity()) >= 500) {
                        isSlide = true;
                        first = 0;
                        second = 0;
                    }
                } else {
                    if (Math.abs(deltaY) > ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(velocityTracker.getYVelocity()) >= 100) {
                        isSlide = true;
                        first = 0;
                        second = 0;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // Releasing before the 1000 ms timer ends cancels the long press.
                if (longPressThread.isAlive()) {
                    longPressThread.interrupt();
                }
                // Two presses with 1 to 300 ms between them form a double tap, which resets the
                // tap state without moving the selection.
                if (second - first <= 300 && second - first > 0) {
                    first = 0;
                    second = 0;
                    isDoubleClick = true;
                    isLongPress = false;
                } else {
                    if (!isSlide) {
                        // wait briefly so a following tap can turn this into a double click
                        final MotionEvent clickEvent = MotionEvent.obtain(event);
                        new Thread(new Runnable() {
                            @Override public void run() {
                                try {
                                    // After 200 ms, the tap is a single click only if no second
                                    // press, double tap, long press or slide was recorded in the
                                    // meantime.
                                    Thread.sleep(200);
                                    if (second == 0 && !isDoubleClick && !isPerformLongPress && !isSlide) {
                                        mockClick(clickEvent);
                                        first = 0;
                                        isLongPress = false;
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                } finally {
                                    clickEvent.recycle();
                                }
                            }
                        }).start();
                    }
                }
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * The single tracker is released here.
     */
    @Override protected void onDetachedFromWindow() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Gesture flags shared between the UI thread and the timer threads; the 200 ms tap check and
     * LongPressThread read them after sleeping.
     */
    volatile boolean isDoubleClick = false;
    volatile boolean isLongPress = true;
    volatile boolean isPerformLongPress = false;
    volatile boolean isSlide = false;

    /**
     * Waits 1000 ms; an interrupt from ACTION_UP ends it quietly, otherwise it fires the long
     * press unless a slide started.
     */
    class LongPressThread implements Runnable {
        @Override public void run() {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            if (!isSlide) {
                mockLongClick();
                first = 0;
                second = 0;
                isPerformLongPress = true;
            }
        }
    }

    /**
     * Maps the touch x to the slot whose underline range (centre plus or minus half the underline
     * width) contains it and moves the cursor there.
     */
    public void mockClick(MotionEvent event) {
        KeyboardUtils.openKeyboard(getContext(), VerificationCodeEditText.this);
        float x = event.getX();
        float rawX = event.getRawX();
        final int minSize = Math.min(locations.size(), size);
        Logger.e(getClass().getSimpleName(), String.format("x:%s,rawX:%s,minSize:%s", x, rawX, minSize));
        for (int i = 0; i < minSize; i++) {
            int start = locations.get(i) - baseLineWidth / 2;
            int end = locations.get(i) + baseLineWidth / 2;
            Logger.e(getClass().getSimpleName(), String.format("start:%s,end:%s", start, end));
            if (x >= start && x <= end) {
                Logger.e(getClass().getSimpleName(), "index:" + i);
                final int index = i;
                // setSelection is posted to the UI thread because this method is called from the
                // 200 ms tap-check thread.
                post(new Runnable() {
                    @Override public void run() {
                        // A slot past the end of the text is ignored, e.g. with text "12" a tap on
                        // slot 3 leaves the cursor where it was.
                        if (index <= getText().toString().length()) {
                            setSelection(index);
                        }
                    }
                });
                break;
            }
        }
    }


    public void mockLongClick() {
        Logger.e(getClass().getSimpleName(), "mockLongClick");
        // Posted because it is invoked from LongPressThread; it vibrates for 5 ms and then shows a
        // one-entry popup above the field.
        post(new Runnable() {
            @Override public void run() {
                try {
                    Vibrator vib = (Vibrator) getContext().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    if (vib != null) {
                        vib.vibrate(5);
                    }
                } catch (Exception e) {
                    Logger.d("test", e);
                }

                List<String> strings = new ArrayList<>();
                strings.add("粘贴");
                final int width = DensityUtil.a(getContext(), 60);
                TextPopupWindow<String> stringTextPopupWindow = new TextPopupWindow<>(getContext(), width, width, strings, new StringListDialogFragment.OnlySelect() {
                    @Override public void onSelect(OnSelectListener.Selector selector) {
                        String copyText = ClipboardUtils.a();
                        String currentText = getText().toString();

                        // Pasting is skipped when the field is already full or the clipboard is
                        // empty; otherwise the clip is cut to the number of free slots, e.g. empty
                        // field, four slots and "987654" give "9876".
                        if (currentText.length() < size && !TextUtils.isEmpty(copyText)) {
                            copyText = copyText.substring(0, Math.min(size - currentText.length(), copyText.length()));
                            setText(currentText + copyText);
                        }
                    }
                });
                stringTextPopupWindow.showAsDropDown(VerificationCodeEditText.this, 0, -getMeasuredHeight() - DensityUtil.a(getContext(), 45));
            }
        });
    }

    /**
     * Press timestamps for double-tap detection; 0 means no press is pending.
     */
    volatile long first = 0;
    volatile long second = 0;
    Thread longPressThread;
    double lastX = 0;
    double lastY = 0;

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives the text once its length equals the slot count.
     */
    public interface Listener {
        public void onComplete(String password);
    }
}

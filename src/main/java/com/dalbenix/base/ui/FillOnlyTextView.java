/*
 * TextView that draws its own text line by line, without calling the superclass onDraw. It starts
 * from the line breaks the normal layout computed, then extends each line with following
 * characters until it fills the width between the start and end paddings. Characters pulled
 * forward are added to a running offset, so later lines begin after them. Vertical and horizontal
 * placement follow the gravity only for the exact values in the two switches; any other value
 * draws from the top padding and the start padding. Nothing is drawn while getLayout returns null.
 */
package com.dalbenix.base.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.dalbenix.base.tools.log.Logger;

/**
 * 类名称： FillOnlyTextView
 * 类描述：逐行自绘文本，每行尽量填满可用宽度
 */

public class FillOnlyTextView extends AppCompatTextView {

    public FillOnlyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int paddingStart = this.getPaddingStart();
        int paddingEnd = this.getPaddingEnd();
        int gravity = this.getGravity();
        TextPaint textPaint = this.getPaint();
        textPaint.setColor(this.getCurrentTextColor());
        textPaint.drawableState = this.getDrawableState();
        int mViewWidth = this.getMeasuredWidth();
        String mText = this.getText().toString();
        // Default first baseline is the top padding plus the text size, kept when the gravity
        // matches no case below.
        int startDrawY = (int) (((float) this.getPaddingTop()) + this.getTextSize());
        Layout tempLayout = this.getLayout();
        if (tempLayout != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
            // Line height is the font height scaled like the layout's: ascent -30 and descent 8
            // give 38, which becomes 45 with multiplier 1.2 and add 0.
            textHeight = (int) (tempLayout.getSpacingMultiplier() * (float) textHeight + tempLayout.getSpacingAdd());
            // Every line but the last counts a full line height, the last only the text size. E.g.
            // 3 lines, height 45 and size 36 give 126, which the cases below centre or
            // bottom-align.
            int wholeTextViewHeight = (int) ((tempLayout.getLineCount() - 1) * textHeight + this.getTextSize());
            switch (gravity) {
                case 17: {
                    startDrawY = (int) (((float) (this.getMeasuredHeight() - wholeTextViewHeight)) / 2.0F + this.getTextSize());
                }
                break;
                case 16:
                case 8388627:
                    startDrawY = (int) (((float) (this.getMeasuredHeight() - wholeTextViewHeight)) / 2 + this.getTextSize());
                    break;
                case 8388629: {
                    startDrawY = (int) (((float) (this.getMeasuredHeight() - wholeTextViewHeight)) / 2.0F + this.getTextSize());
                }
                break;
                case 80:
                    startDrawY = (int) (this.getMeasuredHeight() - wholeTextViewHeight - this.getPaddingBottom() + this.getTextSize());
                    break;
                default:
                    break;
            }
            // 已向前借用的字符数，后续各行起点需随之后移
            int size = 0;
            for (int i = 0; i < tempLayout.getLineCount(); ++i) {
                int start = tempLayout.getLineStart(i) + size;
                int end = tempLayout.getLineEnd(i) + size;
                // The offset can push end past the text, so it is clamped to the text length.
                if (end > mText.length()) {
                    end = mText.length();
                }
                float width = StaticLayout.getDesiredWidth(mText, start, end, this.getPaint());
                Logger.d("zxl", "mViewWidth:" + mViewWidth + ",width:" + width);
                int count = 0;

                while (width < (float) (mViewWidth - paddingEnd - paddingStart) && count + end < mText.length()) {
                    ++count;
                    width = StaticLayout.getDesiredWidth(mText, start, count + end, this.getPaint());
                    Logger.d("zxl", "test:" + width);
                }

                // Drops the character that overflowed: count 2 becomes 1, so one character is
                // borrowed from the next line.
                if (width > (float) (mViewWidth - paddingEnd - paddingStart)) {
                    --count;
                    width = StaticLayout.getDesiredWidth(mText, start, count + end, this.getPaint());
                }

                size = size + count;
                Logger.d("zxl", "offsetSize:" + size);
                String line = mText.substring(start, count + end);
                switch (gravity) {
                    case 1:
                    case 17: {
                        canvas.drawText(line, ((float) mViewWidth - width) / 2.0F, (float) startDrawY, textPaint);
                    }
                    break;
                    case 8388613:
                    case 8388629: {
                        canvas.drawText(line, (float) mViewWidth - width - (float) paddingEnd, (float) startDrawY, textPaint);
                    }
                    break;
                    default: {
                        canvas.drawText(line, (float) paddingStart, (float) startDrawY, textPaint);
                    }
                }
                // Each following baseline moves down by the scaled line height.
                startDrawY += textHeight;
            }
        }

    }
}

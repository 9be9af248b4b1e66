/*
 * Concatenates styled fragments into one SpannableStringBuilder. Each fragment gets its own size
 * span and, where requested, colour and bold spans covering exactly its range; an empty list
 * returns an empty builder.
 */
package com.telmelin.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.dalbenix.base.ui.expand.TextDto;

import java.util.List;

public class TextHelper {

    /**
     * 构建带有文字大小，颜色样式的 SpannableStringBuilder
     */
    public static SpannableStringBuilder buildSpannedText(List<TextDto> textList) {
        SpannableStringBuilder spann = new SpannableStringBuilder();
        // count is the start offset of the current fragment; for example, fragments "¥" and "99"
        // cover 0–1 and 1–3.
        int count = 0;
        for (TextDto pair : textList) {
            // getTextSize is truncated to an int, which AbsoluteSizeSpan takes as pixels.
            spann.append(pair.getText(), new AbsoluteSizeSpan((int) pair.getTextSize()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A colour of -1 means no colour span is added, so the fragment keeps the view's own
            // text colour.
            if (pair.getTextColor() != -1) {
                spann.setSpan(new ForegroundColorSpan(pair.getTextColor()), count,
                        count + pair.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (pair.isBold()) {
                spann.setSpan(new StyleSpan(Typeface.BOLD), count, count + pair.getText().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            count = count + pair.getText().length();
        }
        return spann;
    }


}

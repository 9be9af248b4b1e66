/*
 * Holds one item's text, its normal text style and its selected text style, with the rest of its
 * settings and its selection flag coming from ViewDto. The holders read it when binding and flip
 * its select flag on clicks. Each field has a getter and setter pair plus a chained setter that
 * returns this.
 */
package com.dalbenix.base.ui.expand;

import android.graphics.Color;
import android.support.annotation.ColorInt;

public class TextDto extends ViewDto {
    private CharSequence text;
    @ColorInt
    private int textColor = Color.WHITE;
    /**
     * Passed straight to TextView.setTextSize, so the value is in sp, with 14 as the default.
     */
    private float textSize = 14;
    private boolean isBold;
    /**
     * Nothing assigns a default, so this stays 0 unless set; SelectTextViewHolder then keeps the
     * normal text colour when the item is selected.
     */
    @ColorInt
    private int selectTextColor;
    /**
     * The value -1 marks that there is no selected size, so the normal size stays in force.
     */
    private float selectTextSize = -1;

    public TextDto() {
    }

    public TextDto(CharSequence text) {
        this.text = text;
    }

    public float getSelectTextSize() {

        return selectTextSize;
    }

    public void setSelectTextSize(float selectTextSize) {
        this.selectTextSize = selectTextSize;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Chained setters like this one return the same instance, so several fields can be set in one
     * expression.
     */
    public TextDto text(CharSequence text) {
        this.text = text;
        return this;
    }

    public TextDto textColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TextDto textSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public int getSelectTextColor() {
        return selectTextColor;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    @Override
    public String toString() {
        return "TextDto{" +
                "text='" + text + '\'' +
                ", textColor=" + textColor +
                ", textSize=" + textSize +
                ", selectTextColor=" + selectTextColor +
                '}';
    }

    public TextDto selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public TextDto selectTextSize(float selectTextSize) {
        this.selectTextSize = selectTextSize;
        return this;
    }

    public boolean isBold() {
        return isBold;
    }
    public TextDto isBold(boolean aBold) {
       isBold = aBold;
       return this;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }
}

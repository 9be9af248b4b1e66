/*
 * Holds the size, margins, padding, background, stroke, corners and selection styling for one
 * view, along with its list position and an attached payload. Every field can be written two ways:
 * through a void bean setter, or through a fluent method of the same name that returns this, so a
 * whole style can be built in one chained expression. Several int fields default to -1 or -2
 * rather than zero, and code that reads them compares against these values before applying
 * anything. Because the class implements Serializable and data is typed Serializable, the whole
 * object stays serializable.
 */
package com.dalbenix.base.ui.expand;

import android.support.annotation.ColorInt;
import android.view.Gravity;

import java.io.Serializable;
import java.util.Arrays;

public class ViewDto implements Serializable {
    /**
     * Both default to -2, which Android layout params read as WRAP_CONTENT; -1 means MATCH_PARENT,
     * and any other value is a size in pixels.
     */
    private int width = -2, height = -2;
    /**
     * The per-side margins default to 0, while margin defaults to -1 to mark that no uniform value
     * is set. Any other margin value overrides all four sides, so margin(8) gives 8 on every side
     * even if marginTop was set to 20.
     */
    private int marginTop, marginBottom, marginStart, marginEnd, margin = -1;
    /**
     * Padding works the same way as the margins: -1 means the per-side values are used, and those
     * default to 0.
     */
    private int paddingTop, paddingBottom, paddingStart, paddingEnd, padding = -1;
    /**
     * Both colours default to 0, which as an ARGB int is fully transparent.
     */
    @ColorInt
    private int backgroundColor, strokeColor;
    /**
     * -1 marks that no stroke is wanted; 0 is not treated as absent.
     */
    private int strokeSize = -1;
    /**
     * A single radius used for all corners, but only while cornerRadiusArray is null.
     */
    private float cornerRadius;
    /**
     * Per-corner radii; when non-null, this array takes precedence over cornerRadius. The setter
     * stores the caller's array by reference, so later writes to that array change this object
     * too.
     */
    private float[] cornerRadiusArray;
    /**
     * Holds android.view.Gravity flag bits and defaults to centring the content.
     */
    private int gravity = Gravity.CENTER;
    /**
     * -1 marks a position that has not been assigned yet.
     */
    private int position = -1;
    private boolean isSelect;
    /**
     * Typed Serializable rather than Object so the payload can be serialized together with the
     * rest of the object.
     */
    private Serializable data;

    /**
     * The selected-state colours default to 0, like the normal-state ones.
     */
    @ColorInt
    private int selectBackgroundColor;
    @ColorInt
    private int selectStrokeColor;
    /**
     * The selected-state stroke size and corner radius default to -1, the same marker strokeSize
     * uses. This means selectCornerRadius starts at -1, whereas cornerRadius starts at 0.
     */
    private int selectStrokeSize = -1;
    private float selectCornerRadius = -1;
    private float[] selectCornerRadiusArray;

    public int getSelectBackgroundColor() {
        return selectBackgroundColor;
    }

    public void setSelectBackgroundColor(int selectBackgroundColor) {
        this.selectBackgroundColor = selectBackgroundColor;
    }

    public int getSelectStrokeColor() {
        return selectStrokeColor;
    }

    public void setSelectStrokeColor(int selectStrokeColor) {
        this.selectStrokeColor = selectStrokeColor;
    }

    public int getSelectStrokeSize() {
        return selectStrokeSize;
    }

    public void setSelectStrokeSize(int selectStrokeSize) {
        this.selectStrokeSize = selectStrokeSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public int getMarginStart() {
        return marginStart;
    }

    public void setMarginStart(int marginStart) {
        this.marginStart = marginStart;
    }

    public int getMarginEnd() {
        return marginEnd;
    }

    public void setMarginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }

    public int getPaddingEnd() {
        return paddingEnd;
    }

    public void setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * Returns the stored array itself, so a caller who edits its elements changes this object's
     * radii.
     */
    public float[] getCornerRadiusArray() {
        return cornerRadiusArray;
    }

    public void setCornerRadiusArray(float[] cornerRadiusArray) {
        this.cornerRadiusArray = cornerRadiusArray;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getStrokeSize() {
        return strokeSize;
    }

    public void setStrokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
    }

    /**
     * Fluent counterparts of the setters: each writes the same field and returns this, so calls
     * can be chained, for example new ViewDto().width(-1).margin(8).backgroundColor(color).
     */
    public ViewDto width(int width) {
        this.width = width;
        return this;
    }

    public ViewDto height(int height) {
        this.height = height;
        return this;
    }

    public ViewDto marginTop(int marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public ViewDto marginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    public ViewDto marginStart(int marginStart) {
        this.marginStart = marginStart;
        return this;
    }

    public ViewDto marginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
        return this;
    }

    public ViewDto margin(int margin) {
        this.margin = margin;
        return this;
    }

    public ViewDto paddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        return this;
    }

    public ViewDto paddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
        return this;
    }

    public ViewDto paddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
        return this;
    }

    public ViewDto paddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
        return this;
    }

    public ViewDto padding(int padding) {
        this.padding = padding;
        return this;
    }

    public ViewDto backgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public ViewDto strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public ViewDto strokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
        return this;
    }

    public ViewDto cornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public ViewDto cornerRadiusArray(float[] cornerRadiusArray) {
        this.cornerRadiusArray = cornerRadiusArray;
        return this;
    }

    public ViewDto gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Serializable getData() {
        return data;
    }

    public void setData(Serializable data) {
        this.data = data;
    }

    public float getSelectCornerRadius() {
        return selectCornerRadius;
    }

    public void setSelectCornerRadius(float selectCornerRadius) {
        this.selectCornerRadius = selectCornerRadius;
    }

    public float[] getSelectCornerRadiusArray() {
        return selectCornerRadiusArray;
    }

    public void setSelectCornerRadiusArray(float[] selectCornerRadiusArray) {
        this.selectCornerRadiusArray = selectCornerRadiusArray;
    }

    public ViewDto selectCornerRadius(float selectCornerRadius) {
        this.selectCornerRadius = selectCornerRadius;
        return this;
    }

    public ViewDto selectCornerRadiusArray(float[] selectCornerRadiusArray) {
        this.selectCornerRadiusArray = selectCornerRadiusArray;
        return this;
    }

    public ViewDto position(int position) {
        this.position = position;
        return this;
    }

    /**
     * Has the same name as the getter isSelect() and differs only by taking a boolean, so the two
     * overloads are told apart by their argument list alone.
     */
    public ViewDto isSelect(boolean isSelect) {
        this.isSelect = isSelect;
        return this;
    }

    public ViewDto data(Serializable data) {
        this.data = data;
        return this;
    }

    public ViewDto selectBackgroundColor(int selectBackgroundColor) {
        this.selectBackgroundColor = selectBackgroundColor;
        return this;
    }

    public ViewDto selectStrokeColor(int selectStrokeColor) {
        this.selectStrokeColor = selectStrokeColor;
        return this;
    }

    public ViewDto selectStrokeSize(int selectStrokeSize) {
        this.selectStrokeSize = selectStrokeSize;
        return this;
    }

    /**
     * Prints the layout, normal-state style, position, selection flag and data. Arrays.toString
     * prints the radius array's contents, or "null" when it is unset, rather than an array
     * identity.
     */
    @Override
    public String toString() {
        return "ViewDto{" +
                "width=" + width +
                ", height=" + height +
                ", marginTop=" + marginTop +
                ", marginBottom=" + marginBottom +
                ", marginStart=" + marginStart +
                ", marginEnd=" + marginEnd +
                ", margin=" + margin +
                ", paddingTop=" + paddingTop +
                ", paddingBottom=" + paddingBottom +
                ", paddingStart=" + paddingStart +
                ", paddingEnd=" + paddingEnd +
                ", padding=" + padding +
                ", backgroundColor=" + backgroundColor +
                ", strokeColor=" + strokeColor +
                ", strokeSize=" + strokeSize +
                ", cornerRadius=" + cornerRadius +
                ", cornerRadiusArray=" + Arrays.toString(cornerRadiusArray) +
                ", gravity=" + gravity +
                ", position=" + position +
                ", isSelect=" + isSelect +
                ", data=" + data +
                '}';
    }
}

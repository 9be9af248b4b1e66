/*
 * One cell of an image grid: the picture URL, or an "add" cell that picks a new picture; its own
 * size and margins in pixels unless useDefaultSize; a tag naming the slot; and the position it was
 * last shown at. The fluent setters return the same object.
 */
package com.telmelin.model.bean;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    private String url;
    private boolean add;
    private String tag;
    private boolean useDefaultSize;
    private int width;
    private int height;
    private int marginTop;
    private int marginBottom;
    private int marginStart;
    private int marginEnd;
    private int position;

    public ImageInfo() {
    }

    public ImageInfo(String url) {
        this.url = url;
    }

    public ImageInfo url(String url) {
        this.url = url;
        return this;
    }

    public ImageInfo add(boolean add) {
        this.add = add;
        return this;
    }

    public ImageInfo tag(String tag) {
        this.tag = tag;
        return this;
    }

    public ImageInfo useDefaultSize(boolean useDefaultSize) {
        this.useDefaultSize = useDefaultSize;
        return this;
    }

    public ImageInfo width(int width) {
        this.width = width;
        return this;
    }

    public ImageInfo height(int height) {
        this.height = height;
        return this;
    }

    public ImageInfo marginTop(int marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAdd() {
        return add;
    }

    public String getTag() {
        return tag;
    }

    public boolean isUseDefaultSize() {
        return useDefaultSize;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginStart() {
        return marginStart;
    }

    public int getMarginEnd() {
        return marginEnd;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

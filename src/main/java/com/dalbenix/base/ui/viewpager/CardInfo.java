package com.dalbenix.base.ui.viewpager;

/**
 * One card of a CardPagerAdapter: an image url, or a drawable id when there is no url.
 */
public class CardInfo {
    private String url;
    private int resId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}

/*
 * Stand-in for Cube pull-to-refresh's PtrIndicator (com.chanven.lib.cptr.indicator), not served:
 * how far the content is pulled and how far it must be pulled to refresh.
 */
package com.chanven.lib.cptr.indicator;

public class PtrIndicator {
    private int currentPos;
    private int offsetToRefresh;

    public int getCurrentPosY() {
        return currentPos;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = Math.max(currentPos, 0);
    }

    public void setOffsetToRefresh(int offsetToRefresh) {
        this.offsetToRefresh = offsetToRefresh;
    }

    public boolean isOverOffsetToRefresh() {
        return currentPos >= offsetToRefresh;
    }
}

/*
 * Stand-in for Cube pull-to-refresh's PtrUIHandler (com.chanven.lib.cptr), not served: the header's
 * view of a pull: back at rest, pulling (and whether letting go now refreshes), refreshing.
 */
package com.chanven.lib.cptr;

public interface PtrUIHandler {
    void onUIReset(PtrFrameLayout frame);

    void onUIPositionChange(PtrFrameLayout frame, boolean canRelease);

    void onUIRefreshBegin(PtrFrameLayout frame);
}

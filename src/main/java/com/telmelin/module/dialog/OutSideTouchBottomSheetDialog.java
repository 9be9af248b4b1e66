/*
 * Base bottom-sheet dialog that can hand touches outside its sheet to a pluggable
 * TouchEventOutGoing instead of the normal dialog handling. Subclasses supply a theme through the
 * constructor. setTouchEventOutGoing installs the handler, and both dispatchTouchEvent and
 * onTouchEvent ask it whether an event is outside before they delegate. superDispatchTouchEvent
 * exposes the parent's dispatch, so a subclass can bypass the routing for chosen events.
 */
package com.telmelin.module.dialog;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.telmelin.R;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.ui.BaseBottomSheetDialog;

public abstract class OutSideTouchBottomSheetDialog<VBD extends ViewDataBinding> extends BaseBottomSheetDialog<VBD> {

    /**
     * Null until setTouchEventOutGoing is called; while it is null, every event takes the parent's
     * path.
     */
    protected TouchEventOutGoing touchEventOutGoing;

    public OutSideTouchBottomSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @MainThread
    public void setTouchEventOutGoing(TouchEventOutGoing touchEventOutGoing) {
        this.touchEventOutGoing = touchEventOutGoing;
        // A disabled handler hides the touch_outside view. The argument is dereferenced, so null
        // is not accepted.
        if (!touchEventOutGoing.isEnabled()) {
            View viewById = getWindow().getDecorView().findViewById(R.id.touch_outside);
            viewById.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // Only an enabled handler intercepts, and its handleTouch result becomes the dispatch
        // result.
        if (touchEventOutGoing != null && touchEventOutGoing.isEnabled() && touchEventOutGoing.isOutsideTouch(ev)) {
            return touchEventOutGoing.handleTouch(ev);
        }
        return superDispatchTouchEvent(ev);
    }

    /**
     * Skips the handler check above; MapDialog uses it for touches that land on the sheet.
     */
    public boolean superDispatchTouchEvent(@NonNull MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Unlike dispatchTouchEvent, this path does not check isEnabled.
        if (touchEventOutGoing != null && touchEventOutGoing.isOutsideTouch(event)) {
            return touchEventOutGoing.handleTouch(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Clears the backgrounds of the window, the container and the coordinator's direct children;
     * it assumes both ids exist in the decor view.
     */
    public void makeWindowTransparent() {
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(ResourcesUtils.getColor(getContext(), R.color.float_transparent)));
        ViewGroup container = (ViewGroup) getWindow().getDecorView().findViewById(R.id.container);
        container.setBackgroundColor(ResourcesUtils.getColor(getContext(), R.color.float_transparent));
        ViewGroup coordinatorLayout = (ViewGroup) container.findViewById(R.id.coordinator);
        int childCount = coordinatorLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = coordinatorLayout.getChildAt(i);
            child.setBackgroundColor(ResourcesUtils.getColor(getContext(), R.color.float_transparent));
        }
    }

    /**
     * isEnabled gates the routing, isOutsideTouch classifies an event, and handleTouch consumes it
     * and supplies the return value.
     */
    public interface TouchEventOutGoing {
        boolean isEnabled();

        boolean handleTouch(@NonNull MotionEvent ev);

        boolean isOutsideTouch(@NonNull MotionEvent ev);
    }

    /**
     * Always enabled and classifies touches by a fixed Y threshold, so subclasses only implement
     * handleTouch.
     */
    public abstract static class EasyTouchEventOutGoing implements TouchEventOutGoing{
        private int maxY;

        /**
         * Touches above maxY count as outside touches.
         */
        public EasyTouchEventOutGoing(int maxY) {
            this.maxY = maxY;
        }

        @Override
        public boolean isOutsideTouch(@NonNull MotionEvent ev) {
            // The comparison is strict: with maxY 800, y 799.5 counts as outside and y 800 does
            // not.
            return ev.getY()<maxY;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }
}

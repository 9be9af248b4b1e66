/*
 * Stand-in for Android-PickerView's R (com.bigkoo.pickerview), not served: the library's resources
 * live in the app's one res tree, so each name points at the id aapt gave it there.
 */
package com.bigkoo.pickerview;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int picker_view_slide_anim = com.dalbenix.base.R.style.picker_view_slide_anim;
    }

    public static final class layout {
        public static final int pickerview_time = com.dalbenix.base.R.layout.pickerview_time;
    }

    public static final class id {
        public static final int tvTitle = com.dalbenix.base.R.id.tvTitle;
        public static final int btnSubmit = com.dalbenix.base.R.id.btnSubmit;
        public static final int btnCancel = com.dalbenix.base.R.id.btnCancel;
        public static final int rv_topbar = com.dalbenix.base.R.id.rv_topbar;
        public static final int timepicker = com.dalbenix.base.R.id.timepicker;
    }
}

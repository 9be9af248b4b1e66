/*
 * Binds the coach order detail layout to fields. It holds a root layout, four action buttons, a
 * divider, two extra-info text views, several views found by id and an included title bar. Two
 * variables feed it, an Integer mode and a click listener, and each has its own dirty bit. The
 * setters record their bit and request a rebind. executeBindings turns mode into visibility values
 * for the buttons, divider and extra-info views, and gives the wrapped listener to all four
 * buttons. The title bar binding is invalidated, checked and executed together with this one.
 */
package com.telmelin.databinding;

import android.databinding.DynamicUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telmelin.R;

public class ActivityCoachOrderDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 slots in all. Slot 0 is the root. Slots 1 to 7 are the extra label, extra info,
        // divider, left-top, left-bottom, right-top and right-bottom buttons. Slot 8 is the title
        // bar include, and slots 9 to 21 are views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {8}, new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 9);
        sViewsWithIds.put(R.id.tv_class_name, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_store_string, 12);
        sViewsWithIds.put(R.id.tv_store, 13);
        sViewsWithIds.put(R.id.tv_coach_string, 14);
        sViewsWithIds.put(R.id.tv_coach, 15);
        sViewsWithIds.put(R.id.tv_project_type, 16);
        sViewsWithIds.put(R.id.fg_project_type, 17);
        sViewsWithIds.put(R.id.tv_total_count_String, 18);
        sViewsWithIds.put(R.id.tv_total_count, 19);
        sViewsWithIds.put(R.id.tv_count_String, 20);
        sViewsWithIds.put(R.id.tv_count, 21);
    }
    // views
    @NonNull
    public final android.widget.Button btnLeftTop;
    @NonNull
    public final android.widget.Button btnRightTop;
    @NonNull
    public final android.widget.Button btnLeftBottom;
    @NonNull
    public final android.widget.Button btnRightBottom;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.dalbenix.base.ui.FlowViewGroup flowProjectType;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    private final android.view.View divider;
    @Nullable
    public final com.telmelin.databinding.TitleBarBinding titleBar;
    @NonNull
    public final android.widget.TextView tvClassName;
    @NonNull
    public final android.widget.TextView tvCoach;
    @NonNull
    public final android.widget.TextView tvCoachString;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvCountString;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvProjectType;
    @NonNull
    public final android.widget.TextView tvStore;
    @NonNull
    public final android.widget.TextView tvStoreString;
    @NonNull
    public final android.widget.TextView tvExtraInfo;
    @NonNull
    public final android.widget.TextView tvExtraLabel;
    @NonNull
    public final android.widget.TextView tvTotalCount;
    @NonNull
    public final android.widget.TextView tvTotalCountString;
    // variables
    @Nullable
    private java.lang.Integer mMode;
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    /**
     * Created once on first need and reused; each pass only replaces the listener it wraps.
     */
    private ActivityCoachOrderDetailBinding.OnClickListenerImpl clickListenerImpl;
    // dirty bits: 0x1 titleBar, 0x2 mode, 0x4 clickListener, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityCoachOrderDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: the title bar, at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnLeftTop = (android.widget.Button) bindings[4];
        this.btnLeftTop.setTag(null);
        this.btnRightTop = (android.widget.Button) bindings[6];
        this.btnRightTop.setTag(null);
        this.btnLeftBottom = (android.widget.Button) bindings[5];
        this.btnLeftBottom.setTag(null);
        this.btnRightBottom = (android.widget.Button) bindings[7];
        this.btnRightBottom.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.flowProjectType = (com.dalbenix.base.ui.FlowViewGroup) bindings[17];
        this.ivLogo = (android.widget.ImageView) bindings[9];
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.titleBar = (com.telmelin.databinding.TitleBarBinding) bindings[8];
        setContainedBinding(this.titleBar);
        this.tvClassName = (android.widget.TextView) bindings[10];
        this.tvCoach = (android.widget.TextView) bindings[15];
        this.tvCoachString = (android.widget.TextView) bindings[14];
        this.tvCount = (android.widget.TextView) bindings[21];
        this.tvCountString = (android.widget.TextView) bindings[20];
        this.tvPrice = (android.widget.TextView) bindings[11];
        this.tvProjectType = (android.widget.TextView) bindings[16];
        this.tvStore = (android.widget.TextView) bindings[13];
        this.tvStoreString = (android.widget.TextView) bindings[12];
        this.tvExtraInfo = (android.widget.TextView) bindings[2];
        this.tvExtraInfo.setTag(null);
        this.tvExtraLabel = (android.widget.TextView) bindings[1];
        this.tvExtraLabel.setTag(null);
        this.tvTotalCount = (android.widget.TextView) bindings[19];
        this.tvTotalCountString = (android.widget.TextView) bindings[18];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own forces both the mode branch and the listener branch, because
                // their masks 0xa and 0xc both contain it.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts even when this binding's flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 35 goes to setMode and id 5 to setClickListener; any other id returns false.
        if (35 == variableId) {
            setMode((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null Mode is accepted and later unboxed to 0, so it gives the same visibilities as mode 0.
     */
    public void setMode(@Nullable java.lang.Integer Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Sets only bit 0x4, so the next pass rewires the buttons but does not recompute visibilities.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((com.telmelin.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 of the title bar marks bit 0x1; any other field id is ignored.
     */
    private boolean onTitleBarChanged(com.telmelin.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset as one step under the lock, so setters called during this
        // pass leave their bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mode = 0;
        android.view.View.OnClickListener clickListener = mClickListener;

        boolean androidDatabindingViewDataBindingSafeUnboxMode0 = false;
        int androidDatabindingViewDataBindingSafeUnboxMode1 = 0;

        boolean androidDatabindingViewDataBindingSafeUnboxModeMode10 = false;
        int androidDatabindingViewDataBindingSafeUnboxModeMode1Mode00 = 0;
        com.telmelin.databinding.ActivityCoachOrderDetailBinding.OnClickListenerImpl clickListenerImpl = null;

        // 0xa is the mode bit or the invalidate-all bit, so a change to the listener alone skips
        // this block.
        if ((dirtyFlags & 0xaL) != 0) {

                // safeUnbox turns a null mMode into 0 instead of throwing.
                mode = DynamicUtil.safeUnbox(mMode);

            androidDatabindingViewDataBindingSafeUnboxMode0 = (mode) == (0);

            androidDatabindingViewDataBindingSafeUnboxModeMode10 = (mode) == (1);

            // These bits only record which side of each test was taken, in the local copy; they
            // never reach mDirtyFlags.
            if ((dirtyFlags & 0xaL) != 0) {
                if (androidDatabindingViewDataBindingSafeUnboxMode0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (androidDatabindingViewDataBindingSafeUnboxModeMode10) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // Mode 0 hides the right-side group (right buttons, divider and both extra views), and
            // mode 1 hides the two left buttons. For example, mode 0 gives GONE/VISIBLE and mode 1
            // gives VISIBLE/GONE. Mode 2, or any other value, leaves every view VISIBLE.
            androidDatabindingViewDataBindingSafeUnboxMode1 = ((androidDatabindingViewDataBindingSafeUnboxMode0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            androidDatabindingViewDataBindingSafeUnboxModeMode1Mode00 = ((androidDatabindingViewDataBindingSafeUnboxModeMode10) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xc is the listener bit or the invalidate-all bit, so a change to mode alone does not
        // touch the buttons' listeners.
        if ((dirtyFlags & 0xcL) != 0) {
                if (clickListener != null) {
                    if (this.clickListenerImpl == null) {
                        this.clickListenerImpl = new com.telmelin.databinding.ActivityCoachOrderDetailBinding.OnClickListenerImpl();
                    }
                    // setValue gives null back for a null listener, and that null then clears the
                    // listeners on all four buttons below.
                    clickListenerImpl = this.clickListenerImpl.setValue(clickListener);
                }
        }
        // The left buttons take the mode-1 value. The right buttons, the divider and both
        // extra-info views take the mode-0 value.
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnLeftTop.setVisibility(androidDatabindingViewDataBindingSafeUnboxModeMode1Mode00);
            this.btnRightTop.setVisibility(androidDatabindingViewDataBindingSafeUnboxMode1);
            this.btnLeftBottom.setVisibility(androidDatabindingViewDataBindingSafeUnboxModeMode1Mode00);
            this.btnRightBottom.setVisibility(androidDatabindingViewDataBindingSafeUnboxMode1);
            this.divider.setVisibility(androidDatabindingViewDataBindingSafeUnboxMode1);
            this.tvExtraInfo.setVisibility(androidDatabindingViewDataBindingSafeUnboxMode1);
            this.tvExtraLabel.setVisibility(androidDatabindingViewDataBindingSafeUnboxMode1);
        }
        // Visibility does not affect the listener: hidden buttons keep it too.
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnLeftTop.setOnClickListener(clickListenerImpl);
            this.btnRightTop.setOnClickListener(clickListenerImpl);
            this.btnLeftBottom.setOnClickListener(clickListenerImpl);
            this.btnRightBottom.setOnClickListener(clickListenerImpl);
        }
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static com.telmelin.databinding.ActivityCoachOrderDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root view tagged for any other layout, or carrying no tag, throws a RuntimeException
        // that shows the tag it found.
        if (!"layout/activity_coach_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCoachOrderDetailBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null when given null, so the caller passes null on to the buttons instead of
            // an empty wrapper.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // All four buttons share this delegate; the listener tells them apart by the view it
            // receives.
            this.value.onClick(view); 
        }
    }
}

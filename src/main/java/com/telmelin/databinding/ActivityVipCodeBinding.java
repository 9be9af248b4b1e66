/*
 * Binds the VIP code screen's layout to typed view fields and passes rebinding on to the included
 * title bar. The static tables give each view a slot number. The constructor has mapBindings fill
 * an 11-slot array, casts each slot into its field, and then marks everything dirty. Dirty state
 * lives in mDirtyFlags under the instance lock. invalidateAll, hasPendingBindings and
 * executeBindings each also reach into titleBar, so the included layout stays in step with this
 * one.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telmelin.R;

public class ActivityVipCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.Button btnOpen;
    @NonNull
    public final android.support.constraint.ConstraintLayout contentCode;
    @NonNull
    public final android.support.constraint.ConstraintLayout contentError;
    @NonNull
    public final android.widget.ImageView ivError;
    @NonNull
    public final android.widget.ImageView ivQrcode;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final android.widget.TextView tvErrorTitle;
    @NonNull
    public final android.widget.TextView tvRefresh;
    @NonNull
    public final android.widget.TextView tvTitle;
    private long mDirtyFlags = -1L;

    static {
        // Eleven slots: index 0 is the root, 1 is the included title bar, and 2 through 10 are the
        // views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 0, the root, holds one include, the title_bar layout, whose binding lands in slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Maps each view id to its slot in the bindings array; the constructor casts by these same
        // indices, so both lists must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_code, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_qrcode, 4);
        sViewsWithIds.put(R.id.tv_refresh, 5);
        sViewsWithIds.put(R.id.content_error, 6);
        sViewsWithIds.put(R.id.iv_error, 7);
        sViewsWithIds.put(R.id.tv_error_title, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.btn_open, 10);
    }

    public ActivityVipCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 is the number of observed local fields; only the title bar, watched as field
        // 0, is tracked.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnOpen = (android.widget.Button) bindings[10];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentCode = (android.support.constraint.ConstraintLayout) bindings[2];
        this.contentError = (android.support.constraint.ConstraintLayout) bindings[6];
        this.ivError = (android.widget.ImageView) bindings[7];
        this.ivQrcode = (android.widget.ImageView) bindings[4];
        this.textView3 = (android.widget.TextView) bindings[9];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the included binding as a child, so its changes come back through
        // onFieldChange with local field id 0.
        setContainedBinding(this.titleBar);
        this.tvErrorTitle = (android.widget.TextView) bindings[8];
        this.tvRefresh = (android.widget.TextView) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks everything dirty and overwrites any pending bits; the title bar is
            // invalidated as well, so the whole tree rebinds.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if either this binding or the included title bar has changes not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change to field 0 of the title bar sets flag 0x1 and returns true, so a rebind gets
     * scheduled; any other field id is ignored.
     */
    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives during this pass sets a
        // fresh flag for the next one; this layout binds no expressions, so the pass only rebinds
        // the title bar.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityVipCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_vip_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVipCodeBinding(bindingComponent, view);
    }
}

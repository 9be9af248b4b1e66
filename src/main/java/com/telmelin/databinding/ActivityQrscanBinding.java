/*
 * Binds the QR scan layout: it maps seven view slots, including a nested title bar binding, into
 * fields and has no variables of its own. Its dirty bits are 0x1 for a title bar change and 0x2
 * for a full invalidation. executeBindings only clears them and rebinds the title bar, so any
 * other change to these views is made by callers through the fields.
 */
package com.telmelin.databinding;

import android.view.View;

import com.telmelin.R;

public class ActivityQrscanBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the included title_bar, slots 2 to 6 come from the id table, and slot 0 is
        // the root.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanner_view, 2);
        sViewsWithIds.put(R.id.viewfinder_content, 3);
        sViewsWithIds.put(R.id.textView114, 4);
        sViewsWithIds.put(R.id.imageButton, 5);
        sViewsWithIds.put(R.id.tv_light, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageButton flashButton;
    @android.support.annotation.NonNull
    public final android.widget.TextView hintText;
    @android.support.annotation.NonNull
    public final android.widget.TextView lightText;
    /**
     * Unlike the other views this one is private, so callers reach the root through the base
     * binding instead.
     */
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootContainer;
    @android.support.annotation.NonNull
    public final android.view.SurfaceView scannerView;
    @android.support.annotation.Nullable
    public final com.telmelin.databinding.TitleBarBinding titleBar;
    @android.support.annotation.NonNull
    public final com.google.zxing.view.ViewfinderView viewfinderView;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityQrscanBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Reserves one observable slot, index 0, which onFieldChange uses for the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flashButton = (android.widget.ImageButton) bindings[5];
        this.rootContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.hintText = (android.widget.TextView) bindings[4];
        this.lightText = (android.widget.TextView) bindings[6];
        this.scannerView = (android.view.SurfaceView) bindings[2];
        this.titleBar = (com.telmelin.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.viewfinderView = (com.google.zxing.view.ViewfinderView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2 and also invalidates the title bar, so the nested layout rebinds as well.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while an own bit is set or the nested title bar still has work.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return titleBarBinding((com.telmelin.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is recorded, as bit 0x1; other ids return false.
     */
    private boolean titleBarBinding(com.telmelin.databinding.TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @android.support.annotation.NonNull
    public static ActivityQrscanBinding bind(@android.support.annotation.NonNull View root, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = root.getTag();
        if (!"layout/activity_qrscan_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityQrscanBinding(bindingComponent, root);
    }

}

/*
 * Holds the views of the activity_submit layout: a root ConstraintLayout, an included title bar
 * binding, and the result image, result text and info text. The static tables tell mapBindings
 * which slot of a five-entry array each view lands in, and the constructor reads the views back
 * from those slots. The only bound content is the included title bar, so invalidation, pending
 * checks and binding all pass through to titleBar, while mDirtyFlags records whether this binding
 * itself needs a rebind.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmelin.R;

public class ActivitySubmitBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    public final TextView infoText;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView resultImage;
    @NonNull
    public final TextView resultText;

    static {
        // Five slots: 0 is the root, 1 is the included title_bar, and 2 to 4 are the views with
        // ids mapped below.
        IncludedLayouts includedLayouts = new IncludedLayouts(5);
        String[] includeNames = new String[]{"title_bar"};
        int[] includeIndexes = new int[]{1};
        int[] includeLayoutIds = new int[]{R.layout.title_bar};
        includedLayouts.setIncludes(0, includeNames, includeIndexes, includeLayoutIds);
        sIncludes = includedLayouts;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_result, 2);
        sViewsWithIds.put(R.id.tv_result, 3);
        sViewsWithIds.put(R.id.tv_info, 4);
    }

    public ActivitySubmitBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // The 1 is the number of observed local fields; field 0 is titleBar, which onFieldChange
        // handles.
        super(component, root, 1);
        // -1 sets every flag bit, until invalidateAll overwrites it with 2 a few lines below.
        long mDirtyFlags = -1L;
        Object[] objects = mapBindings(component, root, 5, sIncludes, sViewsWithIds);
        this.mDirtyFlags = mDirtyFlags;
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.resultImage = (ImageView) objects[2];
        this.titleBar = (TitleBarBinding) objects[1];
        this.setContainedBinding(this.titleBar);
        this.infoText = (TextView) objects[4];
        this.resultText = (TextView) objects[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag value 2 marks a full rebind, and value 1 is set only by markTitleBarDirty for
            // title bar changes.
            this.mDirtyFlags = 2L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work if this binding is dirty or the included title bar has pending
        // bindings of its own.
        return this.titleBar.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, and every id is reported as handled without anything
        // being stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.markTitleBarDirty((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean markTitleBarDirty(TitleBarBinding object, int fieldId) {
        // Only field id 0 of titleBar sets bit 1 and reports a change; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, and the only binding work that follows is
            // executeBindingsOn(titleBar).
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivitySubmitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag layout/activity_submit_0; otherwise bind throws a
        // RuntimeException naming the tag it found.
        if (!"layout/activity_submit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivitySubmitBinding(bindingComponent, view);
        }
    }
}

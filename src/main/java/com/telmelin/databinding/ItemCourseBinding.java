/*
 * Holds the views of one course row: title, a "nickname | time" line and an outlined button. No
 * variables; the view holder fills every view itself.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmelin.R;

/**
 * Binds nothing. The three views are exposed as public fields for the caller to fill, and
 * executeBindings only clears the single dirty bit.
 */
public class ItemCourseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Title, time line and button are found by id into slots 1 to 3. The root in slot 0 is
        // found by its tag, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_type_time, 2);
        sViewsWithIds.put(R.id.button, 3);
    }

    // views
    @NonNull
    public final TextView button;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTypeTime;
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flags: 0x1L full rebind
    private long mDirtyFlags = -1;

    public ItemCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, 0 through 3, one per view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTypeTime = (TextView) bindings[2];
        // The button field is typed TextView, so only TextView methods are reachable through it.
        this.button = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flag is the whole pass. Afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // no variables: nothing to bind
    }

    @NonNull
    public static ItemCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws.
        if (!"layout/item_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCourseBinding(bindingComponent, view);
    }
}

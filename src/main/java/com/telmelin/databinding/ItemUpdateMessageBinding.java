/*
 * Holds typed references to the update-message item's root ConstraintLayout and content TextView.
 * There are no bound variables, so a rebind pass only clears the pending flag. The constructor
 * maps the view tree once, clears the root's binding tag and schedules the first pass through
 * invalidateAll. bind is the checked entry point: it confirms the view's layout tag before
 * constructing.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.telmelin.R;

public class ItemUpdateMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvContent;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to the single bit 1,
     * and executeBindings resets it to 0, which is the value hasPendingBindings tests.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_content, 1);
    }

    public ItemUpdateMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are two slots: index 0 is the root, found by its binding tag, and index 1 is the
        // text view, found through its entry in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.tvContent = (TextView)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static ItemUpdateMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_update_message_0".equals(view.getTag())) {
            // A view with a different tag, or none, fails the equals check, and the message then
            // shows that tag or null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemUpdateMessageBinding(bindingComponent, view);
        }
    }
}

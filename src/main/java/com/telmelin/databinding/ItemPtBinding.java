/*
 * Holds the views of one personal trainer card: head, name, price and introduction. No variables;
 * the view holder fills every view and the root's background.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmelin.R;

public class ItemPtBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views go by id into slots 1 to 4 of the array that mapBindings returns.
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.introduction, 4);
    }

    // views
    @NonNull
    public final ImageView head;
    @NonNull
    public final TextView introduction;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView price;
    /**
     * Public and typed as LinearLayout, so callers can work on the root without a cast.
     */
    @NonNull
    public final LinearLayout rootLayout;
    // dirty flags: 0x1L full rebind
    private long mDirtyFlags = -1;

    public ItemPtBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 5 sizes the array: slot 0 for the root and one slot per id above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to match the root.
        this.rootLayout.setTag(null);
        this.head = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
        this.price = (TextView) bindings[3];
        this.introduction = (TextView) bindings[4];
        // Attaches this binding to the root view, so the binding can be found from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, because 0x1 is the only flag this class defines.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Reads the flag under the lock, so a value set on another thread is visible.
                return true;
            }
        }
        return false;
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing ends the pending state; no view is written, since the class holds no
            // variables.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // no variables: nothing to bind
    }

    @NonNull
    public static ItemPtBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check makes binding the wrong layout fail fast, with the found tag in the
        // message.
        if (!"layout/item_pt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPtBinding(bindingComponent, view);
    }
}

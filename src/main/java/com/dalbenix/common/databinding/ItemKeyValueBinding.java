/*
 * Wraps a key/value row layout that has no bound variables. The constructor looks up the root, two
 * editable fields and a type button by index and exposes them as public fields, so callers drive
 * those views directly. dirtyFlags only ever holds the full-rebind bit, and executeBindings clears
 * it without touching any view.
 */
package com.dalbenix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.dalbenix.base.ui.CleanableEditText;
import com.dalbenix.common.R;

public class ItemKeyValueBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slots 1, 2 and 3 hold ed_key, tv_type and ed_value; only the root at slot 0 has its tag
     * cleared.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    public final CleanableEditText keyEdit;
    public final CleanableEditText valueEdit;
    private long dirtyFlags;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        ItemKeyValueBinding.viewIds.put(R.id.ed_key, 1);
        ItemKeyValueBinding.viewIds.put(R.id.tv_type, 2);
        ItemKeyValueBinding.viewIds.put(R.id.ed_value, 3);
    }

    public ItemKeyValueBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 4 slots: the root at 0 plus the three id-mapped views. rootLayout and typeButton are
        // declared at the end of the class, but as final fields they are still assigned here in
        // the constructor.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ItemKeyValueBinding.includedLayouts, ItemKeyValueBinding.viewIds);
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object) null);
        this.keyEdit = (CleanableEditText) bindings[1];
        this.valueEdit = (CleanableEditText) bindings[3];
        this.typeButton = (Button) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemKeyValueBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        if ("layout/item_key_value_0".equals(view.getTag())) {
            return new ItemKeyValueBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id and stores nothing, so the result does not show whether this
        // layout uses the variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags is all a pass does, so hasPendingBindings turns false
        // after the first pass and stays false until invalidateAll runs again.
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public final ConstraintLayout rootLayout;
    public final Button typeButton;
}

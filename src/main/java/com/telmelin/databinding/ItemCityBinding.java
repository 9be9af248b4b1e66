/*
 * Wraps layout item_city, whose root is itself the only referenced view, a TextView. mapBindings
 * therefore fills a single slot and slot 0 becomes tvCity, with no id table needed. No variables
 * are bound; the class keeps only the dirty flag that marks a pending rebind.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ItemCityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because no child ids are mapped; the single slot is the root.
     */
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    private long dirtyFlags;

    @NonNull
    public final TextView tvCity;
    public ItemCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Count 1: only slot 0, the root TextView.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray);
        this.tvCity = (android.widget.TextView) bindings[0];
        // The root's tag is cleared here, so bind() cannot wrap the same view twice.
        this.tvCity.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 1 marks the one pending rebind; executeBindings resets it to 0.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The tag must equal the layout's name; otherwise a RuntimeException reports the tag
        // actually found.
        if (!"layout/item_city_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemCityBinding(bindingComponent, view);
    }

}

/*
 * Binds layout item_card_info: mapBindings fills a three-slot array, with slot 0 the
 * ConstraintLayout root, slot 1 tv_name and slot 2 tv_content, and the constructor casts each into
 * a field. With no binding variables, executeBindings only resets dirtyFlags, and invalidateAll
 * and hasPendingBindings exist for that pending-rebind bookkeeping alone.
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

public class ItemCardInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    static {
        sparseIntArray = new SparseIntArray();
        // The slot numbers here decide the casts in the constructor: tv_name lands in bindings[1],
        // so tvName reads index 1.
        sparseIntArray.put(R.id.tv_name, 1);
        sparseIntArray.put(R.id.tv_content, 2);
    }
    private long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    public ItemCardInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 3 slots: the root plus the two mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Removes the layout tag once mapping is done; calling bind() again on this root then
        // throws.
        this.rootLayout.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvName = (android.widget.TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run, since invalidateAll leaves the
            // flag at 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and its value dropped, because the layout declares none.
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
    public static ItemCardInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Only a view carrying this exact layout tag can be wrapped; anything else throws.
        if (!"layout/item_card_info_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemCardInfoBinding(bindingComponent, view);
    }

}

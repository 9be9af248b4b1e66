/*
 * Gives typed access to the views of layout item_coach_apply_record. The constructor has
 * mapBindings fill a five-slot array, with slot 0 the ConstraintLayout root and slots 1 to 4 the
 * ids in the static table, and then casts the slots into fields. No variables are declared, so
 * executeBindings just clears dirtyFlags, and bind() checks the layout tag before constructing.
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

public class ItemCoachApplyRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    static {
        sparseIntArray = new SparseIntArray();
        // R.id.tv_applay_name fills slot 1, which the constructor stores in tvApplyName; the other
        // ids follow the same index-to-cast pairing.
        sparseIntArray.put(R.id.tv_applay_name, 1);
        sparseIntArray.put(R.id.tv_time, 2);
        sparseIntArray.put(R.id.tv_reason, 3);
        sparseIntArray.put(R.id.tv_status, 4);
    }
    private long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvApplyName;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;
    public ItemCoachApplyRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Five slots: the root and four ids, the highest being index 4.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // After mapping, the root tag is set to null, so the same view cannot pass bind() again.
        this.rootLayout.setTag(null);
        this.tvApplyName = (android.widget.TextView) bindings[1];
        this.tvReason = (android.widget.TextView) bindings[3];
        this.tvStatus = (android.widget.TextView) bindings[4];
        this.tvTime = (android.widget.TextView) bindings[2];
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
            // Pending from the constructor's invalidateAll until executeBindings clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as accepted and the value is ignored.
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
    public static ItemCoachApplyRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Wrong or missing tags, including a null tag on an already bound view, end in a
        // RuntimeException.
        if (!"layout/item_coach_apply_record_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemCoachApplyRecordBinding(bindingComponent, view);
    }

}

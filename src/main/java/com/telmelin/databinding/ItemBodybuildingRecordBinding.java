/*
 * Holds direct references to the views of layout item_bodybuilding_record. The constructor lets
 * ViewDataBinding.mapBindings fill a six-slot array, with slot 0 the root and slots 1 to 5 the
 * views whose ids are in the static table, then casts each slot into a public field. No binding
 * variables exist, so setVariable, onFieldChange and executeBindings do no view work, and
 * dirtyFlags only records whether a rebind is pending. bind() wraps an already inflated view after
 * checking its layout tag.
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

public class ItemBodybuildingRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    static {
        // Each id maps to the slot mapBindings writes it into, and the constructor's casts must
        // use the same numbers; for example tv_class_time is 5 and ends up in tvClassTime.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.tv_gym_name, 1);
        sparseIntArray.put(R.id.tv_time, 2);
        sparseIntArray.put(R.id.tv_second_item, 3);
        sparseIntArray.put(R.id.tv_class_time_string, 4);
        sparseIntArray.put(R.id.tv_class_time, 5);
    }
    /**
     * 1 means a rebind is pending and 0 means executeBindings has run.
     */
    private long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvClassTime;
    @NonNull
    public final TextView tvClassTimeString;
    @NonNull
    public final TextView tvGymName;
    @NonNull
    public final TextView tvSecondItem;
    @NonNull
    public final TextView tvTime;
    public ItemBodybuildingRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // The count 6 must cover the root in slot 0 plus the highest mapped index, 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sparseIntArray);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, so a second bind() on the same view sees a null tag
        // and throws.
        this.rootLayout.setTag(null);
        this.tvClassTime = (android.widget.TextView) bindings[5];
        this.tvClassTimeString = (android.widget.TextView) bindings[4];
        this.tvGymName = (android.widget.TextView) bindings[1];
        this.tvSecondItem = (android.widget.TextView) bindings[3];
        this.tvTime = (android.widget.TextView) bindings[2];
        this.setRootTag(root);
        // Sets the pending flag and schedules a rebind; executeBindings later resets it to 0.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is reported as accepted and the value is ignored.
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
    public static ItemBodybuildingRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // A view inflated from another layout, or one already bound, fails this check with a
        // RuntimeException.
        if (!"layout/item_bodybuilding_record_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemBodybuildingRecordBinding(bindingComponent, view);
    }

}

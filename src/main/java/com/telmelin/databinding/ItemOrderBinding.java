/*
 * Holds the views of one order: product name, pay status, picture, two title/value lines, the
 * amount, and the cancel and pay buttons. No variables; the view holder fills every view.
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

public class ItemOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ten views are mapped by id to slots 1 to 10; mapBindings places each view it finds into
        // its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.type, 2);
        sViewsWithIds.put(R.id.picture, 3);
        sViewsWithIds.put(R.id.first_title, 4);
        sViewsWithIds.put(R.id.first_value, 5);
        sViewsWithIds.put(R.id.second_title, 6);
        sViewsWithIds.put(R.id.second_value, 7);
        sViewsWithIds.put(R.id.amount, 8);
        // Both buttons are held as TextView fields, so their layout widgets must be TextViews or
        // subclasses of it for the casts below to succeed.
        sViewsWithIds.put(R.id.cancel_button, 9);
        sViewsWithIds.put(R.id.pay_button, 10);
    }

    // views
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView firstTitle;
    @NonNull
    public final TextView firstValue;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView payButton;
    @NonNull
    public final ImageView picture;
    @NonNull
    public final TextView secondTitle;
    @NonNull
    public final TextView secondValue;
    @NonNull
    public final TextView type;
    /**
     * Private: the root is reached through getRoot, which the base class returns as a plain View.
     */
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flags: 0x1L full rebind
    private long mDirtyFlags = -1;

    public ItemOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds 11 entries, the root plus ten id-mapped views; the count has to grow
        // with any new id added above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root had a binding tag to clear; the others were found by id.
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[1];
        this.type = (TextView) bindings[2];
        this.picture = (ImageView) bindings[3];
        this.firstTitle = (TextView) bindings[4];
        this.firstValue = (TextView) bindings[5];
        this.secondTitle = (TextView) bindings[6];
        this.secondValue = (TextView) bindings[7];
        this.amount = (TextView) bindings[8];
        this.cancelButton = (TextView) bindings[9];
        this.payButton = (TextView) bindings[10];
        // setRootTag links this binding to its root before the first rebind is requested.
        setRootTag(root);
        // Requests the first pass; for this class, that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released, so scheduling never holds this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock, so a flag that invalidateAll set on another thread is seen.
            if (mDirtyFlags != 0) {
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
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the same lock that invalidateAll uses keeps a newly set flag from
            // being lost between the read and the clear.
            mDirtyFlags = 0;
        }
        // no variables: nothing to bind
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout's tagged root; the exception names the tag
        // actually found.
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBinding(bindingComponent, view);
    }
}

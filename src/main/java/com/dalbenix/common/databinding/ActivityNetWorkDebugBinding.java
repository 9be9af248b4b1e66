/*
 * Binds the network-debug screen: a base-URL button, found by id, above the list of recorded
 * requests, whose adapter is the layout's only variable. executeBindings hands the adapter to
 * WidgetBindingAdapter.addRecyclerViewAdapter when it is set or everything is invalidated.
 */
package com.dalbenix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.QuickRecyclerView;
import com.dalbenix.common.R;

/**
 * Dirty bits drive rebinding: bit 0x1 means the adapter was set, bit 0x2 means everything is
 * invalid, and executeBindings acts when either bit is set.
 */
public class ActivityNetWorkDebugBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    public final QuickRecyclerView recyclerView;
    public final Button baseUrlButton;
    private final LinearLayout rootLayout;
    @Nullable
    private BaseAdapter adapter;
    /**
     * Read and written only under the binding's own lock.
     */
    private long dirtyFlags;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // The button is found by its id and stored in slot 2 of the array that mapBindings
        // returns; slots 0 and 1 hold the root and the list.
        ActivityNetWorkDebugBinding.viewIds.put(R.id.btn_base_url, 2);
    }

    public ActivityNetWorkDebugBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits start set; invalidateAll then narrows them to the full-invalidate bit.
        this.dirtyFlags = -1L;
        // The 3 is the size of the slot array: root, list and button.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, ActivityNetWorkDebugBinding.includedLayouts, ActivityNetWorkDebugBinding.viewIds);
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        this.recyclerView = (QuickRecyclerView) bindings[1];
        // The list's marker tag is cleared once the view has been mapped.
        this.recyclerView.setTag((Object) null);
        this.baseUrlButton = (Button) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityNetWorkDebugBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // Only a view carrying this layout's tag is accepted; any other view fails with its tag in
        // the message.
        if ("layout/activity_net_work_debug_0".equals(view.getTag())) {
            return new ActivityNetWorkDebugBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any other pending bit, which is harmless because
            // bit 0x2 alone rebinds everything.
            this.dirtyFlags = 2L;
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
        boolean variableSet = true;
        // Id 1 is the adapter's variable; any other id returns false, so callers can see that the
        // variable was not taken.
        if (1 == variableId) {
            this.setAdapter((BaseAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable final BaseAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // The bit is set under the lock before the rebind is requested, so a pass already
            // underway cannot clear it unseen.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are bound, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking the snapshot and clearing it under one lock means a setAdapter that arrives
            // during this pass sets a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BaseAdapter adapter = this.adapter;
        // After setAdapter the flags are 0x1 and after invalidateAll they are 0x2; either ANDed
        // with 0x3 is non-zero, so the adapter is pushed, and it may be null. Flags of 0 skip the
        // push.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView, adapter);
        }
    }
}

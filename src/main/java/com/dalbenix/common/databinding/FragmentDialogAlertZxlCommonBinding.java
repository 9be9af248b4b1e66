/*
 * Binds the alert dialog layout: a title, a detail text and one action button. Its one variable,
 * a click listener, goes to the action button and to the root through a reused OnClickListenerImpl
 * whenever it is set or everything is invalidated.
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
import android.widget.TextView;
import com.dalbenix.common.R;

/**
 * Dirty bits drive rebinding: bit 0x1 means the listener was set, bit 0x2 means everything is
 * invalid, and executeBindings acts when either bit is set.
 */
public class FragmentDialogAlertZxlCommonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    public final Button actionButton;
    public final TextView titleTextView;
    public final TextView detailTextView;
    private final LinearLayout rootLayout;
    @Nullable
    private OnClickListenerImpl clickListenerImpl;
    @Nullable
    private View.OnClickListener clickListener;
    /**
     * Read and written only under the binding's own lock.
     */
    private long dirtyFlags;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // The title and detail views are found by their ids and stored in slots 2 and 3; slots 0
        // and 1 hold the root and the action button, which are found by tag.
        FragmentDialogAlertZxlCommonBinding.viewIds.put(R.id.tv_title, 2);
        FragmentDialogAlertZxlCommonBinding.viewIds.put(R.id.tv_detail, 3);
    }

    public FragmentDialogAlertZxlCommonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits start set; invalidateAll then narrows them to the full-invalidate bit.
        this.dirtyFlags = -1L;
        // The 4 is the size of the slot array: root, button, title and detail.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, FragmentDialogAlertZxlCommonBinding.includedLayouts, FragmentDialogAlertZxlCommonBinding.viewIds);
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        this.actionButton = (Button) bindings[1];
        // The button's marker tag is cleared once the view has been mapped.
        this.actionButton.setTag((Object) null);
        this.titleTextView = (TextView) bindings[2];
        this.detailTextView = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static FragmentDialogAlertZxlCommonBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // Only a view carrying this layout's tag is accepted; any other view fails with its tag in
        // the message.
        if ("layout/fragment_dialog_alert_zxl_common_0".equals(view.getTag())) {
            return new FragmentDialogAlertZxlCommonBinding(component, view);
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
        // Id 5 is the click listener's variable; any other id returns false.
        if (5 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The bit is set under the lock before the rebind is requested, so a pass already
            // underway cannot clear it unseen.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(5);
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
            // Taking the snapshot and clearing it under one lock lets a listener set during this
            // pass be picked up by the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;
        final View.OnClickListener clickListener = this.clickListener;
        // A wrapper is prepared only when a rebind is due and a listener exists. For example,
        // setClickListener(l) sets flags to 0x1, the wrapper is made once, and its delegate
        // becomes l.
        if ((dirtyFlags & 0x3L) != 0x0L && clickListener != null) {
            if (this.clickListenerImpl == null) {
                clickListenerAndroidViewViewOnClickListener = (this.clickListenerImpl = new OnClickListenerImpl());
            } else {
                clickListenerAndroidViewViewOnClickListener = this.clickListenerImpl;
            }
            clickListenerAndroidViewViewOnClickListener = clickListenerAndroidViewViewOnClickListener.setDelegate(clickListener);
        }
        // With a null listener the local stays null, so both views have their click listeners
        // removed; otherwise both get the wrapper.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.actionButton.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.rootLayout.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards clicks to whichever listener was set last; one instance is shared by the button and
     * the root.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener delegate;

        public OnClickListenerImpl setDelegate(final View.OnClickListener value) {
            this.delegate = value;
            // Returning null for a null delegate is how executeBindings ends up clearing the
            // views.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            // No null check is needed because the views receive this wrapper only after a non-null
            // delegate has been set.
            this.delegate.onClick(arg0);
        }
    }
}

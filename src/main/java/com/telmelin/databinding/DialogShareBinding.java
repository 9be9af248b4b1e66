/*
 * Binds a share dialog layout in which every view is located by its binding tag and none by id.
 * One click-listener variable is applied to the card and to shareItem1 through shareItem6 and
 * shareItem8 through a reused OnClickListenerImpl. setClickListener and invalidateAll only set
 * dirtyFlags bits and request a rebind. executeBindings copies and clears those bits under the
 * lock and then installs the listener. bind verifies the root tag before constructing.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class DialogShareBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id lookup table, all nine slots come from binding tags, which is why every view's
     * tag is cleared below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final CardView cardShare;
    @NonNull
    public final LinearLayout shareItem1;
    @NonNull
    public final LinearLayout shareItem2;
    @NonNull
    public final LinearLayout shareItem3;
    @NonNull
    public final LinearLayout shareItem4;
    @NonNull
    public final LinearLayout shareItem5;
    @NonNull
    public final LinearLayout shareItem6;
    /**
     * This is the root view (slot 0) and is private, so callers reach it through the binding's
     * root rather than through this field.
     */
    @NonNull
    private final LinearLayout shareItem7;
    @NonNull
    private final LinearLayout shareItem8;
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Bit 0x1 means clickListener changed and bit 0x2 means full refresh; -1 sets both until the
     * constructor's invalidateAll leaves only 0x2.
     */
    private long dirtyFlags = -1L;

    public DialogShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Nine slots, 0 to 8; cardShare takes the highest, 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cardShare = (CardView) bindings[8];
        this.cardShare.setTag(null);
        this.shareItem1 = (LinearLayout) bindings[4];
        this.shareItem1.setTag(null);
        this.shareItem2 = (LinearLayout) bindings[5];
        this.shareItem2.setTag(null);
        this.shareItem3 = (LinearLayout) bindings[1];
        this.shareItem3.setTag(null);
        this.shareItem4 = (LinearLayout) bindings[2];
        this.shareItem4.setTag(null);
        this.shareItem5 = (LinearLayout) bindings[3];
        this.shareItem5.setTag(null);
        this.shareItem6 = (LinearLayout) bindings[6];
        this.shareItem6.setTag(null);
        this.shareItem7 = (LinearLayout) bindings[0];
        // The root's tag is cleared too; setRootTag below then records this binding on the root.
        this.shareItem7.setTag(null);
        this.shareItem8 = (LinearLayout) bindings[7];
        this.shareItem8.setTag(null);
        setRootTag(root);
        // Ensures the listeners are applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With plain assignment, a pending 0x1 bit is covered because the 0x3 mask also
            // accepts 0x2 alone.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 (clickListener) is accepted; other ids return false.
        if (5 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Records the listener and bit 0x1, notifies observers of id 5 and asks for a rebind; no view
     * is touched until executeBindings.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    private View.OnClickListener clickListener;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observables, so there is never a local field to react to.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnClickListenerImpl clickListenerImpl1 = null;
        View.OnClickListener clickListener = this.clickListener;

        // Example: setting listener l once gives flags 0x1; the wrapper is created once, and later
        // rebinds only point it at the new listener.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {

                if (clickListenerImpl == null) {
                    clickListenerImpl = new OnClickListenerImpl();
                }
                clickListenerImpl1 = clickListenerImpl.setListener(clickListener);
        }
        // All eight views receive the same value here: either the one wrapper, or null when no
        // listener is set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardShare.setOnClickListener(clickListenerImpl1);
            this.shareItem1.setOnClickListener(clickListenerImpl1);
            this.shareItem2.setOnClickListener(clickListenerImpl1);
            this.shareItem3.setOnClickListener(clickListenerImpl1);
            this.shareItem4.setOnClickListener(clickListenerImpl1);
            this.shareItem5.setOnClickListener(clickListenerImpl1);
            this.shareItem6.setOnClickListener(clickListenerImpl1);
            this.shareItem8.setOnClickListener(clickListenerImpl1);
        }
    }
    @NonNull
    public static DialogShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag throws, with the tag included in the message.
        if (!"layout/dialog_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogShareBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener listener;

        public OnClickListenerImpl setListener(View.OnClickListener value) {
            this.listener = value;
            // Returning null for a null value makes executeBindings clear the views' listeners.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View p0) {
            // Passes the clicked view through, so one listener can tell the share items apart.
            listener.onClick(p0);
        }
    }
}

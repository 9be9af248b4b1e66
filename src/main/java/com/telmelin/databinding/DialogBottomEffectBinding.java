/*
 * Binds the bottom effect dialog layout, mapping five views and attaching one click listener to
 * both tvFirst and tvSecond through a reusable forwarding wrapper. setClickListener stores the
 * listener, sets dirty flag 0x1 and asks for a rebind. executeBindings then reads and clears the
 * flags and, when either flag is set, installs the wrapper, or null, on both text views. The flags
 * start with every bit set, so the first pass always applies the listener.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telmelin.R;

public class DialogBottomEffectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.dalbenix.base.ui.FlowViewGroup fgEffect;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.TextView tvFirst;
    @NonNull
    public final android.widget.TextView tvSecond;
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;

    static {
        // No included layouts; only line and fgEffect are found by id, at slots 3 and 4, while
        // slots 0 to 2 hold the root and the two text views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.fg_effect, 4);
    }

    public DialogBottomEffectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fgEffect = (com.dalbenix.base.ui.FlowViewGroup) bindings[4];
        this.line = (android.view.View) bindings[3];
        this.tvFirst = (android.widget.TextView) bindings[1];
        this.tvFirst.setTag(null);
        this.tvSecond = (android.widget.TextView) bindings[2];
        this.tvSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Per the flag mapping, 0x2 is the full-invalidate bit; it overwrites any pending
            // bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the click listener; any other id returns false, telling the caller it
        // is not bound here.
        if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 5, then schedules the rebind that actually installs the
        // listener.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        OnClickListenerImpl clickListenerOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both flags, so either a new listener or a full invalidate reinstalls the
        // handlers; a null listener leaves the local at null, and both views lose their click
        // handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                // The wrapper is created once and reused; later rebinds only swap its target.
                if (mClickListenerOnClickAndroidViewViewOnClickListener == null) {
                    mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                clickListenerOnClickAndroidViewViewOnClickListener = mClickListenerOnClickAndroidViewViewOnClickListener.setListener(clickListener);
            }
            this.tvFirst.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvSecond.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
    }

    // Forwards clicks to the bound listener
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so the caller installs no listener rather than a
            // wrapper with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed only after setListener was given a non-null value, so value is set
            // whenever this runs.
            this.value.onClick(arg0);
        }
    }

    /**
     * Every bit starts set so the first pass treats all inputs as changed; the constructor's
     * invalidateAll then narrows this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static DialogBottomEffectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged "layout/dialog_bottom_effect_0"; any other tag, null
        // included, throws RuntimeException.
        if (!"layout/dialog_bottom_effect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBottomEffectBinding(bindingComponent, view);
    }
}

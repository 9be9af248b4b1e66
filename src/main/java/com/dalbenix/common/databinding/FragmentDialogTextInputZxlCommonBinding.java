/*
 * Binds a text-input dialog layout: two buttons, a title text, an editable content field and a
 * guideline are taken from the inflated tree. One click-listener variable is applied to the two
 * buttons and to the root layout. The setter marks bit 0 of dirtyFlags and requests a rebind, and
 * invalidateAll marks bit 1. executeBindings reads and clears the flags and reinstalls the
 * listener when either bit is set. No observables are registered, so views change only through the
 * setter or invalidateAll.
 */
package com.dalbenix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbenix.base.ui.CleanableEditText;
import com.dalbenix.common.R;

public class FragmentDialogTextInputZxlCommonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Places titleText, contentEdit and guideline at slots 3, 4 and 5. These are located by id, so
     * the constructor clears tags only on leftButton, rightButton and the root.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    public final Button leftButton;
    public final Button rightButton;
    public final CleanableEditText contentEdit;
    public final Guideline guideline;
    @Nullable
    private OnClickListenerImpl clickListenerImpl;
    private long dirtyFlags;
    @Nullable
    private View.OnClickListener clickListener;
    private final LinearLayout rootLayout;
    public final TextView titleText;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        FragmentDialogTextInputZxlCommonBinding.viewIds.put(R.id.tv_title, 3);
        FragmentDialogTextInputZxlCommonBinding.viewIds.put(R.id.ed_content, 4);
        FragmentDialogTextInputZxlCommonBinding.viewIds.put(R.id.guideline, 5);
    }

    public FragmentDialogTextInputZxlCommonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 0 observable slots: nothing is registered, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 6 slots cover index 0 (the root) through 5 (the guideline).
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, FragmentDialogTextInputZxlCommonBinding.includedLayouts, FragmentDialogTextInputZxlCommonBinding.viewIds);
        this.leftButton = (Button) bindings[1];
        this.leftButton.setTag(null);
        this.rightButton = (Button) bindings[2];
        this.rightButton.setTag(null);
        this.contentEdit = (CleanableEditText) bindings[4];
        this.guideline = (Guideline) bindings[5];
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        this.titleText = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static FragmentDialogTextInputZxlCommonBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        if ("layout/fragment_dialog_text_input_zxl_common_0".equals(view.getTag())) {
            return new FragmentDialogTextInputZxlCommonBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit, and the 0x3 mask in executeBindings includes it, so the
            // first pass installs the listener even if none was set; in that case the views get
            // null.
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
        switch (variableId) {
            // 5 is the only variable this layout accepts; any other id returns false.
            case 5: {
                this.setClickListener((View.OnClickListener) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;
        final View.OnClickListener clickListener = this.clickListener;
        // Flags 1 or 2 both match 0x3. A non-null listener is wrapped in the reused
        // clickListenerImpl; a null one leaves the wrapper variable null.
        if ((dirtyFlags & 0x3L) != 0x0L && clickListener != null) {
            if (this.clickListenerImpl == null) {
                clickListenerAndroidViewViewOnClickListener = (this.clickListenerImpl = new OnClickListenerImpl());
            } else {
                clickListenerAndroidViewViewOnClickListener = this.clickListenerImpl;
            }
            clickListenerAndroidViewViewOnClickListener = clickListenerAndroidViewViewOnClickListener.setDelegate(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.leftButton.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.rightButton.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            // The root layout gets the same wrapper, so a click on the root reaches the same
            // delegate as the buttons; the delegate tells sources apart by the View argument.
            this.rootLayout.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener delegate;

        public OnClickListenerImpl setDelegate(final View.OnClickListener value) {
            this.delegate = value;
            // Null in, null out: the views then receive a null listener rather than a wrapper with
            // no delegate.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            this.delegate.onClick(arg0);
        }
    }
}

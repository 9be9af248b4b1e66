/*
 * Binds a popup-window list item whose only bound view is a label showing one String variable.
 * setText stores the value, sets bit 0 and requests a rebind, and invalidateAll sets bit 1.
 * executeBindings passes the string to the label when either bit is set.
 */
package com.dalbenix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemPopupWindowZxlCommonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    public final TextView label;
    private long dirtyFlags;
    @Nullable
    private String text;
    private final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        // There are no id-mapped views: the root and the label are both located through their
        // binding tags, so the array of length 2 holds only those two.
        viewIds = null;
    }

    public ItemPopupWindowZxlCommonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, ItemPopupWindowZxlCommonBinding.includedLayouts, ItemPopupWindowZxlCommonBinding.viewIds);
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        this.label = (TextView) bindings[1];
        // The label's tag is cleared once it has been read, as the root's was just above.
        this.label.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemPopupWindowZxlCommonBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        if ("layout/item_popup_window_zxl_common_0".equals(view.getTag())) {
            return new ItemPopupWindowZxlCommonBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full rebind. The constructor's pass runs with flags 2, and 2 & 3 = 2,
            // so the label receives the text as it stands, which is null before setText.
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
        // 31 is the sole accepted id; other ids return false and leave the text unchanged.
        if (31 == variableId) {
            this.setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(@Nullable final String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(31);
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
        final String text = this.text;
        // Mask 0x3: flags 1 from setText or 2 from invalidateAll both pass the label and the text
        // copied above to TextViewBindingAdapter.a.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }
}

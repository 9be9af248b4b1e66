/*
 * Binds a list-item layout whose label shows a single String variable; a delete image is exposed
 * for callers but bound to nothing. setText stores the string, marks bit 0 and requests a rebind,
 * while invalidateAll marks bit 1. executeBindings hands the string to the label when either bit
 * is set.
 */
package com.dalbenix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbenix.common.R;

public class ItemButtonZxlCommonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Only iv_delete is located by id, in slot 2; the root and the label are found through their
     * binding tags, and their tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    public final ImageView deleteImage;
    public final TextView label;
    private long dirtyFlags;
    @Nullable
    private String text;
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        ItemButtonZxlCommonBinding.viewIds.put(R.id.iv_delete, 2);
    }

    public ItemButtonZxlCommonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, ItemButtonZxlCommonBinding.includedLayouts, ItemButtonZxlCommonBinding.viewIds);
        this.deleteImage = (ImageView) bindings[2];
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object) null);
        this.label = (TextView) bindings[1];
        this.label.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemButtonZxlCommonBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        if ("layout/item_button_zxl_common_0".equals(view.getTag())) {
            return new ItemButtonZxlCommonBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full rebind, so the first pass pushes the current text to the label,
            // null until setText is called.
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
        // 31 is the only accepted variable id, and it is the same id setText passes to
        // notifyPropertyChanged; any other id returns false.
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
        // Mask 0x3 covers both bits: flags 1 (from setText) or 2 (from invalidateAll) both pass
        // the label and the text copied above to TextViewBindingAdapter.a, while flags 0 leave the
        // label untouched.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }
}

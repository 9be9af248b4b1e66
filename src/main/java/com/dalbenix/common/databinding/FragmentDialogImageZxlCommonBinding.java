/*
 * Wraps the image dialog layout, which has no bound variables: it exposes the image view, found
 * by id, for the dialog to load into.
 */
package com.dalbenix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.dalbenix.common.R;

/**
 * mapBindings fills a two-slot array: slot 0 is the root and slot 1 is the view that viewIds maps
 * from iv_image, so the count of 2 passed below must exceed every index in viewIds.
 */
public class FragmentDialogImageZxlCommonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    public final ImageView imageView;
    private final FrameLayout rootLayout;
    /**
     * Only bit 1 is used, and it means that everything needs a rebind. The constructor starts it
     * at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        FragmentDialogImageZxlCommonBinding.viewIds.put(R.id.iv_image, 1);
    }

    public FragmentDialogImageZxlCommonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, FragmentDialogImageZxlCommonBinding.includedLayouts, FragmentDialogImageZxlCommonBinding.viewIds);
        (this.rootLayout = (FrameLayout) bindings[0]).setTag((Object) null);
        this.imageView = (ImageView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static FragmentDialogImageZxlCommonBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // Any other tag, null included, fails equals and ends in the exception, whose message then
        // reads "null".
        if ("layout/fragment_dialog_image_zxl_common_0".equals(view.getTag())) {
            return new FragmentDialogImageZxlCommonBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll sets the single bit, then requestRebind schedules executeBindings.
            this.dirtyFlags = 1L;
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
        // The layout has no variables, so nothing is stored, yet every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The layout has no observable fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are only read and cleared under the lock, because there is nothing to
            // bind.
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}

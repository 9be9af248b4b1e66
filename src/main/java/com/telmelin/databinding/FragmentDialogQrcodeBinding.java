/*
 * Binds a dialog fragment layout that shows a QR image with a title and a refresh text, all found
 * by resource id except the root. It declares one adapter variable, but executeBindings only
 * copies and clears the dirty bits and writes nothing to any view. Any view content therefore has
 * to be set through the public fields. bind checks the root tag before construction.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmelin.R;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;

public class FragmentDialogQrcodeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The four id-found views take slots 1 to 4; only the root, in slot 0, comes from a
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_qrcode, 3);
        sViewsWithIds.put(R.id.tv_refresh, 4);
    }

    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ImageView ivQrcode;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvRefresh;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    private BaseAdapter adapter;
    /**
     * The constructor's invalidateAll replaces -1 with 0x2; here the bits only affect what
     * hasPendingBindings reports.
     */
    private long dirtyFlags = -1L;

    public FragmentDialogQrcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Five slots, up to tvRefresh at 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.content = (ConstraintLayout) bindings[1];
        this.ivQrcode = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root is the only view found by tag, so its tag is the only one cleared.
        this.rootLayout.setTag(null);
        this.tvRefresh = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 1 is the generated id for adapter; other ids return false.
        if (1 == variableId) {
            setAdapter((com.dalbenix.base.ui.recyclerview.BaseAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the field: no dirty bit is set and no rebind is requested.
     */
    public void setAdapter(@Nullable com.dalbenix.base.ui.recyclerview.BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing reacts to field changes.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false after each pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentDialogQrcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws, with the tag included in the message.
        if (!"layout/fragment_dialog_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogQrcodeBinding(bindingComponent, view);
    }

}

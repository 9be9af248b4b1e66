/*
 * Gives typed access to the image and text of the item_no_data layout, whose ConstraintLayout root
 * stays private. The inflate overloads either pass through DataBindingUtil.inflate or inflate without a
 * parent and call bind, which checks the layout tag before constructing. The constructor maps the
 * tree into three slots and calls invalidateAll. invalidateAll, hasPendingBindings and
 * executeBindings then share one dirty-flag field, each locking on this binding.
 */
package com.dalbenix.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbenix.zxing.R;

/**
 * 无内容时的Item
 */
public class ItemNoDataBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgShow;
    /**
     * Private, so callers reach the root only through getRoot inherited from ViewDataBinding. It
     * is still needed here to clear the root's tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvShow;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // img_show is mapped to slot 1 and tv_show to slot 2, with slot 0 reserved for the root.
        // Any id added to the layout would need a new slot and a larger array length in the
        // constructor.
        sViewsWithIds.put(R.id.img_show, 1);
        sViewsWithIds.put(R.id.tv_show, 2);
    }

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets 1. executeBindings sets
     * 0, after which hasPendingBindings is false until the next invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public ItemNoDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fields are assigned by slot index, not in declaration order: imgShow comes from 1 and
        // tvShow from 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgShow = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvShow = (TextView) bindings[2];
        setRootTag(root);
        // Runs last, after every final field is set, so the rebind it requests never sees an
        // unassigned view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The swap happens under the lock so a concurrent invalidateAll cannot be cleared
            // without being noticed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemNoDataBinding) DataBindingUtil.inflate(inflater, R.layout.item_no_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached.
        return bind(inflater.inflate(R.layout.item_no_data, null, false), bindingComponent);
    }

    @NonNull
    public static ItemNoDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNoDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_no_data_0" passes. Any other view, including one with a
        // null tag, throws before the constructor can cast the wrong view types.
        if (!"layout/item_no_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNoDataBinding(bindingComponent, view);
    }

}

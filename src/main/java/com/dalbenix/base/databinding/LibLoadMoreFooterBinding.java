/*
 * Wraps the lib_load_more_footer layout, a LinearLayout root holding one ImageView named
 * refreshProgress, so a list footer can reach that image without a lookup. Views come from either
 * an inflate overload or bind, and bind checks the root's layout tag. The constructor maps the
 * tree into two slots, clears the root tag and marks the binding dirty. The one dirty-flag field
 * links invalidateAll, hasPendingBindings and executeBindings under a lock on this binding.
 */
package com.dalbenix.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbenix.base.R;

/**
 * 底部加载更多
 */
public class LibLoadMoreFooterBinding extends ViewDataBinding {
    /**
     * Taken from slot 0, the root. It stays public here, unlike the private roots of some other
     * bindings in this package.
     */
    @NonNull
    public final LinearLayout llFooterFather;
    @NonNull
    public final ImageView refreshProgress;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // refresh_progress is the only mapped id, given slot 1. Together with the root in slot 0,
        // this is why the constructor requests an array of length 2.
        sViewsWithIds.put(R.id.refresh_progress, 1);
    }

    /**
     * Initial -1 means pending. The constructor's invalidateAll sets 1, and the first
     * executeBindings sets 0.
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

    public LibLoadMoreFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 2 must match the highest slot plus one. A smaller count would leave no room
        // for refreshProgress.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llFooterFather = (LinearLayout) bindings[0];
        this.llFooterFather.setTag(null);
        this.refreshProgress = (ImageView) bindings[1];
        setRootTag(root);
        // Called after all fields are set, so the rebind it requests sees the finished binding.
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
            dirtyFlags = mDirtyFlags;
            // Clears the flags under the lock and touches no view, so a pass only ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LibLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id comes from com.dalbenix.zxing.R even though the file imports com.dalbenix.base.R for
        // the view id. The same qualified id is used in both inflate paths.
        return (LibLoadMoreFooterBinding) DataBindingUtil.inflate(inflater, com.dalbenix.zxing.R.layout.lib_load_more_footer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then relies on bind's tag check.
        return bind(inflater.inflate(com.dalbenix.zxing.R.layout.lib_load_more_footer, null, false), bindingComponent);
    }

    @NonNull
    public static LibLoadMoreFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibLoadMoreFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be exactly "layout/lib_load_more_footer_0". A mismatch, including a null
        // tag, throws a RuntimeException that shows the tag found.
        if (!"layout/lib_load_more_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibLoadMoreFooterBinding(bindingComponent, view);
    }

}

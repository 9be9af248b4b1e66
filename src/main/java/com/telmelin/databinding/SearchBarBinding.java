/*
 * Binds the search bar layout and exposes its root ConstraintLayout, search icon and
 * CleanableEditText. It has no variables or observed fields, so executeBindings has nothing to
 * push into views. Construction maps the tree, clears the root's binding tag and calls
 * invalidateAll. SearchToolBarBinding includes this binding as a child and drives its invalidation
 * and rebinding.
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

import com.telmelin.R;
import com.dalbenix.base.ui.CleanableEditText;

public class SearchBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CleanableEditText edSearch;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 1. Any nonzero
     * value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_search, 1);
        sViewsWithIds.put(R.id.ed_search, 2);
    }

    public SearchBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are three slots: the root at 0, found by its binding tag, then the icon and the
        // edit text at 1 and 2 through sViewsWithIds. Only the root's tag is cleared afterwards.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivSearch = (ImageView)bindings[1];
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.edSearch = (CleanableEditText)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. A view inflated from another layout, or one
        // with no tag, is rejected before any cast.
        if (!"layout/search_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SearchBarBinding(bindingComponent, view);
        }
    }
}

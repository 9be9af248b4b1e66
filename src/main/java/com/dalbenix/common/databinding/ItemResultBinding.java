/*
 * Wraps a result-list item layout that has no bound variables. The constructor looks up the root
 * plus three images and five texts by index and exposes them as public fields, so callers set
 * their content directly. The dirty-flag cycle still runs, with invalidateAll setting bit 0 and
 * executeBindings clearing it, but no pass changes any view.
 */
package com.dalbenix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbenix.common.R;

public class ItemResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Eight entries put the url, collect, refresh, delete, params, request-time, result-time and
     * result views in slots 1 to 8. These indexes must line up with the array reads in the
     * constructor; for example, iv_refresh at 3 becomes refreshImage.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;
    public final ImageView collectImage;
    public final ImageView deleteImage;
    public final ImageView refreshImage;
    public final TextView paramsText;
    public final TextView requestTimeText;
    public final TextView resultText;
    public final TextView resultTimeText;
    public final TextView urlText;
    private long dirtyFlags;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        ItemResultBinding.viewIds.put(R.id.tv_url, 1);
        ItemResultBinding.viewIds.put(R.id.iv_collect, 2);
        ItemResultBinding.viewIds.put(R.id.iv_refresh, 3);
        ItemResultBinding.viewIds.put(R.id.iv_delete, 4);
        ItemResultBinding.viewIds.put(R.id.tv_params, 5);
        ItemResultBinding.viewIds.put(R.id.tv_request_time, 6);
        ItemResultBinding.viewIds.put(R.id.tv_result_time, 7);
        ItemResultBinding.viewIds.put(R.id.tv_result, 8);
    }

    public ItemResultBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 0 observable slots: nothing is registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 9 slots: the root at 0 and the eight id-mapped views at 1 to 8; only the root's tag is
        // cleared, while the others are found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, ItemResultBinding.includedLayouts, ItemResultBinding.viewIds);
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object) null);
        this.collectImage = (ImageView) bindings[2];
        this.deleteImage = (ImageView) bindings[4];
        this.refreshImage = (ImageView) bindings[3];
        this.paramsText = (TextView) bindings[5];
        this.requestTimeText = (TextView) bindings[6];
        this.resultText = (TextView) bindings[8];
        this.resultTimeText = (TextView) bindings[7];
        this.urlText = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemResultBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        if ("layout/item_result_0".equals(view.getTag())) {
            return new ItemResultBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Accepts every id with true and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only clears the flags, so hasPendingBindings reports false after the first pass
        // until invalidateAll is called again.
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}

/*
 * Binds the plain title toolbar: a Toolbar root with a title TextView and a right-hand
 * LinearLayout holding a text and an image. There are no variables or observed fields, so the
 * binding only maps views and tracks a single dirty bit that executeBindings clears. bind checks
 * the root tag before constructing.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmelin.R;

public class TitleBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout toolbarRight;
    @NonNull
    public final ImageView toolbarRightImage;
    @NonNull
    public final TextView toolbarRightText;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Begins as all ones, becomes 1 in the constructor's invalidateAll and 0 after each pass, and
     * that is all hasPendingBindings reports.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar_title, 1);
        sViewsWithIds.put(R.id.toolbar_right, 2);
        sViewsWithIds.put(R.id.toolbar_right_text, 3);
        sViewsWithIds.put(R.id.toolbar_right_image, 4);
    }

    public TitleBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are five slots: the toolbar at 0, found by its binding tag, then the title, right
        // container, right text and right image at 1 to 4 from the id table, which the casts below
        // follow.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.toolbar = (Toolbar)bindings[0];
        // Only the toolbar, found by its binding tag, has its tag cleared; the four id-mapped
        // views keep whatever tags they carry.
        this.toolbar.setTag((Object)null);
        this.toolbarRight = (LinearLayout)bindings[2];
        this.toolbarRightImage = (ImageView)bindings[4];
        this.toolbarRightText = (TextView)bindings[3];
        this.toolbarTitle = (TextView)bindings[1];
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
    public static TitleBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from a different layout, or with no tag, is rejected here instead of
        // being cast into the wrong fields.
        if (!"layout/title_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TitleBarBinding(bindingComponent, view);
        }
    }
}

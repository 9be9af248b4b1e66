/*
 * Holds the views of one exercise choice: its icon, a dark cover shown while it is not chosen, a
 * tick shown while it is chosen, and its name. No variables; the view holder fills every view.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmelin.R;

/**
 * Binds nothing itself. The four views are public for the caller, and each pass just clears the
 * full-rebind bit.
 */
public class ItemExerciseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // All four children are found by id into slots 1 to 4, and the root in slot 0 is found by
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
        sViewsWithIds.put(R.id.tv_text, 4);
    }

    // views
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvText;
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flags: 0x1L full rebind
    private long mDirtyFlags = -1;

    public ItemExerciseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag, while the id-found children keep theirs.
        this.rootLayout.setTag(null);
        this.ivImage = (ImageView) bindings[1];
        this.ivCover = (ImageView) bindings[2];
        this.ivSelect = (ImageView) bindings[3];
        this.tvText = (TextView) bindings[4];
        setRootTag(root);
        // Schedules one pass, which clears bit 0x1; no view changes as a result.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for any id, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so false is the only answer.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // no variables: nothing to bind
    }

    @NonNull
    public static ItemExerciseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root's tag matches this layout.
        if (!"layout/item_exercise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemExerciseBinding(bindingComponent, view);
    }
}

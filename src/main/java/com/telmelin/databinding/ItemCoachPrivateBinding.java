/*
 * Holds the views of one private-coach row: portrait, nickname, effects, summary, price and the flow
 * of time chips. No variables; the view holder fills every view itself.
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

import com.dalbenix.base.ui.FlowViewGroup;
import com.telmelin.R;

/**
 * Has no variables, so after the constructor's first pass its only state is the single full-rebind
 * bit, and each pass just clears it.
 */
public class ItemCoachPrivateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // All six child views are found by id into slots 1 to 6. Only the root in slot 0 is found
        // by its layout tag, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_portrait, 1);
        sViewsWithIds.put(R.id.tv_nick_name, 2);
        sViewsWithIds.put(R.id.tv_effects, 3);
        sViewsWithIds.put(R.id.tv_summary, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.time_show_layout, 6);
    }

    // views
    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    public final FlowViewGroup timeShowLayout;
    @NonNull
    public final TextView tvEffects;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSummary;
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flags: 0x1L full rebind
    private long mDirtyFlags = -1;

    public ItemCoachPrivateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields are observed here.
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids above, so the count covers the highest slot
        // index, 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivPortrait = (ImageView) bindings[1];
        this.tvNickName = (TextView) bindings[2];
        this.tvEffects = (TextView) bindings[3];
        this.tvSummary = (TextView) bindings[4];
        this.tvPrice = (TextView) bindings[5];
        this.timeShowLayout = (FlowViewGroup) bindings[6];
        setRootTag(root);
        // Sets bit 0x1 and schedules the first pass. That pass binds nothing and clears the bit,
        // after which hasPendingBindings returns false.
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
        // Reports every id as accepted without storing anything, since there is no variable to
        // hold it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared under the lock so that hasPendingBindings turns false; no view
            // is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // no variables: nothing to bind
    }

    @NonNull
    public static ItemCoachPrivateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws on any root whose tag is not this layout's tag.
        if (!"layout/item_coach_private_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCoachPrivateBinding(bindingComponent, view);
    }
}

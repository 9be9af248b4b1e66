/*
 * Holds the views of one comment row: avatar, name, date, stars, text, a single picture or a grid of
 * pictures, and a bottom spacer. The adapter variable goes to the picture grid through
 * WidgetBindingAdapter; the view holder fills the other views itself.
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

import com.dalbenix.base.ui.RatingBar;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.QuickRecyclerView;
import com.telmelin.R;

/**
 * Tracks the adapter and a full-rebind bit. setAdapter only marks bit 0x1, and the adapter reaches
 * the picture list on the next executeBindings.
 */
public class ItemCommentsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Seven views come by id into slots 2 to 8. The list in slot 1 and the root in slot 0 are
        // found by layout tag, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.ratingBar_score, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.iv_comment, 7);
        sViewsWithIds.put(R.id.view_bottom, 8);
    }

    // views
    @NonNull
    public final ImageView ivComment;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final RatingBar ratingBarScore;
    @NonNull
    public final QuickRecyclerView recyclerView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final View viewBottom;
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    @Nullable
    private BaseAdapter mAdapter;
    // dirty flags: 0x1L mAdapter, 0x2L full rebind
    private long mDirtyFlags = -1;

    public ItemCommentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots, 0 through 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (QuickRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.ivHead = (ImageView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.tvDate = (TextView) bindings[4];
        this.ratingBarScore = (RatingBar) bindings[5];
        this.tvContent = (TextView) bindings[6];
        this.ivComment = (ImageView) bindings[7];
        this.viewBottom = (View) bindings[8];
        setRootTag(root);
        // Sets 0x2, so the first pass hands the current adapter to the list, which is null if
        // setAdapter has not yet run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 1 is the only variable; other ids return false.
        if (1 == variableId) {
            setAdapter((BaseAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the adapter and marks bit 0x1. Nothing reaches the list until executeBindings runs,
     * and null is passed on as is.
     */
    public void setAdapter(@Nullable BaseAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1, the same id that setVariable maps to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setAdapter call during the pass sets the bit
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseAdapter adapter = this.mAdapter;
        // 0x3 covers both the adapter bit 0x1 and the full-rebind bit 0x2, so either a new adapter
        // or invalidateAll re-applies it. With flags 0 nothing is called.
        if ((dirtyFlags & 0x3L) != 0) {
            WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView, adapter);
        }
    }

    @NonNull
    public static ItemCommentsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/item_comments_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentsBinding(bindingComponent, view);
    }
}

/*
 * Binds a dialog fragment layout whose only bound value is a BaseAdapter, pushed into the
 * QuickRecyclerView. setAdapter stores the adapter, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then copies and clears the bits under the lock and hands the recycler view and
 * adapter to WidgetBindingAdapter.addRecyclerViewAdapter. bind checks the root tag before
 * construction.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telmelin.R;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.QuickRecyclerView;

public class FragmentDialogFacilitiesBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The five id-found views take slots 2 to 6; slot 0 is the root and slot 1 the recycler
        // view, both found by tag.
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.btn_check, 5);
        sViewsWithIds.put(R.id.btn_know, 6);
    }

    @NonNull
    public final Button btnCheck;
    @NonNull
    public final Button btnKnow;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final Guideline guideline;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final QuickRecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;
    /**
     * The single binding variable; it stays null until setAdapter is called.
     */
    @Nullable
    private BaseAdapter adapter;
    /**
     * Bit 0x1 means adapter changed and bit 0x2 means full refresh; the constructor's
     * invalidateAll reduces the initial -1 to 0x2.
     */
    private long dirtyFlags = -1L;

    public FragmentDialogFacilitiesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Seven slots, matching the highest index, 6, used by btnKnow.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCheck = (Button) bindings[5];
        this.btnKnow = (Button) bindings[6];
        this.content = (ConstraintLayout) bindings[2];
        this.guideline = (Guideline) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (QuickRecyclerView) bindings[1];
        // Only the root and the recycler view carry binding tags, so only their tags are cleared.
        this.recyclerView.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // Makes the first pass call addRecyclerViewAdapter, with a null adapter if none was set
        // yet.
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
        // 1 is the generated id for adapter; any other id returns false.
        if (1 == variableId) {
            setAdapter((com.dalbenix.base.ui.recyclerview.BaseAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The recycler view receives the adapter only when executeBindings runs, not during this call.
     */
    public void setAdapter(@Nullable com.dalbenix.base.ui.recyclerview.BaseAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes never trigger work.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps the bit from a concurrent setAdapter for the next
            // pass.
            this.dirtyFlags = 0;
        }
        BaseAdapter adapter = this.adapter;
        // Runs whether or not adapter is null. Example: the 0x2 from invalidateAll passes the 0x3
        // mask, and the current adapter, possibly null, is passed on.
        if ((dirtyFlags & 0x3L) != 0) {
            WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView, adapter);
        }
    }
    @NonNull
    public static FragmentDialogFacilitiesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view's tag names another layout or is null.
        if (!"layout/fragment_dialog_facilities_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogFacilitiesBinding(bindingComponent, view);
    }

}

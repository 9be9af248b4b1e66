/*
 * Binds the activity_bodybuilding_record layout. It maps the root, recycler view, refresh layout
 * and included title bar into fields, and hands the bound BaseAdapter to the recycler view through
 * WidgetBindingAdapter.addRecyclerViewAdapter. Dirty bits are 1 title bar, 2 adapter and 4 full
 * refresh. setAdapter sets bit 2. executeBindings applies the adapter whenever bit 2 or 4 is set,
 * then runs the title bar's own bindings.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telmelin.R;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.QuickRecyclerView;

public class ActivityBodybuildingRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final QuickRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @Nullable
    private BaseAdapter mAdapter;
    private long mDirtyFlags;

    public ActivityBodybuildingRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is a single observed local field: the title bar at id 0, matching onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Four slots: 0 root, 1 recycler view, 2 included title bar, 3 refresh layout found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (QuickRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        // The refresh layout keeps its tag because it is found by id rather than through a binding
        // tag.
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.titleBar = (TitleBarBinding) bindings[2];
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4, replacing other bits. Mask 6 contains 4, so every full refresh reapplies
            // the adapter.
            this.mDirtyFlags = 4L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable accepted. Any other id returns false and is ignored, and a
        // value that is not a BaseAdapter throws ClassCastException.
        if (1 == variableId) {
            this.setAdapter((BaseAdapter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Null is accepted and passed unchanged to addRecyclerViewAdapter at the next rebind.
     */
    public void setAdapter(@Nullable BaseAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onTitleBarChanged((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Sets bit 1 only for fieldId 0. The title bar's views are refreshed by executeBindingsOn
     * rather than by a mask check here.
     */
    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        BaseAdapter adapterAInternalBindableArrayListNullBbArrayList = null;
        // Copy and reset happen under one lock, so a setAdapter that races with the rebind keeps
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BaseAdapter adapter = this.mAdapter;
        // Mask 6 means adapter bit 2 or full refresh 4. Example: after setAdapter the flags are 2,
        // and 2 & 6 = 2, so the adapter is applied; a title-bar-only change (1) gives 0 and skips
        // it.
        if ((dirtyFlags & 6L) != 0L) {
            adapterAInternalBindableArrayListNullBbArrayList = adapter;
        }

        if ((dirtyFlags & 6L) != 0L) {
            WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView, adapterAInternalBindableArrayListNullBbArrayList);
        }

        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivityBodybuildingRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view without this layout's tag makes bind throw a RuntimeException naming the tag
        // it found.
        if (!"layout/activity_bodybuilding_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityBodybuildingRecordBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // title_bar is included into slot 2 of layout 0.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }
}

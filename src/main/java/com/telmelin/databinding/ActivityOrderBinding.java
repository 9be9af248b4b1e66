/*
 * Binds a layout made of a tab strip, a refresh container, a recycler list and an included title
 * bar, and sends one adapter variable to the list. Construction maps the views by slot, registers
 * the title bar as a child binding and invalidates everything, so the first pass runs the adapter
 * branch. Setting the adapter or changing the title bar only flips bits in mDirtyFlags.
 * executeBindings consumes those bits under the lock, then applies the adapter and runs the title
 * bar's own pass.
 */
package com.telmelin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityOrderBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the list, 2 the included title bar, and 3 and 4 the views found by
        // id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{com.telmelin.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telmelin.R.id.tab, 3);
        sViewsWithIds.put(com.telmelin.R.id.refresh_layout, 4);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private com.dalbenix.base.ui.recyclerview.BaseAdapter mAdapter;

    public ActivityOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the title bar, handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (com.dalbenix.base.ui.recyclerview.QuickRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[3];
        this.titleBar = (com.telmelin.databinding.TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Flag 0x4 forces the adapter branch on the first pass, so the list receives mAdapter even
        // when it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included title bar's pending work counts too, since its pass runs inside this one.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the adapter variable
        if (1 == variableId) {
            setAdapter((com.dalbenix.base.ui.recyclerview.BaseAdapter) variable);
        }
        else {
            // Returning false for an unknown id tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.dalbenix.base.ui.recyclerview.BaseAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Only marks flag 0x2; the adapter reaches the list on the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.telmelin.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.telmelin.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Only the title bar's _all field id sets flag 0x1; narrower changes return false.
        if (fieldId == com.telmelin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together under the lock keeps a concurrent setAdapter from being
            // lost, because its bit lands after the reset and triggers another pass.
            mDirtyFlags = 0;
        }
        com.dalbenix.base.ui.recyclerview.BaseAdapter adapter = mAdapter;
        // Runs when the adapter (0x2) or invalidate all (0x4) is set; a title-bar-only change, 0x1
        // & 0x6 = 0, skips it.
        if ((dirtyFlags & 0x6L) != 0) {
            com.dalbenix.base.ui.WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView, adapter);
        }
        // The title bar's bindings run on every pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): adapter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    @NonNull
    public static ActivityOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with an exception.
        if (!"layout/activity_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderBinding(bindingComponent, view);
    }
    @Nullable
    public final com.telmelin.databinding.TitleBarBinding titleBar;
    @NonNull
    public final com.dalbenix.base.ui.recyclerview.QuickRecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
}

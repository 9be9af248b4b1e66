/*
 * Binds a layout made of a tab strip, a refresh container, a recycler list and an included title
 * bar, and passes one adapter variable to the list. The constructor maps views by slot index,
 * registers the title bar as a child binding, then calls invalidateAll so that the first pass
 * applies the adapter. setAdapter and title-bar changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the lock and acts on them, so
 * the adapter reaches the list only on that deferred pass.
 */
package com.telmelin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityMyCoachBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five view slots: 0 is the root, 1 is the list, 2 is the included title bar, and 3 and 4
        // are the views looked up by id below.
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

    public ActivityMyCoachBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the title bar is the only one, and it
        // appears as local field 0 in onFieldChange.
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
        // Leaves flag 0x4 set, so the first pass runs the adapter branch even if setAdapter is
        // never called, and then hands the list a null adapter.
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
        // A pending change inside the included title bar also counts, because its bindings run as
        // part of this binding's pass.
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
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.dalbenix.base.ui.recyclerview.BaseAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Flag 0x2 marks the adapter as changed; the list itself is only touched later, in
            // executeBindings.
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
        // Only a whole-binding change of the title bar sets flag 0x1; any other field id is
        // reported as not handled.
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
            // Copying and zeroing the flags under the lock means a setAdapter call during this
            // pass sets a fresh bit and gets a later pass of its own.
            mDirtyFlags = 0;
        }
        com.dalbenix.base.ui.recyclerview.BaseAdapter adapter = mAdapter;
        // 0x6 combines adapter (0x2) and invalidate all (0x4). For example, after the constructor
        // the flags are 0x4, and 0x4 & 0x6 = 0x4, so addRecyclerViewAdapter runs with the current
        // mAdapter.
        if ((dirtyFlags & 0x6L) != 0) {
            com.dalbenix.base.ui.WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView, adapter);
        }
        // The title bar's bindings run at the end of every pass, whether or not flag 0x1 was set.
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
    public static ActivityMyCoachBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag that names this layout; any other tag, or no tag at all,
        // makes bind throw.
        if (!"layout/activity_my_coach_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCoachBinding(bindingComponent, view);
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

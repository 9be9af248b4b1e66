/*
 * Binds the comments list layout. It maps the root ConstraintLayout, the QuickRecyclerView, the
 * SmartRefreshLayout and the included title bar, and holds one variable, adapter, which it
 * installs on the recycler view. Changes are recorded as dirtyFlags bits, set under a lock by
 * setAdapter, invalidateAll and title bar change events. executeBindings reads and clears those
 * bits, sets the adapter only when its bits are present, and always runs the title bar's own
 * bindings.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telmelin.R;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;

/**
  * DataBinding for {@link com.telmelin.R.layout#activity_comments}
  */
public class ActivityCommentsBinding extends ViewDataBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Four binding slots; the root in slot 0 includes title_bar into slot 2.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{com.telmelin.R.layout.title_bar});
        viewsWithIds = new SparseIntArray();
        // refresh_layout is found by id into slot 3, while slots 0 and 1 come from tagged views.
        viewsWithIds.put(R.id.refresh_layout, 3);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.dalbenix.base.ui.recyclerview.QuickRecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @Nullable
    public final com.telmelin.databinding.TitleBarBinding titleBar;
    // variables
    @Nullable
    private BaseAdapter adapter;

    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x4.
     */
    private long dirtyFlags = -1L;

    public ActivityCommentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sizes the table of observed local fields, and onFieldChange treats field 0 as
        // titleBar.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Tags on views that carry binding expressions are cleared once they have been mapped.
        this.rootLayout.setTag(null);
        this.recyclerView = (com.dalbenix.base.ui.recyclerview.QuickRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.titleBar = (com.telmelin.databinding.TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 falls inside the 0x6 mask in executeBindings, so a full invalidation
                // reapplies the adapter, just as its own change bit 0x2 does.
                dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is adapter; any other id is refused by returning false.
        if (1 == variableId) {
            setAdapter((BaseAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable BaseAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // After the bit is set, listeners for property 1 are notified and a rebind is queued.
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
        // Only field id 0 from the title bar sets bit 0x1; other ids return false, so nothing is
        // redone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        BaseAdapter adapter;
        
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes that arrive during binding
            // set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        adapter = this.adapter;
        if ((dirtyFlags & 0x6L) != 0) {
            WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView, adapter);
        }
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ActivityCommentsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the activity_comments layout tag; any other tag throws.
        if (!"layout/activity_comments_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommentsBinding(bindingComponent, view);
    }
}

/*
 * Binds the booked courses layout. It maps the root ConstraintLayout, the refresh layout, the
 * recycler view and the included title bar, and declares no variables of its own. Its dirty bits
 * record only title bar changes and full invalidation. executeBindings just clears them and runs
 * the title bar's bindings.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telmelin.R;

/**
  * DataBinding for {@link com.telmelin.R.layout#activity_courses_ordered}
  */
public class ActivityCoursesOrderedBinding extends ViewDataBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The root in slot 0 includes title_bar into slot 1.
        includes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{com.telmelin.R.layout.title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refresh_layout, 2);
        // refresh_layout and recyclerView are located by id into slots 2 and 3, so neither is
        // bound to an expression.
        viewsWithIds.put(R.id.recyclerView, 3);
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

    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityCoursesOrderedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared here.
        this.rootLayout.setTag(null);
        this.recyclerView = (com.dalbenix.base.ui.recyclerview.QuickRecyclerView) bindings[3];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.titleBar = (com.telmelin.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-invalidation bit listed in the flag mapping.
                dirtyFlags = 0x2L;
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
        // A pending bind in the title bar keeps this binding pending too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        // Field id 0 from the title bar sets bit 0x1 and reports the change as handled.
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
        
        synchronized (this) {
            // The flags are cleared under the lock without being tested, since all binding work
            // happens in the title bar.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityCoursesOrderedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries the activity_courses_ordered layout tag.
        if (!"layout/activity_courses_ordered_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCoursesOrderedBinding(bindingComponent, view);
    }
}

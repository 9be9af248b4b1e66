/*
 * Binds the web page layout, which has no data variables: a root, a pull-to-refresh container, a
 * WebView and an included title bar. The only dirty state is 0x1 when the title bar changes and
 * 0x2 for a full refresh. executeBindings just clears these bits and runs the title bar's own
 * bindings.
 */
package com.telmelin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityHtmlBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @Nullable
    public final com.telmelin.databinding.TitleBarBinding titleBar;
    @NonNull
    public final android.webkit.WebView webView;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;


    static {
        // Four views in all. The root at index 0 includes title_bar at index 1, and the refresh
        // layout and WebView are located by id at indexes 2 and 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.telmelin.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telmelin.R.id.refresh_layout, 2);
        sViewsWithIds.put(com.telmelin.R.id.web, 3);
    }

    public ActivityHtmlBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, 0, which onFieldChange uses for the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the tagged root has its tag cleared; the id-located views keep theirs.
        this.rootLayout.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.titleBar = (com.telmelin.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.webView = (android.webkit.WebView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything pending, and the title bar is invalidated too.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding's own flags are nonzero or when the title bar has its own
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so this stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((com.telmelin.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(com.telmelin.databinding.TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only fieldId 0, a whole-object change, marks 0x1.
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
            // The flags are only cleared, since no view here is bound to a variable; the title
            // bar's bindings run on every pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityHtmlBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the actual tag when the view is not this layout's root.
        if(!"layout/activity_html_0".equals(view.getTag()))
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityHtmlBinding(bindingComponent, view);
    }
}

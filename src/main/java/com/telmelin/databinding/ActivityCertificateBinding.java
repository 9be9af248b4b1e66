/*
 * Binds the certificate layout: a root ConstraintLayout holding a recycler list inside a refresh
 * layout, plus an included title bar. Its one variable, a BaseAdapter, is stored by setAdapter and
 * flagged in dirtyFlags. The next executeBindings then attaches it to the recycler view through
 * WidgetBindingAdapter. The included title bar binding is invalidated, checked and executed with
 * this one, and its changes reach onFieldChange as local field 0.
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

public class ActivityCertificateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray idMap;

    static {
        includedLayouts.setIncludes(0, new String[] {"title_bar"}, new int[] {2}, new int[] {R.layout.title_bar});
        idMap = new SparseIntArray();
        // The refresh layout has no binding expression, so it is found by id and placed in slot 3.
        idMap.put(R.id.refresh_layout, 3);
    }
    /**
     * Bit 0x1 marks a title bar change, 0x2 a new adapter and 0x4 full invalidation; the value
     * stays -1 until invalidateAll in the constructor sets it to 0x4.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final QuickRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @Nullable
    private BaseAdapter adapter;

    public ActivityCertificateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, used by the included title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, idMap);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        recyclerView = (QuickRecyclerView) bindings[1];
        // Views with bindings have their tags cleared after mapping; the refresh layout keeps its
        // own.
        recyclerView.setTag(null);
        refreshLayout = (SmartRefreshLayout) bindings[3];
        titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Flags a full rebind, so the first pass calls addRecyclerViewAdapter even before any
        // adapter has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is pending work if this binding's own bits are set or the title bar reports
            // pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable in this layout; any other id returns false.
        if (1 == variableId) {
            setAdapter((BaseAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable BaseAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings hand the adapter to the recycler view.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChange((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChange(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 marks this binding dirty; other ids return false.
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any setAdapter call made during this pass for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseAdapter adapter = this.adapter;

        // Mask 0x6 matches a new adapter or a full invalidation, so a change to the title bar
        // alone (0x1) skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
                WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView, adapter);
        }
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static ActivityCertificateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag names a different layout.
        if (!"layout/activity_certificate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCertificateBinding(bindingComponent, view);
    }
}

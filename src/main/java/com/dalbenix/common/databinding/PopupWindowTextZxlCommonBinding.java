/*
 * Binds a popup layout made of a root LinearLayout, a RoundLayout card and a QuickRecyclerView to
 * one BaseAdapter variable. The constructor pulls the three views out of the inflated hierarchy
 * and marks everything dirty. setAdapter stores the adapter and sets a dirty bit. executeBindings
 * takes and clears the flags under the object lock, then hands the adapter to
 * WidgetBindingAdapter.addRecyclerViewAdapter. bind() checks the root view's layout tag before
 * building an instance.
 */
package com.dalbenix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbenix.base.ui.RoundLayout;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.QuickRecyclerView;
import com.dalbenix.common.R;

public class PopupWindowTextZxlCommonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final RoundLayout cardContent;
    @Nullable
    private BaseAdapter adapter;
    @NonNull
    public final QuickRecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Bit 0x1 means the adapter changed and bit 0x2 means a full invalidate. It starts as all bits
     * set until the constructor's invalidateAll sets it to 0x2. It is always read and written
     * under synchronized(this).
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.card_content, 2);
    }
    public PopupWindowTextZxlCommonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots are mapped: 0 is the root LinearLayout, 1 the recycler view and 2 the card.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.cardContent = (RoundLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (QuickRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but that loses nothing: executeBindings tests the mask
            // 0x3, so 0x2 alone still re-applies the adapter.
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
        // Id 1 is the adapter. Any other id returns false so the caller knows it was not consumed.
        // An object of the wrong type under id 1 throws ClassCastException.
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
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A setAdapter that races with this pass
        // then sets a fresh bit and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseAdapter adapter = this.adapter;
        // Right after construction the flags are 0x2, and 0x2 & 0x3 is not 0, so the current
        // adapter, even a null one, is pushed to the list.
        if ((dirtyFlags & 0x3L) != 0) {
            WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView, adapter);
        }
    }
    @NonNull
    public static PopupWindowTextZxlCommonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker is rejected with a RuntimeException that
        // names the tag it found.
        if (!"layout/popup_window_text_zxl_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupWindowTextZxlCommonBinding(bindingComponent, view);
    }
}

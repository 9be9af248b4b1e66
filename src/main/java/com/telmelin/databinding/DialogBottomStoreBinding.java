/*
 * Binds the bottom store picker: a panel with a title, a close button and the store list. The
 * members carry the short names that StoreDialog calls: field a is the panel (the root), a(adapter)
 * sets the adapter variable, which goes to the list through WidgetBindingAdapter, and a(listener)
 * sets the click listener of the close button.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.QuickRecyclerView;

/**
 * Keeps an adapter and a click listener in step with a close button and a list under a root
 * LinearLayout exposed as a. The two overloads named a act as setters: each stores a value, sets a
 * dirty bit and requests a rebind, and executeBindings reads and clears the bits under the lock
 * and re-applies only the changed parts. invalidateAll at the end of the constructor makes the
 * first pass apply both variables.
 */
public class DialogBottomStoreBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // All three views come from binding tags; nothing is looked up by id.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final LinearLayout a;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final QuickRecyclerView recyclerView;
    // variables
    @Nullable
    private BaseAdapter mAdapter;
    @Nullable
    private View.OnClickListener mClickListener;
    // listeners
    private OnClickListenerImpl mClickListenerImpl;
    // dirty flags: 0x1L mAdapter, 0x2L mClickListener, 0x4L full rebind
    private long mDirtyFlags = -1;

    public DialogBottomStoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots, matching indices 0 to 2 read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The root view is kept public here as a.
        this.a = (LinearLayout) bindings[0];
        this.a.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.recyclerView = (QuickRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass applies both variables, including a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both masks, so pending bits can be overwritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from a setter or invalidateAll until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 5 are handled; others return false.
        if (1 == variableId) {
            // The cast picks the overload at compile time, so id 1 always reaches the adapter
            // setter and id 5 the listener setter.
            a((BaseAdapter) variable);
        } else if (5 == variableId) {
            a((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void a(@Nullable BaseAdapter Adapter) {
        // Read when the rebind runs, so only the last adapter set before it reaches the list.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void a(@Nullable View.OnClickListener ClickListener) {
        // Bit 0x2 marks the listener for the 0x6 check in executeBindings.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps bits from a concurrent setter for the
            // next pass.
            mDirtyFlags = 0;
        }
        BaseAdapter adapter = this.mAdapter;
        View.OnClickListener clickListener = this.mClickListener;
        OnClickListenerImpl clickListenerValue = null;

        // Listener bit 0x2 or full bit 0x4; after the adapter setter alone, 0x1 & 0x6 = 0 and the
        // close button is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            if (clickListener != null) {
                if (mClickListenerImpl == null) {
                    mClickListenerImpl = new OnClickListenerImpl();
                }
                // A null target yields null, which clears the close button's listener.
                clickListenerValue = mClickListenerImpl.setValue(clickListener);
            }
            this.ivClose.setOnClickListener(clickListenerValue);
        }
        // Adapter bit 0x1 or full bit 0x4; after the listener setter alone, 0x2 & 0x5 = 0 and the
        // list is not touched.
        if ((dirtyFlags & 0x5L) != 0) {
            WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView, adapter);
        }
    }

    @NonNull
    public static DialogBottomStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws with the actual
        // tag.
        if (!"layout/dialog_bottom_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBottomStoreBinding(bindingComponent, view);
    }

    /**
     * One instance is reused across rebinds, with only its target replaced.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Clicks go to the target held at the last rebind.
            this.value.onClick(arg0);
        }
    }
}

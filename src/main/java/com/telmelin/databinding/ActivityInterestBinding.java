/*
 * Binds the interest step of registration: a grid of exercises to pick and a confirm button. The view
 * module is the click listener of the confirm button; the adapter variable goes to the grid through
 * WidgetBindingAdapter.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.QuickRecyclerView;

/**
 * Keeps an adapter and a click listener in step with three views under a layout's root. Setters
 * store a value, set a dirty bit and ask for a rebind; executeBindings reads and clears the bits
 * under the lock and applies only the matching parts. The constructor calls invalidateAll, so the
 * first pass applies both variables even if they are still null.
 */
public class ActivityInterestBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id; all three bound views come from binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final QuickRecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private BaseAdapter mAdapter;
    @Nullable
    private View.OnClickListener mViewModule;
    // listeners
    private OnClickListenerImpl mClickListenerImpl;
    // dirty flags: 0x1L mAdapter, 0x2L mViewModule, 0x4L full rebind
    private long mDirtyFlags = -1;

    public ActivityInterestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots, matching indices 0 to 2 read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (QuickRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.btnConfirm = (Button) bindings[2];
        this.btnConfirm.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so both variables reach the views on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full bit satisfies both masks, so it replaces rather than joins any pending
            // bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 5 are handled; others return false. The casts throw if the value has the wrong
        // type.
        if (1 == variableId) {
            setAdapter((BaseAdapter) variable);
        } else if (5 == variableId) {
            setViewModule((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable BaseAdapter Adapter) {
        // Only the last value set before the rebind reaches the grid, since executeBindings reads
        // the field when it runs.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Observers are told of variable 1 first; the grid changes later in executeBindings.
        super.requestRebind();
    }

    public void setViewModule(@Nullable View.OnClickListener ViewModule) {
        this.mViewModule = ViewModule;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here can dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing inside the same lock keeps a concurrent setter's bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseAdapter adapter = this.mAdapter;
        View.OnClickListener viewModule = this.mViewModule;
        OnClickListenerImpl clickListenerValue = null;

        // Flags of 0x1 (adapter only) give 0x1 & 0x6 = 0, so the button keeps its listener.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModule != null) {
                if (mClickListenerImpl == null) {
                    mClickListenerImpl = new OnClickListenerImpl();
                }
                // A null target yields a null listener, which clears the button's click handler.
                clickListenerValue = mClickListenerImpl.setValue(viewModule);
            }
            this.btnConfirm.setOnClickListener(clickListenerValue);
        }
        // Flags of 0x2 (listener only) give 0x2 & 0x5 = 0, so the grid's adapter is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView, adapter);
        }
    }

    @NonNull
    public static ActivityInterestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_interest_0".equals(view.getTag())) {
            // A root without this layout's tag throws before any view is cast.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInterestBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets one call both set and clear the button's
            // listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Clicks are forwarded to the target held at the last rebind.
            this.value.onClick(arg0);
        }
    }
}

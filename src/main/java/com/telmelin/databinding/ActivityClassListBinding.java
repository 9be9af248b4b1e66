/*
 * Binds the coach's class list screen: a refreshable list of classes and a button that starts a new
 * class. The adapter variable goes to the recycler view through WidgetBindingAdapter and the click
 * listener to the new-class button.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telmelin.R;

public class ActivityClassListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Slot 3 holds refresh_layout, found by its id; slots 0 to
        // 2 are found by their binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }

    // views
    @NonNull
    public final Button btnNewClass;
    @NonNull
    public final QuickRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private BaseAdapter mAdapter;
    @Nullable
    private View.OnClickListener mClickListener;
    // listeners
    private OnClickListenerImpl mClickListenerImpl;
    // dirty flags: 0x1L mAdapter, 0x2L mClickListener, 0x4L full rebind
    private long mDirtyFlags = -1;

    public ActivityClassListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are watched (0), so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0);
        // Slots are 0 root layout, 1 recycler view, 2 new-class button and 3 refresh layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (QuickRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.btnNewClass = (Button) bindings[2];
        this.btnNewClass.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        setRootTag(root);
        // This marks a full rebind, so the first binding pass applies whatever adapter and
        // listener were set before it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x4 falls inside both masks below, 0x6 and 0x5, so a full rebind
            // re-applies both views without setting 0x1 or 0x2.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids are those in BR: 1 is adapter and 5 is click. Any other id returns false and
        // leaves both fields untouched.
        if (1 == variableId) {
            setAdapter((BaseAdapter) variable);
        } else if (5 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable BaseAdapter Adapter) {
        this.mAdapter = Adapter;
        // Only bit 0x1 is raised, so the next pass re-applies the adapter and leaves the button
        // listener as it was.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x2 selects the listener branch only. notifyPropertyChanged(5) tells observers
            // of this binding that click changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared in one locked step. A setter that runs during this
            // pass raises its bit again for the next pass, instead of having it cleared by this
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseAdapter adapter = this.mAdapter;
        View.OnClickListener clickListener = this.mClickListener;
        OnClickListenerImpl clickListenerValue = null;

        // For example, after only setClickListener the flags are 0x2: 0x2 & 0x6 is 2, so the
        // listener is set, and 0x2 & 0x5 is 0, so the adapter is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            if (clickListener != null) {
                if (mClickListenerImpl == null) {
                    mClickListenerImpl = new OnClickListenerImpl();
                }
                // The one wrapper is reused across passes. A null listener keeps
                // clickListenerValue null and clears the button's listener.
                clickListenerValue = mClickListenerImpl.setValue(clickListener);
            }
            this.btnNewClass.setOnClickListener(clickListenerValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView, adapter);
        }
    }

    @NonNull
    public static ActivityClassListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is the one data binding puts on the root of activity_class_list; any other view
        // makes bind throw.
        if (!"layout/activity_class_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassListBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to the listener last given to setValue. executeBindings hands the button
            // this wrapper only after setValue has received a non-null listener.
            this.value.onClick(arg0);
        }
    }
}

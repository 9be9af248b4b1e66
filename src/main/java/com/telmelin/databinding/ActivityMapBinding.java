/*
 * Binds the map screen: a back button, the included search bar, the map fragment's container and a
 * list of search results over the map. The adapter variable goes to the result list through
 * WidgetBindingAdapter and the click listener to the back button. The included search bar binding is
 * invalidated and executed with this one.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.QuickRecyclerView;
import com.telmelin.R;

/**
 * Keeps an adapter and a click listener in step with views under a layout's root, and drives the
 * included search bar binding along with its own. Setters store a value, set a dirty bit and
 * request a rebind; executeBindings takes and clears the bits under the lock, re-applies the
 * changed parts, then always runs the search bar's pending bindings. invalidateAll resets both
 * bindings, and hasPendingBindings reports work in either. Bit 0x1 is reserved for changes
 * reported by the search bar, which shifts the adapter and listener bits up by one.
 */
public class ActivityMapBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (index 0) includes one layout, placed in slot 3 of the four-slot array.
        sIncludes.setIncludes(0,
            new String[] {"search_bar"},
            new int[] {3},
            new int[] {R.layout.search_bar});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final ImageView ivOtherSide;
    @Nullable
    public final SearchBarBinding searchBar;
    @NonNull
    public final QuickRecyclerView searchResultList;
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    @Nullable
    private BaseAdapter mAdapter;
    @Nullable
    private View.OnClickListener mClickListener;
    // listeners
    private OnClickListenerImpl mClickListenerImpl;
    // dirty flags: 0x1L searchBar, 0x2L mAdapter, 0x4L mClickListener, 0x8L full rebind
    private long mDirtyFlags = -1;

    public ActivityMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 reserves local field id 0, the id onFieldChange routes to the search bar
        // handler.
        super(bindingComponent, root, 1);
        // 4 slots: root, back button and result list from tags, then the included binding in slot
        // 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivOtherSide = (ImageView) bindings[1];
        this.ivOtherSide.setTag(null);
        this.searchResultList = (QuickRecyclerView) bindings[2];
        this.searchResultList.setTag(null);
        this.searchBar = (SearchBarBinding) bindings[3];
        // Making this binding its container means the search bar's rebinds run from this binding's
        // executeBindings.
        setContainedBinding(this.searchBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full bit here because 0x1 to 0x4 are taken by the search bar and the two
            // variables.
            mDirtyFlags = 0x8L;
        }
        // Resetting the included binding too means a full rebind of this screen also refreshes the
        // search bar.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the search bar counts here, since it only runs as part of this binding's
        // pass.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 5 are handled; any other id returns false.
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
        synchronized (this) {
            // The adapter takes bit 0x2 here because 0x1 belongs to the search bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x4 is the listener's, read by the 0xc mask in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the search bar, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeSearchBar((SearchBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchBar(SearchBarBinding SearchBar, int fieldId) {
        // A change with field id 0 from the search bar sets bit 0x1; neither mask in
        // executeBindings reads it, so it only makes a pass pending.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock keeps bits raised by a setter that runs during this
            // pass.
            mDirtyFlags = 0;
        }
        BaseAdapter adapter = this.mAdapter;
        View.OnClickListener clickListener = this.mClickListener;
        OnClickListenerImpl clickListenerValue = null;

        // 0xc is the listener bit 0x4 plus the full bit 0x8; after setAdapter alone the flags are
        // 0x2, and 0x2 & 0xc is 0, so the back button keeps its listener.
        if ((dirtyFlags & 0xcL) != 0) {
            if (clickListener != null) {
                if (mClickListenerImpl == null) {
                    mClickListenerImpl = new OnClickListenerImpl();
                }
                clickListenerValue = mClickListenerImpl.setValue(clickListener);
            }
            this.ivOtherSide.setOnClickListener(clickListenerValue);
        }
        // 0xa pairs the adapter bit 0x2 with the full bit; a search bar change alone (0x1) matches
        // neither this mask nor 0xc.
        if ((dirtyFlags & 0xaL) != 0) {
            WidgetBindingAdapter.addRecyclerViewAdapter(this.searchResultList, adapter);
        }
        // Runs after this binding's own updates on each pass, whatever the flags, so the search
        // bar's pending work is carried out here.
        executeBindingsOn(searchBar);
    }

    @NonNull
    public static ActivityMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root not tagged for this layout throws, and the included binding is never built.
        if (!"layout/activity_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMapBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // A null target returns null, which clears the back button's listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to the target held at the last rebind.
            this.value.onClick(arg0);
        }
    }
}

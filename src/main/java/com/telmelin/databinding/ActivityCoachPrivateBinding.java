/*
 * Binds the activity_coach_private layout. The constructor pulls eleven views out of the root by
 * slot, keeps the included title bar as a child binding and marks everything dirty. The setters
 * for the two variables, a click listener and a RecyclerView adapter, store the value, set a bit
 * in dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose bits are set. It always passes the rebind on to the title
 * bar binding, which invalidateAll and hasPendingBindings also cover.
 */
package com.telmelin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.QuickRecyclerView;
import com.dalbenix.base.ui.viewpager.BezierViewPager;

public class ActivityCoachPrivateBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Eleven slots in all: the root in slot 0 includes title_bar, whose binding lands in slot
        // 6.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0,
                new String[] {"title_bar"},
                new int[] {6},
                new int[] {com.telmelin.R.layout.title_bar});
        // These views are found by id rather than by binding tag, and are placed in slots 7 to 10.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.telmelin.R.id.refresh_layout, 7);
        viewIdMap.put(com.telmelin.R.id.content_search_bar, 8);
        viewIdMap.put(com.telmelin.R.id.ed_search, 9);
        viewIdMap.put(com.telmelin.R.id.iv_search, 10);
    }
    @NonNull
    public final android.support.constraint.ConstraintLayout contentSearchBar;
    @NonNull
    public final com.dalbenix.base.ui.CleanableEditText searchEdit;
    @NonNull
    public final android.widget.ImageView searchIcon;

    @NonNull
    public final QuickRecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView firstTextView;
    @NonNull
    public final android.widget.TextView secondTextView;
    @NonNull
    public final android.widget.TextView thirdTextView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final BezierViewPager viewPager;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @Nullable     private View.OnClickListener clickListener;
    @Nullable     private BaseAdapter adapter;
    private OnClickListenerImpl listenerImpl;

    // bits: 0x1 titleBar changed, 0x2 clickListener, 0x4 adapter, 0x8 full rebind
    private long dirtyFlags = -1L;
    public ActivityCoachPrivateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 1 is the count of observed local fields; only the title bar, local field 0, is
        // observed.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap);
        this.contentSearchBar = (android.support.constraint.ConstraintLayout) bindings[8];
        this.searchEdit = (com.dalbenix.base.ui.CleanableEditText) bindings[9];
        this.searchIcon = (android.widget.ImageView) bindings[10];

        this.recyclerView = (QuickRecyclerView) bindings[5];
        // Views found through their binding tag have that tag cleared once they are mapped.
        this.recyclerView.setTag(null);
        this.firstTextView = (android.widget.TextView) bindings[2];
        this.firstTextView.setTag(null);
        this.secondTextView = (android.widget.TextView) bindings[3];
        this.secondTextView.setTag(null);
        this.thirdTextView = (android.widget.TextView) bindings[4];
        this.thirdTextView.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7];
        this.titleBar = (TitleBarBinding) bindings[6];
        // Registers the title bar as a child binding, so it is rebound along with this one.
        setContainedBinding(this.titleBar);
        this.viewPager = (BezierViewPager) bindings[1];
        this.viewPager.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first pass applies the listener and the adapter even
        // if neither setter was called, in which case both are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone already selects every branch in
                // executeBindings.
                dirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    /**
     * Variable id 5 goes to setClickListener and 1 to setAdapter. Any other id returns false,
     * telling the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setAdapter((BaseAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The views are not touched here; the change waits for the requested rebind, and repeated
     * calls before it collapse into one pass.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setAdapter(@Nullable BaseAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1. executeBindings never tests that bit, but it rebinds the title
     * bar on every pass anyway.
     */
    private boolean onTitleBarChanged(TitleBarBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;
        BaseAdapter adapter = this.adapter;
        // 0xa is 0x2|0x8 and 0xc is 0x4|0x8. After only setAdapter the flags are 0x4, so the
        // adapter is reattached and the click listeners are left as they were.
        if ((dirtyFlags & 0xaL) != 0) {
                // A null listener leaves the wrapper null, so the four views below have their
                // listeners cleared. Otherwise the single OnClickListenerImpl is reused and
                // repointed.
                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerAndroidViewViewOnClickListener = (((listenerImpl == null) ? (listenerImpl = new OnClickListenerImpl()) : listenerImpl).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.firstTextView.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.secondTextView.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.thirdTextView.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.viewPager.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null listener, so the views get no listener at all rather than a
         * wrapper with nothing inside.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }

    @NonNull
    public static ActivityCoachPrivateBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, so a view inflated from another
        // layout fails at once with a RuntimeException.
        if (!"layout/activity_coach_private_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCoachPrivateBinding(bindingComponent, view);
    }
}

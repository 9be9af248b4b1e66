/*
 * Binds the main tabbed screen: a view pager of the three pages above a bottom navigation bar. The
 * adapter variable is set on the pager, and the navigation items variable replaces the bar's items
 * and initialises the bar; both apply on the next executeBindings after their setter.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;

import java.util.ArrayList;

/**
 * Keeps a pager adapter and a list of navigation items in step with a pager and a bottom bar found
 * under a layout's root. Setters store the value, set a dirty bit and request a rebind;
 * executeBindings reads and clears the bits under the lock and re-applies the pager adapter, the
 * bar's items or both. invalidateAll at the end of the constructor makes the first pass try both.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Neither included layouts nor id lookups are used; all three views come from binding
        // tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final BottomNavigationBar bottomNavigationBar;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private PagerAdapter mAdapter;
    @Nullable
    private ArrayList<BottomNavigationItem> mNavigationItems;
    // dirty flags: 0x1L mAdapter, 0x2L mNavigationItems, 0x4L full rebind
    private long mDirtyFlags = -1;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root, pager and bar, in the order read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        this.viewPager.setTag(null);
        this.bottomNavigationBar = (BottomNavigationBar) bindings[2];
        this.bottomNavigationBar.setTag(null);
        setRootTag(root);
        // The full-rebind bit set here makes the first pass set the pager's adapter even if it is
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both checks in executeBindings, so pending bits need not be kept.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a setter or invalidateAll has run since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 1 and 19 are handled; others return false.
        if (1 == variableId) {
            setAdapter((PagerAdapter) variable);
        } else if (19 == variableId) {
            // The cast is unchecked, so a list holding other element types passes here and fails
            // only when the loop reads an item.
            setNavigationItems((ArrayList<BottomNavigationItem>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable PagerAdapter Adapter) {
        // Read when the rebind runs, so only the last adapter set before it reaches the pager.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setNavigationItems(@Nullable ArrayList<BottomNavigationItem> NavigationItems) {
        // The list itself is kept, not copied, and iterated on the next pass, so changes made to
        // it before then are what the bar shows.
        this.mNavigationItems = NavigationItems;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger work here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock keeps bits from a setter that runs during this pass.
            mDirtyFlags = 0;
        }
        PagerAdapter adapter = this.mAdapter;
        ArrayList<BottomNavigationItem> navigationItems = this.mNavigationItems;
        // 0x5 is the adapter bit plus the full bit; after setNavigationItems alone, 0x2 & 0x5 = 0
        // and the pager is not touched.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null adapter is passed on as well, so clearing the variable empties the pager.
            this.viewPager.setAdapter(adapter);
        }
        // the bar shows its items only after initialise(), so new items replace the old ones and
        // the bar is initialised again
        if ((dirtyFlags & 0x6L) != 0 && navigationItems != null) {
            // A null list skips the whole block, so the bar keeps whatever items it had; clearAll
            // first keeps items from an earlier list from sitting beside the new ones.
            this.bottomNavigationBar.clearAll();
            for (BottomNavigationItem item : navigationItems) {
                this.bottomNavigationBar.addItem(item);
            }
            // Runs after the loop, so an empty list leaves the bar initialised with no items.
            this.bottomNavigationBar.initialise();
        }
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            // A root not tagged for this layout throws before the binding is built.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}

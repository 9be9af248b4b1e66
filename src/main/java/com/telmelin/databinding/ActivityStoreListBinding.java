/*
 * Binds the store list layout and feeds three optional adapters into three recycler views. Each
 * adapter setter stores its value, sets its own dirty bit under a lock, notifies its variable id
 * and requests a rebind. executeBindings then snapshots the bits and calls
 * WidgetBindingAdapter.addRecyclerViewAdapter only for recyclers whose own bit or the full-rebind
 * bit is set. All other views, including the title bar widgets, tab layout and refresh layout, are
 * plain fields for other code to drive. Nothing is observed, so onFieldChange never marks
 * anything.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbenix.base.ui.CleanableEditText;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.QuickRecyclerView;

public class ActivityStoreListBinding extends ViewDataBinding {
    @Nullable
            private static final ViewDataBinding.IncludedLayouts includedLayouts;
@Nullable
    private static final SparseIntArray viewIdMap;
static {
    // No includes: the title bar here is an ordinary view group found by id.
    includedLayouts = null;
        // Untagged views take slots 4 to 14 by id; slots 0 to 3 hold the tagged root and
        // recyclers.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.telmelin.R.id.title_bar, 4);
        viewIdMap.put(com.telmelin.R.id.iv_back, 5);
        viewIdMap.put(com.telmelin.R.id.ed_search, 6);
        viewIdMap.put(com.telmelin.R.id.iv_search, 7);
        viewIdMap.put(com.telmelin.R.id.tv_title, 8);
        viewIdMap.put(com.telmelin.R.id.toolbar_right, 9);
        viewIdMap.put(com.telmelin.R.id.toolbar_right_text, 10);
        viewIdMap.put(com.telmelin.R.id.toolbar_right_image, 11);
        viewIdMap.put(com.telmelin.R.id.tab, 12);
        viewIdMap.put(com.telmelin.R.id.refresh_layout, 13);
        viewIdMap.put(com.telmelin.R.id.tv_select_string, 14);
}
        @NonNull
public final ConstraintLayout rootLayout;
            @NonNull
public final CleanableEditText searchEdit;
            @NonNull
public final ImageView backImage;
            @NonNull
public final ImageView searchImage;
            @NonNull
public final QuickRecyclerView recyclerOne;
            @NonNull
public final QuickRecyclerView recyclerTwo;
            @NonNull
public final QuickRecyclerView recyclerThree;
            @NonNull
public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
            @NonNull
public final TabLayout tabLayout;
            @NonNull
public final ConstraintLayout titleBarLayout;
            @NonNull
public final LinearLayout toolbarRight;
            @NonNull
public final ImageView toolbarRightImage;
            @NonNull
public final TextView toolbarRightText;
            @NonNull
public final TextView selectText;
            @NonNull
public final TextView titleText;
            /**
             * Each adapter is held until the next executeBindings applies it; null is allowed and
             * is passed through unchanged.
             */
            @Nullable
    private BaseAdapter recyclerThreeAdapter;
@Nullable
    private BaseAdapter recyclerOneAdapter;
@Nullable
    private BaseAdapter recyclerTwoAdapter;
// dirty bits: 0x1 recyclerOneAdapter, 0x2 recyclerThreeAdapter, 0x4 recyclerTwoAdapter, 0x8 full rebind
private long dirtyFlags = -1;
public ActivityStoreListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
final Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEdit = (CleanableEditText) bindings[6];
        this.backImage = (ImageView) bindings[5];
        this.searchImage = (ImageView) bindings[7];
        this.recyclerOne = (QuickRecyclerView) bindings[1];
        // Clears the binding tag once the view is matched; only the tagged slots 0 to 3 get this.
        this.recyclerOne.setTag(null);
        this.recyclerTwo = (QuickRecyclerView) bindings[2];
        this.recyclerTwo.setTag(null);
        this.recyclerThree = (QuickRecyclerView) bindings[3];
        this.recyclerThree.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[13];
        this.tabLayout = (TabLayout) bindings[12];
        this.titleBarLayout = (ConstraintLayout) bindings[4];
        this.toolbarRight = (LinearLayout) bindings[9];
        this.toolbarRightImage = (ImageView) bindings[11];
        this.toolbarRightText = (TextView) bindings[10];
        this.selectText = (TextView) bindings[14];
        this.titleText = (TextView) bindings[8];
        setRootTag(root);
        // The initial full-rebind bit makes the first pass apply all three adapters, including
        // null ones.
        invalidateAll();
        }
        @Override
public void invalidateAll() {
        synchronized(this) {
        // 0x8 alone satisfies every recycler's mask in executeBindings.
        dirtyFlags = 0x8L;
        }
        requestRebind();
        }

@Override
public boolean hasPendingBindings() {
        synchronized(this) {
        if (dirtyFlags != 0) {
        return true;
        }
        }
        return false;
        }

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 1 and 30 select recyclerOne, recyclerThree and recyclerTwo; a value of another
        // type makes the cast throw ClassCastException, and unknown ids return false.
        if (2 == variableId) {
        setRecyclerOneAdapter((BaseAdapter) variable);
        }
        else if (1 == variableId) {
        setRecyclerThreeAdapter((BaseAdapter) variable);
        }
        else if (30 == variableId) {
        setRecyclerTwoAdapter((BaseAdapter) variable);
        }
        else {
        variableSet = false;
        }
            return variableSet;
        }

        public void setRecyclerOneAdapter(@Nullable BaseAdapter recyclerOneAdapter) {
        this.recyclerOneAdapter = recyclerOneAdapter;
        synchronized(this) {
        dirtyFlags |= 0x1L;
        }
        // Each setter notifies the same id that setVariable uses for it.
        notifyPropertyChanged(2);
        super.requestRebind();
        }
        public void setRecyclerThreeAdapter(@Nullable BaseAdapter recyclerThreeAdapter) {
        this.recyclerThreeAdapter = recyclerThreeAdapter;
        synchronized(this) {
        dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
        }
        public void setRecyclerTwoAdapter(@Nullable BaseAdapter recyclerTwoAdapter) {
        this.recyclerTwoAdapter = recyclerTwoAdapter;
        synchronized(this) {
        dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
        }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change report is declined.
        switch (localFieldId) {
        }
        return false;
        }

@Override
protected void executeBindings() {
final long dirtyFlags;
// Snapshot, then clear, under the lock, so an adapter set mid-pass keeps its bit for the next
// pass.
synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
        }
// Fields are read after the snapshot; a setter racing this pass may have its new adapter applied
// now and again on the next pass.
final BaseAdapter recyclerOneAdapter = this.recyclerOneAdapter;
        final BaseAdapter recyclerThreeAdapter = this.recyclerThreeAdapter;
        final BaseAdapter recyclerTwoAdapter = this.recyclerTwoAdapter;

        // Example: after only setRecyclerTwoAdapter the flags are 0x4. Both 0x4 & 0x9 and 0x4 &
        // 0xa are zero, while 0x4 & 0xc is 0x4, so only recyclerTwo gets its adapter. After
        // invalidateAll the flags are 0x8, and all three masks match.
        if ((dirtyFlags & 0x9L) != 0) {
        WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerOne, recyclerOneAdapter);
        }
        if ((dirtyFlags & 0xcL) != 0) {
        WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerTwo, recyclerTwoAdapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
        WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerThree, recyclerThreeAdapter);
        }
        }
@NonNull
    public static ActivityStoreListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's binding tag fails with a RuntimeException that names the
        // tag it has.
        if (!"layout/activity_store_list_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStoreListBinding(bindingComponent, view);
        }
}

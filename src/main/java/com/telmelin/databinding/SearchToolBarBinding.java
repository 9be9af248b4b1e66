/*
 * Binds the toolbar layout that embeds the search bar through an include, so it owns a child
 * SearchBarBinding alongside its own right-side views. invalidateAll, hasPendingBindings and
 * executeBindings each cascade into that child, so one call on the toolbar binding refreshes or
 * queries both. The child is observed as local field 0; a change reported for it with field id 0
 * sets bit 1 here and is accepted.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmelin.R;

public class SearchToolBarBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final SearchBarBinding searchBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout toolbarRight;
    @NonNull
    public final ImageView toolbarRightImage;
    @NonNull
    public final TextView toolbarRightText;
    private long mDirtyFlags = -1L;

    public SearchToolBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observed local field, which onFieldChange addresses as 0 for
        // the included search bar.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.searchBar = (SearchBarBinding)bindings[1];
        // Registers this binding as the search bar's container, so that the child's rebind
        // requests are handled through this binding.
        this.setContainedBinding(this.searchBar);
        this.toolbar = (Toolbar)bindings[0];
        this.toolbar.setTag((Object)null);
        this.toolbarRight = (LinearLayout)bindings[2];
        this.toolbarRightImage = (ImageView)bindings[4];
        this.toolbarRightText = (TextView)bindings[3];
        this.setRootTag(root);
        // Must come after the searchBar assignment, because invalidateAll calls into the child.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.searchBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns early without asking the child when this binding already has work pending;
            // otherwise the answer depends on the child's own flags.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.searchBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onSearchBarChanged((SearchBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onSearchBarChanged(SearchBarBinding SearchBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The child's pass runs on every parent pass, whatever bits were set, so its views are
        // refreshed together with the toolbar's.
        ViewDataBinding.executeBindingsOn(this.searchBar);
    }

    @NonNull
    public static SearchToolBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/search_tool_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SearchToolBarBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new IncludedLayouts(5);
        // Declares that the view at index 0, the toolbar, contains one include of layout
        // search_bar whose binding fills slot 1. IncludedLayouts is sized 5 to match the slot
        // count passed to mapBindings.
        sIncludes.setIncludes(0, new String[]{"search_bar"}, new int[]{1}, new int[]{R.layout.search_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_right, 2);
        sViewsWithIds.put(R.id.toolbar_right_text, 3);
        sViewsWithIds.put(R.id.toolbar_right_image, 4);
    }
}

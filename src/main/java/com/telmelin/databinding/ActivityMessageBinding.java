/*
 * Binds the activity_message layout. Static tables give the included title bar slot 1 and the two
 * working views slots 2 and 3, and the constructor pulls all four slots from the root. The binding
 * has no variables of its own: dirty bits are tracked under a lock, and executeBindings only
 * forwards to the title bar's binding.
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
import android.widget.TextView;

import com.telmelin.R;

public class ActivityMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView workingIcon;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView workingText;
    private long mDirtyFlags;

    static {
        // Four slots: 0 is the root, 1 the included title_bar, and 2 and 3 the views listed in
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_working, 2);
        sViewsWithIds.put(R.id.tv_working, 3);
    }

    public ActivityMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the title bar, watched as local field id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Every bit set at first, then narrowed to 2 by invalidateAll at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.workingIcon = (ImageView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        this.workingText = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_message_0"; any other view makes bind
        // throw.
        if (!"layout/activity_message_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityMessageBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit value 2 and also invalidates the title bar, so both are rebound.
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Counts as pending when its own flags are non-zero or when the title bar still has
            // bindings pending.
            if (this.mDirtyFlags != 0L) return true;
        }
        return this.titleBar.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id but stores nothing, because the layout declares no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onTitleBarChange((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleBarChange(TitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0 marks bit 1 dirty and reports a change; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock so a change made during the rebind is
            // kept for the next pass; the snapshot itself is unused.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.titleBar);
    }
}

/*
 * Binds the activity_entry layout by mapping its inflated views into final fields, with the
 * included title_bar held as a nested TitleBarBinding. No variables are kept, so the only tracked
 * state is mDirtyFlags plus the title bar's own bindings. Invalidating, pending checks and
 * executing all forward to titleBar. A change the title bar reports sets bit 0, and
 * executeBindings clears the flags and then rebinds the title bar.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmelin.R;

public class ActivityEntryBinding extends ViewDataBinding {
    /**
     * Nine slots: 0 is the root, 1 is the included title_bar, and 2 to 8 are the views keyed by id
     * below.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;

    static {
        includes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the bindings array where mapBindings puts that view. For
        // example, view_bg lands at 2 and becomes viewBg.
        sViewsWithIds.put(R.id.view_bg, 2);
        sViewsWithIds.put(R.id.imageView3, 3);
        sViewsWithIds.put(R.id.tv_vip_type, 4);
        sViewsWithIds.put(R.id.tv_vip_count, 5);
        sViewsWithIds.put(R.id.textView11, 6);
        sViewsWithIds.put(R.id.btn_start, 7);
        sViewsWithIds.put(R.id.tv_alert, 8);
    }

    @NonNull
    public final Button btnStart;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView11;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tvAlert;
    @NonNull
    public final TextView tvVipCount;
    @NonNull
    public final TextView tvVipType;
    @NonNull
    public final View viewBg;
    /**
     * Starts at -1 with every bit set, so a new binding counts as pending. Bit 0 means a title bar
     * change, and invalidateAll sets the value 2.
     */
    private long mDirtyFlags = -1;

    public ActivityEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, here only the title bar at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, sViewsWithIds);
        this.btnStart = (Button) bindings[7];
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.textView11 = (TextView) bindings[6];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registering the title bar makes its changes arrive through onFieldChange as local field
        // 0.
        setContainedBinding(this.titleBar);
        this.tvAlert = (TextView) bindings[8];
        this.tvVipCount = (TextView) bindings[5];
        this.tvVipType = (TextView) bindings[4];
        this.viewBg = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityEntryBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged exactly layout/activity_entry_0 is accepted. Any other tag, including
        // null, throws with that tag in the message.
        if (!"layout/activity_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEntryBinding(component, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The included title bar is invalidated too, so both rebind on the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True while any dirty bit is set here or the title bar still has pending bindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and reports every variable id as set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChanged(TitleBarBinding titleBar, int fieldId) {
        // Only field id 0 from the title bar marks this binding dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are read and zeroed under the lock, so a change raised during this pass is kept
     * for the next one. Nothing here uses the read value; only the title bar's bindings run.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}

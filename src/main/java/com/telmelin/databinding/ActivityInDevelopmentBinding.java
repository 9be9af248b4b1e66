/*
 * Holds the views of the in-development screen. It has no bound variables or expressions of its
 * own, so its only dirty-flag work is to invalidate and run the included title bar binding. Views
 * listed in sViewsWithIds are placed into fixed slots of the mapBindings array and exposed as
 * fields. The static bind method only accepts a root view tagged for this layout.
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
import com.dalbenix.base.ui.VerificationCodeEditText;

public class ActivityInDevelopmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * 0x1 marks a title bar field change and 0x2 marks a full invalidation. The starting value -1
     * is replaced with 2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView ivWorking;
    @NonNull
    public final VerificationCodeEditText codeEditText;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView text;

    static {
        // Five slots: the root is 0, and the included title_bar is placed at slot 1 under the
        // root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // These ids give their views slots 2, 3 and 4, so mapBindings collects them even though no
        // expression uses them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_working, 2);
        sViewsWithIds.put(R.id.tv_working, 3);
        sViewsWithIds.put(R.id.text, 4);
    }

    public ActivityInDevelopmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The array is indexed by the slot numbers set in the static block, and the casts below
        // read from those indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.ivWorking = (ImageView) bindings[2];
        this.codeEditText = (VerificationCodeEditText) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.text = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of ORing drops any pending 0x1 bit, because full invalidation
            // covers it.
            mDirtyFlags = 2;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored. The method still reports true for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0 from the title bar sets the 0x1 bit. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Since there are no expressions here, reading and clearing the flags only resets
            // state, and the real work is delegating to the title bar.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static ActivityInDevelopmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout is rejected here before the fields are cast.
        if (!"layout/activity_in_development_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInDevelopmentBinding(bindingComponent, view);
    }
}

/*
 * Binds the coach-join start layout to fields: the root layout, a next button, an image, a content
 * text view and an included title bar binding. The only variable is a click listener, set directly
 * or through setVariable id 5. The setter marks dirty bit 0x2 and requests a rebind.
 * executeBindings takes a snapshot of the flags and clears them under the lock, wraps the listener
 * in a reused OnClickListenerImpl and puts it on the next button. The title bar binding is
 * invalidated, polled and executed alongside this one.
 */
package com.telmelin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telmelin.R;

public class ActivityCoachJoinStartBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root, 1 the next button, 2 the title bar include, and 3 and 4 the
        // image and content text, both found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {2}, new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView19, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
    }
    // views
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivImage;
    @Nullable
    public final com.telmelin.databinding.TitleBarBinding titleBar;
    @NonNull
    public final android.widget.TextView tvContent;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    /**
     * The wrapper is reused from one rebind to the next; executeBindings only swaps the listener
     * inside it.
     */
    private ActivityCoachJoinStartBinding.OnClickListenerImpl clickListenerImpl;
    // dirty bits: 0x1 titleBar, 0x2 clickListener, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityCoachJoinStartBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: the title bar, at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[1];
        this.btnNext.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivImage = (android.widget.ImageView) bindings[3];
        this.titleBar = (com.telmelin.databinding.TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.tvContent = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // The invalidate-all bit guarantees that the first pass sets the button's listener, even
        // when that listener is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Reports pending work if the included title bar has any, even when this binding's flags
        // are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 5 leaves the binding unchanged and returns false.
        if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((com.telmelin.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Title bar field 0 sets bit 0x1 and returns true; other field ids are ignored.
     */
    private boolean onTitleBarChanged(com.telmelin.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a setClickListener call made during the
        // bind still leaves its bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telmelin.databinding.ActivityCoachJoinStartBinding.OnClickListenerImpl clickListenerImpl = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // The mask 0x6 covers the listener bit 0x2 and the invalidate-all bit 0x4; either one
        // rewires the button.
        if ((dirtyFlags & 0x6L) != 0) {
                if (clickListener != null) {
                    if (this.clickListenerImpl == null) {
                        this.clickListenerImpl = new com.telmelin.databinding.ActivityCoachJoinStartBinding.OnClickListenerImpl();
                    }
                    // A null listener never reaches this call, so the local stays null and the
                    // button's listener is cleared below.
                    clickListenerImpl = this.clickListenerImpl.setValue(clickListener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnNext.setOnClickListener(clickListenerImpl);
        }
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static com.telmelin.databinding.ActivityCoachJoinStartBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, with a RuntimeException that shows
        // the tag it found.
        if (!"layout/activity_coach_join_start_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCoachJoinStartBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for null lets the caller clear the button's listener with the same
            // result value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
}

/*
 * Holds the views of the image screen and loads one image URL into a PhotoView, while delegating
 * to an included title bar binding. Writers such as setImageUrl, invalidateAll and title-bar
 * change callbacks set bits in mDirtyFlags under a lock and request a rebind. executeBindings
 * later takes and clears those bits, reloads the image only when its bits say so, and then runs
 * the title bar's own pending bindings. The static bind method only accepts a root view tagged for
 * this layout.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.bumptech.glide.load.Transformation;
import com.telmelin.R;
import com.telmelin.ui.photoview.PhotoView;
import com.dalbenix.base.ui.WidgetBindingAdapter;

public class ActivityImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit meanings: 0x1 is a title bar field change, 0x2 is a new imageUrl and 0x4 is a full
     * invalidation. The starting value -1 has every bit set, and the constructor's invalidateAll
     * replaces it with 4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final PhotoView photoView;
    @Nullable
    public final TitleBarBinding titleBar;
    // variables
    @Nullable
    private String imageUrl;


    static {
        // Three slots: 0 is the root layout, 1 is the PhotoView and 2 is the included title_bar
        // binding attached under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {R.layout.title_bar});
        sViewsWithIds = null;
    }

    public ActivityImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The array comes back indexed by those slots, so the casts below depend on this
        // numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.photoView = (PhotoView) bindings[1];
        this.photoView.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[2];
        // Registering the title bar as a contained binding is what routes its changes into
        // onFieldChange with local id 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending 0x1 or 0x2 bits are replaced by the
            // single full-invalidation bit.
            mDirtyFlags = 4;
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
        boolean variableSet = true;
        // 36 is also the id passed to notifyPropertyChanged in setImageUrl. Any other id returns
        // false, so the caller knows it was not handled here.
        if (36 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            // The field is written before the bit is set, so the next executeBindings reads the
            // new URL.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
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
    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0 marks this binding dirty. Any other field id is reported as unhandled.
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
            // Taking a snapshot and clearing under the lock means a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String fragmentImageUrl = imageUrl;
        // 0x6 covers the URL bit and the invalidation bit. After invalidateAll the flags are 4,
        // and 4 & 6 = 4, so the image loads. A title bar change alone gives 1 & 6 = 0, so the
        // image is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {
            WidgetBindingAdapter.imageLoader(this.photoView, fragmentImageUrl, 0, 0, (Transformation) null);
        }
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static ActivityImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails here before any cast can go wrong.
        if (!"layout/activity_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImageBinding(bindingComponent, view);
    }
}

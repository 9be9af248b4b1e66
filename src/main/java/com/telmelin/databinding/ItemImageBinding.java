/*
 * Holds the views of one image cell: the image, and the camera icon and label that an "add" cell
 * shows instead. The url and corners variables load the image through WidgetBindingAdapter; a
 * change of either reloads it.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.telmelin.R;

/**
 * Binds the image from the url and corners variables; the camera icon and label are exposed as
 * fields but never written here.
 */
public class ItemImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Puts the two id-found views into slots 2 and 3 of the bindings array; slots 0 and 1, the
        // root and the image, are found by their layout tags instead, so they need no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_camera, 2);
        sViewsWithIds.put(R.id.tv_string, 3);
    }

    // views
    @NonNull
    public final ImageView ivCamera;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView tvString;
    // variables
    @Nullable
    private RoundedCorners mCorners;
    @Nullable
    private String mImageUrl;
    // dirty flags: 0x1L mCorners, 0x2L mImageUrl, 0x4L full rebind
    private long mDirtyFlags = -1;

    public ItemImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns 4 slots, one per view, in the order that sIncludes,
        // sViewsWithIds and the layout tags give them.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the binding tag mapBindings used to find the view; ivCamera and tvString were
        // found by id and have no such tag.
        this.rootLayout.setTag(null);
        this.ivImage = (ImageView) bindings[1];
        this.ivImage.setTag(null);
        this.ivCamera = (ImageView) bindings[2];
        this.tvString = (TextView) bindings[3];
        setRootTag(root);
        // Schedules the first pass, so the image loader runs even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 34 and 36 must match the ids the setters pass to notifyPropertyChanged; an unknown id
        // returns false, so the caller knows nothing was stored.
        if (34 == variableId) {
            setCorners((RoundedCorners) variable);
        } else if (36 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCorners(@Nullable RoundedCorners Corners) {
        // The field is written before its flag is set, so the pass that the flag triggers reads
        // the new value; several calls before a pass collapse into one rebind.
        this.mCorners = Corners;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a setter that runs during the pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoundedCorners corners = this.mCorners;
        String imageUrl = this.mImageUrl;
        // 0x7 covers both variables and the full-rebind bit, so any of them reloads the image. For
        // example, setImageUrl then setCorners before a pass gives 0x3 and one imageLoader call
        // with both new values.
        if ((dirtyFlags & 0x7L) != 0) {
            WidgetBindingAdapter.imageLoader(this.ivImage, imageUrl, 0, 0, corners);
        }
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal side means a view with no tag still reaches the exception,
        // whose message then ends in null, instead of throwing NullPointerException here.
        if (!"layout/item_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageBinding(bindingComponent, view);
    }
}

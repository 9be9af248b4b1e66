/*
 * Gives typed access to the LinearLayout root, icon and text of the duration_toast_layout layout
 * so a caller can set the toast's image and message directly. Every static inflate overload ends
 * in either DataBindingUtil.inflate or bind, and bind checks the root's layout tag before the
 * constructor runs. The constructor maps the view tree into a three-slot array, stores the views
 * and marks the binding dirty. The dirty flags are shared by invalidateAll, hasPendingBindings and
 * executeBindings, and every access locks on this binding.
 */
package com.dalbenix.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbenix.zxing.R;

/**
 * 自定义吐司的布局
 */
public class DurationToastLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llFather;
    @NonNull
    public final ImageView toastIcon;
    @NonNull
    public final TextView toastText;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills: toast_icon goes to 1 and
        // toast_text to 2. Slot 0 is left for the root, which is why the constructor asks for an
        // array of length 3.
        sViewsWithIds.put(R.id.toast_icon, 1);
        sViewsWithIds.put(R.id.toast_text, 2);
    }

    /**
     * Starts at -1 so every bit reads as dirty. invalidateAll in the constructor sets it to 1, and
     * executeBindings resets it to 0, which is the only value for which hasPendingBindings returns
     * false.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public DurationToastLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super declares no observable fields, so onFieldChange never has anything
        // to react to.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llFather = (LinearLayout) bindings[0];
        // The layout tag has served bind and mapBindings, so it is cleared before setRootTag
        // attaches this binding to the root.
        this.llFather.setTag(null);
        this.toastIcon = (ImageView) bindings[1];
        this.toastText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the same lock as invalidateAll, so an invalidation
            // after this point sets them again and schedules another pass. No view property is set
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DurationToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DurationToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DurationToastLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.duration_toast_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DurationToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DurationToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // params. bind then checks the tag.
        return bind(inflater.inflate(R.layout.duration_toast_layout, null, false), bindingComponent);
    }

    @NonNull
    public static DurationToastLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DurationToastLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a clear message when the view's tag does not match, for example "view:null"
        // for an untagged view, rather than with a ClassCastException inside the constructor.
        if (!"layout/duration_toast_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DurationToastLayoutBinding(bindingComponent, view);
    }

}

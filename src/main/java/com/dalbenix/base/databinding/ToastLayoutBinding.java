/*
 * Gives typed access to the icon and text of the toast_layout layout so a caller can fill a custom
 * toast, while the LinearLayout root stays private. Instances come from the inflate overloads or
 * from bind, which checks the root's layout tag before constructing. The constructor maps the view
 * tree into three slots, stores the views and calls invalidateAll. The dirty flags tie together
 * invalidateAll, hasPendingBindings and executeBindings, and each of them locks on this binding.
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
public class ToastLayoutBinding extends ViewDataBinding {
    /**
     * Private and kept only so the constructor can clear the root's tag. Callers use getRoot
     * inherited from ViewDataBinding.
     */
    @NonNull
    private final LinearLayout rootLayout;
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
        // toast_icon goes to slot 1 and toast_text to slot 2, with slot 0 reserved for the root,
        // for three slots in all.
        sViewsWithIds.put(R.id.toast_icon, 1);
        sViewsWithIds.put(R.id.toast_text, 2);
    }

    /**
     * -1 reads as dirty from the start. invalidateAll then sets 1, and only executeBindings brings
     * it to 0.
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

    public ToastLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 3 covers the root and both mapped ids. Each cast below relies on the slot
        // holding that view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag has been used by bind and mapBindings, so it is cleared here.
        this.rootLayout.setTag(null);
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
            dirtyFlags = mDirtyFlags;
            // Clears the flags under the lock that invalidateAll uses. No view is updated in the
            // pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ToastLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.toast_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's layout_ attributes yield no layout params, and the result
        // is unattached.
        return bind(inflater.inflate(R.layout.toast_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ToastLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToastLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged for another layout, or untagged, throws here with its tag in the message
        // before any cast can fail.
        if (!"layout/toast_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToastLayoutBinding(bindingComponent, view);
    }

}

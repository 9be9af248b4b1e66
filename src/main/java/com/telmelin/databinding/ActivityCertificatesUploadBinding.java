/*
 * Binds the certificate-upload screen layout to Java fields and sends clicks from four views to
 * one listener. The constructor fills the fields from the slots returned by mapBindings, then
 * calls invalidateAll to schedule a first pass. setClickListener later sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the flags under the object lock and applies
 * the listener. Every read and write of mDirtyFlags synchronizes on this, so a setter racing with
 * a pass is never lost.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telmelin.R;

public class ActivityCertificatesUploadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_info, 7);
        sViewsWithIds.put(R.id.iv_result, 8);
        sViewsWithIds.put(R.id.imageView22, 9);
        sViewsWithIds.put(R.id.imageView23, 10);
        sViewsWithIds.put(R.id.imageView24, 11);
    }

    // views
    @NonNull
    public final android.widget.Button btnAlbum;
    @NonNull
    public final android.widget.Button btnCamera;
    @NonNull
    public final android.support.constraint.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView imageView22;
    @NonNull
    public final android.widget.ImageView imageView23;
    @NonNull
    public final android.widget.ImageView imageView24;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.ImageView ivResult;
    @NonNull
    public final android.support.constraint.ConstraintLayout titleBar;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    private OnClickListenerImpl mClickListener;
    @Nullable
    private android.view.View.OnClickListener mClickListener1;
    // state: bit 0x1 = click listener changed, bit 0x2 = everything invalidated
    private long mDirtyFlags = -1;

    public ActivityCertificatesUploadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnAlbum = (android.widget.Button) bindings[4];
        // Views that carry a binding expression are found through their layout tag, which is
        // cleared once they are bound. Views in slots 5 to 11 have no such tag to clear.
        this.btnAlbum.setTag(null);
        this.btnCamera = (android.widget.Button) bindings[3];
        this.btnCamera.setTag(null);
        this.container = (android.support.constraint.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.imageView22 = (android.widget.ImageView) bindings[9];
        this.imageView23 = (android.widget.ImageView) bindings[10];
        this.imageView24 = (android.widget.ImageView) bindings[11];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivClear = (android.widget.ImageView) bindings[2];
        this.ivClear.setTag(null);
        this.ivResult = (android.widget.ImageView) bindings[8];
        this.titleBar = (android.support.constraint.ConstraintLayout) bindings[5];
        this.tvInfo = (android.widget.TextView) bindings[7];
        this.tvTitle = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Queues the first executeBindings so the listeners are applied even if setClickListener
        // is never called; in that case the pass installs null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them. 0x2 alone is enough because the mask in
            // executeBindings includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5, the click listener, is known; any other id returns false so the
        // caller can tell nothing was applied. A value that is not a View.OnClickListener throws
        // ClassCastException.
        switch (variableId) {
            case 5: {
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            }
        }

        variableSet = false;
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener1 = ClickListener;
        synchronized (this) {
            // Example: flags 0 become 0x1, and 0x1 & 0x3 is non-zero, so the next executeBindings
            // rebinds all four listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Copies and clears under the lock, so a setter that runs during this pass sets its
            // bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener1;
        OnClickListenerImpl clickListenerJavaLangObjectNullClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null listener gives null to all four views, which clears their click handlers.
            if (clickListener == null) {
                clickListenerJavaLangObjectNullClickListener = null;
            } else {
                clickListenerJavaLangObjectNullClickListener = (mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener;
                // setValue returns the wrapper itself for a non-null value, so the views share one
                // object that forwards to the current listener.
                clickListenerJavaLangObjectNullClickListener = clickListenerJavaLangObjectNullClickListener.setValue(clickListener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAlbum.setOnClickListener(clickListenerJavaLangObjectNullClickListener);
            this.btnCamera.setOnClickListener(clickListenerJavaLangObjectNullClickListener);
            this.ivBack.setOnClickListener(clickListenerJavaLangObjectNullClickListener);
            this.ivClear.setOnClickListener(clickListenerJavaLangObjectNullClickListener);
        }
    }

    @NonNull
    public static ActivityCertificatesUploadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The root must carry the layout tag for this exact layout. Any other tag, or null, throws
        // before construction.
        if (!"layout/activity_certificates_upload_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityCertificatesUploadBinding(bindingComponent, view);
    }

    /**
     * The views hold this single object, so changing value sends all their clicks to a new
     * listener without touching the views.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this object is attached through executeBindings, because
            // a null value makes setValue return null.
            this.value.onClick(arg0);
        }

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}

/*
 * Binds the activity_safe layout: its views become final fields, a title_bar layout is included as
 * its own binding, and clicks on the modify button and the change-phone and change-password texts
 * go to one listener set through setClickListener. Changes are tracked as bits in mDirtyFlags
 * under the instance lock. Setters and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears them, reapplies the listeners when needed and always runs the
 * included titleBar's bindings. bind checks the root view's tag before building an instance.
 */
package com.telmelin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.telmelin.R;

public class ActivitySafeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots, matching mapBindings. The title_bar layout is included at root index 0 and
        // stored in slot 4, while slots 5 to 8 hold views found only by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {4}, new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.tv_phone_content, 6);
        sViewsWithIds.put(R.id.tv_wechat_content, 7);
        sViewsWithIds.put(R.id.tv_alipay_content, 8);
    }
    // views
    @NonNull
    public final android.widget.Button btnModify;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final android.widget.TextView tvChangePassword;
    @NonNull
    public final android.widget.TextView tvAlipayContent;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvPhoneContent;
    @NonNull
    public final android.widget.TextView tvChangePhone;
    @NonNull
    public final android.widget.TextView tvWechatContent;
    // listeners
    private OnClickListenerImpl listenerImpl;

    @Nullable
    private android.view.View.OnClickListener clickListener;
    // state: bit 0 titleBar, bit 1 clickListener, bit 2 full rebind
    private long mDirtyFlags = -1L;

    public ActivitySafeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                               @NonNull android.view.View root) {
        // The 1 is the count of observed local fields: only titleBar, local field id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Slot indices fix each field below. The views carrying binding tags (slots 0 to 3) get
        // the tag cleared after lookup, and titleBar in slot 4 is registered as a contained
        // binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnModify = (android.widget.Button) bindings[3];
        this.btnModify.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[4];
        setContainedBinding(this.titleBar);
        this.tvChangePassword = (android.widget.TextView) bindings[2];
        this.tvChangePassword.setTag(null);
        this.tvAlipayContent = (android.widget.TextView) bindings[8];
        this.tvPhone = (android.widget.TextView) bindings[5];
        this.tvPhoneContent = (android.widget.TextView) bindings[6];
        this.tvChangePhone = (android.widget.TextView) bindings[1];
        this.tvChangePhone.setTag(null);
        this.tvWechatContent = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Schedules the first bind; with flag 0x4 it applies the click listeners, or clears them
        // if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten, not OR-ed, since a full rebind covers every pending
                // bit; the included titleBar is invalidated too.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is any set bit here or anything pending in titleBar.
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
        // Id 5 is the id that setClickListener also reports; any other id returns false to show it
        // was not handled.
        if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings reapply the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included titleBar.
            case 0 :
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(TitleBarBinding titleBar, int fieldId) {
        // Only fieldId 0 counts, setting bit 0x1. That bit is outside executeBindings' 0x6 mask,
        // so it leaves the listeners alone.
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
        // The flags are copied and cleared under the lock, so a change during binding sets new
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.view.View.OnClickListener clickListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener tvChangePhoneAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener tvChangePasswordAndroidViewViewOnClickListener = null;

        // Mask 0x6 means a listener change (0x2) or a full rebind (0x4). For example 0x2 gives 0x2
        // & 0x6 = 2 and the listeners are rebuilt, while a titleBar-only 0x1 gives 0 and they are
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // All three views share the single listenerImpl. With a null clickListener the
                // three locals stay null, and the views below get their listeners cleared.
                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerAndroidViewViewOnClickListener = (((listenerImpl == null) ? (listenerImpl = new OnClickListenerImpl()) : listenerImpl).setListener(clickListener));
                    // read clickListener::onClick
                    tvChangePhoneAndroidViewViewOnClickListener = (((listenerImpl == null) ? (listenerImpl = new OnClickListenerImpl()) : listenerImpl).setListener(clickListener));
                    // read clickListener::onClick
                    tvChangePasswordAndroidViewViewOnClickListener = (((listenerImpl == null) ? (listenerImpl = new OnClickListenerImpl()) : listenerImpl).setListener(clickListener));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnModify.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.tvChangePassword.setOnClickListener(tvChangePasswordAndroidViewViewOnClickListener);
            this.tvChangePhone.setOnClickListener(tvChangePhoneAndroidViewViewOnClickListener);
        }
        // Runs on every pass, whatever bits were set, so the title bar always processes its own
        // pending changes.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards onClick to the wrapped listener. setListener returns null for a null listener,
         * so a view gets no listener rather than a wrapper with nothing inside.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ActivitySafeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged "layout/activity_safe_0" is accepted; any other tag throws
        // before any field is mapped.
        if (!"layout/activity_safe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
        return new ActivitySafeBinding(bindingComponent, view);
    }
}

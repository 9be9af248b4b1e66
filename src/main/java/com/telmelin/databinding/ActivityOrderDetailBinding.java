/*
 * Binds an order-detail layout: an included title bar, a refresh container, a picture, label/value
 * text pairs and two buttons that share one click-listener variable. The constructor maps 21 view
 * slots, registers the title bar as a child binding and calls invalidateAll, so the first pass
 * applies the listener. setClickListener only stores the value and sets a dirty bit.
 * executeBindings then wraps that listener in a reused OnClickListenerImpl and gives the same
 * wrapper to both buttons, and the title bar's own bindings run at the end of every pass.
 */
package com.telmelin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityOrderDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots: 0 is the root, 1 and 2 are the buttons, 3 is the included title bar, and 4 to
        // 20 are the views found by id below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{3}, new int[]{com.telmelin.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telmelin.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.telmelin.R.id.iv_pic, 5);
        sViewsWithIds.put(com.telmelin.R.id.tv_name, 6);
        sViewsWithIds.put(com.telmelin.R.id.tv_second_item, 7);
        sViewsWithIds.put(com.telmelin.R.id.tv_second_value, 8);
        sViewsWithIds.put(com.telmelin.R.id.tv_class_time_string, 9);
        sViewsWithIds.put(com.telmelin.R.id.tv_class_time, 10);
        sViewsWithIds.put(com.telmelin.R.id.view_line, 11);
        sViewsWithIds.put(com.telmelin.R.id.tv_order_string, 12);
        sViewsWithIds.put(com.telmelin.R.id.tv_order, 13);
        sViewsWithIds.put(com.telmelin.R.id.tv_time_string, 14);
        sViewsWithIds.put(com.telmelin.R.id.tv_time, 15);
        sViewsWithIds.put(com.telmelin.R.id.tv_price_string, 16);
        sViewsWithIds.put(com.telmelin.R.id.tv_price, 17);
        sViewsWithIds.put(com.telmelin.R.id.tv_amount_string, 18);
        sViewsWithIds.put(com.telmelin.R.id.tv_amount, 19);
        sViewsWithIds.put(com.telmelin.R.id.line_center, 20);
    }
    // views
    @NonNull
    public final android.widget.Button firstButton;
    @NonNull
    public final android.widget.Button secondButton;
    @NonNull
    public final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    // listeners
    private OnClickListenerImpl mClickListenerImpl;

    public ActivityOrderDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is one observed local field, the title bar, which is local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.amountLabel = (android.widget.TextView) bindings[18];
        this.amountValue = (android.widget.TextView) bindings[19];
        this.centerGuideline = (android.support.constraint.Guideline) bindings[20];
        this.classTimeLabel = (android.widget.TextView) bindings[9];
        this.classTimeValue = (android.widget.TextView) bindings[10];
        this.dividerLine = (android.view.View) bindings[11];
        this.firstButton = (android.widget.Button) bindings[1];
        // Only the root and the two buttons are reached by slot rather than by id, so only their
        // tags are cleared here.
        this.firstButton.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[6];
        this.orderLabel = (android.widget.TextView) bindings[12];
        this.orderValue = (android.widget.TextView) bindings[13];
        this.picture = (android.widget.ImageView) bindings[5];
        this.priceLabel = (android.widget.TextView) bindings[16];
        this.priceValue = (android.widget.TextView) bindings[17];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        this.secondButton = (android.widget.Button) bindings[2];
        this.secondButton.setTag(null);
        this.secondItemLabel = (android.widget.TextView) bindings[7];
        this.secondItemValue = (android.widget.TextView) bindings[8];
        this.timeLabel = (android.widget.TextView) bindings[14];
        this.timeValue = (android.widget.TextView) bindings[15];
        this.titleBar = (com.telmelin.databinding.TitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Leaves flag 0x4 set, so the first pass sets the buttons' listeners even if
        // setClickListener is never called; in that case they are set to null.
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
        // Pending work in the included title bar counts, since it runs as part of this binding's
        // pass.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the clickListener variable
        if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any id other than 5 returns false, telling the caller that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Flag 0x2 marks the listener as changed; the buttons are updated only in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.telmelin.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.telmelin.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Only a whole-binding change of the title bar sets flag 0x1; other field ids return
        // false.
        if (fieldId == com.telmelin.BR._all) {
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
            // Copying and zeroing under the lock lets a setClickListener call during this pass set
            // a new bit and trigger its own later pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Starts out null, so a null listener leaves it null and both buttons then get a null
        // click listener.
        com.telmelin.databinding.ActivityOrderDetailBinding.OnClickListenerImpl clickListenerImpl = null;

        // 0x6 means the listener (0x2) or invalidate all (0x4) is set; a title-bar-only change,
        // 0x1 & 0x6 = 0, skips both blocks.
        if ((dirtyFlags & 0x6L) != 0) {





                if (clickListener != null) {
                    // The wrapper is created on the first non-null listener and reused on every
                    // later pass.
                    clickListenerImpl = (mClickListenerImpl == null) ? (mClickListenerImpl = new OnClickListenerImpl()) : mClickListenerImpl;
                // Because clickListener was just checked as non-null, setValue returns the wrapper
                // itself, and that wrapper is what the buttons get.
                clickListenerImpl = clickListenerImpl.setValue(clickListener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both buttons share one wrapper, so a single listener receives clicks from either
            // button and gets the clicked button as the View argument.
            this.firstButton.setOnClickListener(clickListenerImpl);
            this.secondButton.setOnClickListener(clickListenerImpl);
        }
        // The title bar's bindings run at the end of every pass, even when no flag was set.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that clicks are forwarded to; it is replaced in place when the variable
         * changes.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // null in gives null out, so clearing the listener leaves the buttons with no click
            // listener at all rather than a wrapper that points at null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here in this binding's use, because the wrapper is only handed to
            // the buttons after setValue received a non-null listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; anything else throws.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }
    /**
     * Each label/value pair comes from a tv_..._string id and its tv_... partner; for example,
     * this pair is tv_amount_string in slot 18 and tv_amount in slot 19.
     */
    @NonNull
    public final android.widget.TextView amountLabel;
    @NonNull
    public final android.widget.TextView amountValue;
    /**
     * Taken from the line_center id in slot 20.
     */
    @NonNull
    public final android.support.constraint.Guideline centerGuideline;
    @NonNull
    public final android.widget.TextView classTimeLabel;
    @NonNull
    public final android.widget.TextView classTimeValue;
    /**
     * Taken from the view_line id in slot 11 and held as a plain View.
     */
    @NonNull
    public final android.view.View dividerLine;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView orderLabel;
    @NonNull
    public final android.widget.TextView orderValue;
    @NonNull
    public final android.widget.ImageView picture;
    @NonNull
    public final android.widget.TextView priceLabel;
    @NonNull
    public final android.widget.TextView priceValue;
    /**
     * Found by the refresh_layout id in slot 4; this binding never writes to it.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView secondItemLabel;
    @NonNull
    public final android.widget.TextView secondItemValue;
    @NonNull
    public final android.widget.TextView timeLabel;
    @NonNull
    public final android.widget.TextView timeValue;
    /**
     * Slot 3; all of its invalidation and pending checks are forwarded from this binding.
     */
    @Nullable
    public final com.telmelin.databinding.TitleBarBinding titleBar;
}

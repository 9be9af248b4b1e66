/*
 * Binds the person-data layout: it finds fifteen view slots under the root, including a nested
 * title bar binding, and exposes them as fields. The only bound variable is a click listener,
 * which goes onto the six label views. setClickListener only records a dirty bit and asks for a
 * rebind. executeBindings later reads the bits, hands the listener to the labels through a reused
 * OnClickListenerImpl, then rebinds the title bar. The dirty bits are 0x1 for a title bar change,
 * 0x2 for the listener and 0x4 for a full invalidation, and every access to them synchronizes on
 * this instance.
 */
package com.telmelin.databinding;

import android.view.View;

import com.telmelin.R;

public class ActivityPersonDataBinding extends android.databinding.ViewDataBinding  {

    /**
     * Of the fifteen slots, slot 7 holds the included title_bar layout and slots 8 to 14 come from
     * the id table below. Slot 0 is the root and slots 1 to 6 are the tagged label views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {7},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.view_line_head, 9);
        sViewsWithIds.put(R.id.ed_name, 10);
        sViewsWithIds.put(R.id.tv_sex_content, 11);
        sViewsWithIds.put(R.id.tv_birthday_content, 12);
        sViewsWithIds.put(R.id.tv_city_content, 13);
        sViewsWithIds.put(R.id.ed_sign, 14);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.EditText edName;
    @android.support.annotation.NonNull
    public final android.widget.EditText edSign;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivHead;
    @android.support.annotation.NonNull
    public final android.support.constraint.ConstraintLayout rootContainer;
    @android.support.annotation.Nullable
    public final com.telmelin.databinding.TitleBarBinding titleBar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBirthday;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBirthdayLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCity;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCityLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNickLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSignLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTelLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSex;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvHeadLabel;
    @android.support.annotation.NonNull
    public final android.view.View viewLineHead;
    // variables
    @android.support.annotation.Nullable
    private android.view.View.OnClickListener mClickListener;
    /**
     * Created on the first non-null listener and reused on every later rebind, so the labels keep
     * the same wrapper object while its target changes.
     */
    private OnClickListenerImpl mClickListenerImpl;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super reserves one observable slot, index 0, which onFieldChange maps to the
     * title bar. The final invalidateAll schedules the first full bind.
     */
    public ActivityPersonDataBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.edName = (android.widget.EditText) bindings[10];
        this.edSign = (android.widget.EditText) bindings[14];
        this.ivHead = (android.widget.ImageView) bindings[8];
        this.rootContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.titleBar = (com.telmelin.databinding.TitleBarBinding) bindings[7];
        setContainedBinding(this.titleBar);
        this.tvBirthday = (android.widget.TextView) bindings[12];
        this.tvBirthdayLabel = (android.widget.TextView) bindings[4];
        this.tvBirthdayLabel.setTag(null);
        this.tvCity = (android.widget.TextView) bindings[13];
        this.tvCityLabel = (android.widget.TextView) bindings[1];
        this.tvCityLabel.setTag(null);
        this.tvNickLabel = (android.widget.TextView) bindings[2];
        this.tvNickLabel.setTag(null);
        this.tvSignLabel = (android.widget.TextView) bindings[3];
        this.tvSignLabel.setTag(null);
        this.tvTelLabel = (android.widget.TextView) bindings[5];
        this.tvTelLabel.setTag(null);
        this.tvSex = (android.widget.TextView) bindings[11];
        this.tvHeadLabel = (android.widget.TextView) bindings[6];
        this.tvHeadLabel.setTag(null);
        this.viewLineHead = (android.view.View) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it in; 0x4 alone passes the 0x6 test in executeBindings, so
     * the listener is reapplied even if it never changed.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists while any own dirty bit is set or the nested title bar reports its own;
     * the lock is released before the title bar is asked.
     */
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

    /**
     * Routes variable id 5, the same id that setClickListener notifies, to setClickListener. Any
     * other id returns false so the caller knows this layout has no such variable. A value of the
     * wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the listener and sets bit 0x2; the labels change in executeBindings. A null here
     * clears the listener on all six labels, because no wrapper is built for null.
     */
    public void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ClickListener) {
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
                return titleBarBinding((com.telmelin.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is recorded, as bit 0x1; other ids return false.
     */
    private boolean titleBarBinding(com.telmelin.databinding.TitleBarBinding TitleBar, int fieldId) {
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
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {

                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerOnClickAndroidViewViewOnClickListener = (((mClickListenerImpl == null) ? (mClickListenerImpl = new OnClickListenerImpl()) : mClickListenerImpl).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvBirthdayLabel.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvCityLabel.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvNickLabel.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvSignLabel.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvTelLabel.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvHeadLabel.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
        // Runs last, so the nested title bar binds after this layout's own views.
        executeBindingsOn(titleBar);
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

    @android.support.annotation.NonNull
    public static ActivityPersonDataBinding bind(@android.support.annotation.NonNull View root, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = root.getTag();
        if (!"layout/activity_person_data_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityPersonDataBinding(bindingComponent, root);
    }

}

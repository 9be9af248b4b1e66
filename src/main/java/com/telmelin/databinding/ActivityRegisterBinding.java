/*
 * Binds the registration layout and keeps its phone input in two-way sync with an
 * ObservableField<String>. Field values flow into inputEdit during executeBindings. Text typed
 * into inputEdit flows back through an inverse listener that writes into the same field. A click
 * listener is shared by six views through a reused OnClickListenerImpl. The dirty bits are 0x1 for
 * the phone field, 0x2 for the title bar, 0x4 for the listener and 0x8 for a full invalidation.
 * executeBindings tests combined masks so that each group of views is updated only when one of its
 * bits is set.
 */
package com.telmelin.databinding;

import android.view.View;

import com.telmelin.R;

public class ActivityRegisterBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {8},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_prefix, 9);
        sViewsWithIds.put(R.id.view_line_ed, 10);
        sViewsWithIds.put(R.id.tv_agreement_string, 11);
        sViewsWithIds.put(R.id.tv_other_string, 12);
        sViewsWithIds.put(R.id.line_center, 13);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView clearIcon;
    @android.support.annotation.NonNull
    public final com.dalbenix.base.ui.CleanableEditText inputEdit;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline lineCenter;
    @android.support.annotation.NonNull
    public final android.support.constraint.ConstraintLayout rootContainer;
    @android.support.annotation.NonNull
    public final android.widget.ImageView showIcon;
    @android.support.annotation.Nullable
    public final com.telmelin.databinding.TitleBarBinding titleBar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAgreementString;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvInputLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvOtherString;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPrefix;
    @android.support.annotation.NonNull
    public final android.widget.Button tvRegister;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTopLink;
    @android.support.annotation.NonNull
    public final android.view.View viewLineEd;
    // variables
    @android.support.annotation.Nullable
    private android.view.View.OnClickListener mClickListener;
    /**
     * Registered in observable slot 0, so both replacing it and changing its value mark bit 0x1.
     */
    @android.support.annotation.Nullable
    private android.databinding.ObservableField<java.lang.String> mPhoneField;
    private OnClickListenerImpl mClickListenerImpl;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener inputEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mPhoneField.get()
            //         is mPhoneField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            // localize variables for thread safety
            android.databinding.ObservableField<java.lang.String> mPhoneField = ActivityRegisterBinding.this.mPhoneField;
            boolean mPhoneFieldJavaLangObjectNull = false;

            mPhoneFieldJavaLangObjectNull = (mPhoneField) != (null);
            if (mPhoneFieldJavaLangObjectNull) {
                mPhoneField.set(callbackArg_0);
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityRegisterBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 2 reserves observable slots 0 and 1, which onFieldChange maps to the phone field and
        // the title bar.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.clearIcon = (android.widget.ImageView) bindings[6];
        this.clearIcon.setTag(null);
        this.inputEdit = (com.dalbenix.base.ui.CleanableEditText) bindings[3];
        this.inputEdit.setTag(null);
        this.lineCenter = (android.support.constraint.Guideline) bindings[13];
        this.rootContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.showIcon = (android.widget.ImageView) bindings[7];
        this.showIcon.setTag(null);
        this.titleBar = (com.telmelin.databinding.TitleBarBinding) bindings[8];
        setContainedBinding(this.titleBar);
        this.tvAgreementString = (android.widget.TextView) bindings[11];
        this.tvLabel = (android.widget.TextView) bindings[4];
        this.tvLabel.setTag(null);
        this.tvTopLink = (android.widget.TextView) bindings[1];
        this.tvTopLink.setTag(null);
        this.tvOtherString = (android.widget.TextView) bindings[12];
        this.tvPrefix = (android.widget.TextView) bindings[9];
        this.tvInputLabel = (android.widget.TextView) bindings[2];
        this.tvInputLabel.setTag(null);
        this.tvRegister = (android.widget.Button) bindings[5];
        this.tvRegister.setTag(null);
        this.viewLineEd = (android.view.View) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes all three masks in executeBindings (0xc, 0x9 and 0x8), so a full
                // invalidation sets listeners, text and the watcher together.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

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
     * Routes id 5 to setClickListener and id 23 to setPhoneField, matching the ids those setters
     * notify. Other ids return false, and a value of the wrong type fails its cast.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setPhoneField((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Records the listener and bit 0x4. The views change only in executeBindings, and a null
     * listener clears all six.
     */
    public void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setPhoneField(@android.support.annotation.Nullable android.databinding.ObservableField<java.lang.String> PhoneField) {
        // Done before the field is stored, so the old field stops reporting into slot 0 and the
        // new one starts; passing null just unregisters.
        updateRegistration(0, PhoneField);
        this.mPhoneField = PhoneField;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoneField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return titleBarBinding((com.telmelin.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Fires when the observed field's value changes; field id 0 sets bit 0x1 so the next bind
     * re-reads it. Other ids return false.
     */
    private boolean onChangePhoneField(android.databinding.ObservableField<java.lang.String> PhoneField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Title bar changes with field id 0 set bit 0x2, which no mask below tests.
     */
    private boolean titleBarBinding(com.telmelin.databinding.TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.CharSequence phoneFieldTvSet = null;
        android.view.View.OnClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> phoneField = mPhoneField;

        // Mask 0xc is the listener bit 0x4 plus the full-invalidation bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerOnClickAndroidViewViewOnClickListener = (((mClickListenerImpl == null) ? (mClickListenerImpl = new OnClickListenerImpl()) : mClickListenerImpl).setValue(clickListener));
                }
        }
        // Mask 0x9 is the phone field bit 0x1 plus 0x8. A null field leaves phoneFieldTvSet null,
        // and that null is what reaches inputEdit.
        if ((dirtyFlags & 0x9L) != 0) {

                if (phoneField != null) {
                    // read phoneField.get()
                    phoneFieldTvSet = phoneField.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.tvRegister.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.clearIcon.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.showIcon.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvLabel.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvTopLink.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvInputLabel.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, phoneFieldTvSet);
        }
        // Only a full invalidation installs the text watcher, so it is attached on the first bind
        // rather than on every field change.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEditandroidTextAttrChanged);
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
    public static ActivityRegisterBinding bind(@android.support.annotation.NonNull View root, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = root.getTag();
        if (!"layout/activity_register_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityRegisterBinding(bindingComponent, root);
    }

}
